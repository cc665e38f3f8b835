/*
 * When run, it hooks a lifecycle monitor into the Application so the library learns when the app
 * leaves the foreground.
 */
package com.kwai.network.ads;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

/**
 * Registers an AppBackgroundMonitor on the Application; going to the background marks
 * SafeModeManager.isInBackground.
 */
public final class BackgroundMonitorRunnable implements Runnable {
    private final Application application;
    private final Context context;

    public BackgroundMonitorRunnable(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public void run() {
        AppBackgroundMonitor monitor = new AppBackgroundMonitor();
        // The callback only sets the flag, and its Unit return satisfies the Kotlin function type
        // the monitor expects.
        monitor.backgroundCallback = () -> {
            SafeModeManager.isInBackground = true;
            return Unit.INSTANCE;
        };
        application.registerActivityLifecycleCallbacks(monitor);
    }
}
