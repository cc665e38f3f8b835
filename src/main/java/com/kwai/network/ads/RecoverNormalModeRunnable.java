/*
 * Carries a Context to a later SafeModeManager.recoverNormalMode call, so that a delayed post can
 * mark the current start as clean.
 */
package com.kwai.network.ads;

import android.content.Context;

/**
 * Posted by SafeModeManager after a start: a run that lives this long is counted as clean.
 */
public final class RecoverNormalModeRunnable implements Runnable {
    private final Context context;

    public RecoverNormalModeRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SafeModeManager.recoverNormalMode(context);
    }
}
