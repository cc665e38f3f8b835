/*
 * Decides whether the app has gone to the background by counting activities between
 * onActivityStarted and onActivityStopped. It runs backgroundCallback when that count falls to
 * zero. Only those two callbacks change state; the others just check their arguments. inBackground
 * stays true until a later start clears it, so the callback fires once per trip to the background.
 */
package com.kwai.network.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundMonitor implements Application.ActivityLifecycleCallbacks {

    public int startedCount;

    public boolean inBackground;

    public Function0<Unit> backgroundCallback;

    public AppBackgroundMonitor() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
        // A count of exactly 1 marks the first visible activity after a full stop, so the app is
        // treated as foreground again.
        if (startedCount == 1 && inBackground) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        --startedCount;
        // Using <= 0 still triggers if stops outnumber counted starts. Example: two activities
        // start (2), then both stop (1, then 0), and the callback fires once, at 0.
        if (startedCount <= 0 && !inBackground) {
            inBackground = true;

            Function0<Unit> callback = backgroundCallback;
            if (callback != null) {
                callback.invoke();
            }
        }

    }
}
