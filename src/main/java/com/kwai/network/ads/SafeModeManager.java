/*
 * Detects repeated early crashes across app starts and tells a listener to enter safe mode.
 * startSafeModeMonitor raises a flag in the safe_mode_sp preferences at each start. If the flag is
 * still set at the next start, the previous run counts as one crash. Two counted crashes trigger
 * onEnterSafeMode, and recoverNormalMode resets the count to zero. Monitoring starts at most once
 * per process, guarded by isMonitoring.
 */
package com.kwai.network.ads;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class SafeModeManager {

    public static final SafeModeManager INSTANCE = new SafeModeManager();

    public static boolean isMonitoring = false;

    public static boolean isInBackground = false;

    private SafeModeManager() {
    }

    public static void startSafeModeMonitor(Context context, SafeModeListener enterSafeModeListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enterSafeModeListener, "enterSafeModeListener");
        if (isMonitoring) {
            return;
        }
        isMonitoring = true;
        AdLogger.info("AdSafeModeManager", "startSafeModeMonitor");
        SharedPreferences flagSp = getSharedPreferences(context);
        // A true flag here was left set by an earlier start; the count goes up and the flag is
        // cleared before it is raised again below.
        boolean hasSafeFlag = flagSp != null && flagSp.getBoolean("safe_mode_safe_flg", false);
        if (hasSafeFlag) {
            SharedPreferences countSp = getSharedPreferences(context);
            // Example: a stored count of 1 with the flag found set gives crashCount 2, which
            // needEnterSafeMode then treats as safe mode.
            int crashCount = (countSp != null ? countSp.getInt("safe_mode_crash_count", 0) : 0) + 1;

            AdLogger.info("AdSafeModeManager", "find safe flag." + "crashCount:" + crashCount);
            setCrashCount(context, crashCount);
            setSafeFlag(context, false);
        }
        boolean isSafeModeStill = needEnterSafeMode(context);
        if (isSafeModeStill) {
            AdLogger.info("AdSafeModeManager", "onEnterSafeMode");
            enterSafeModeListener.onEnterSafeMode();
        }
        setSafeFlag(context, true);
        AdLogger.info("AdSafeModeManager", "startCounting");
        Handler handler = new Handler(Looper.getMainLooper());
        // RecoverNormalModeRunnable runs on the main thread after 10 seconds. The flag is already
        // raised by then, so an exit before anything clears it is counted at the next start.
        handler.postDelayed(new RecoverNormalModeRunnable(context), 10000L);
        AdLogger.info("AdSafeModeManager", "startAppBackGroundMonitor");

        Context appContext;
        // Walks getApplicationContext until an Application appears or the context is null; the
        // background monitor is posted only when an Application is found.
        for (appContext = context; !(appContext instanceof Application) && appContext != null; appContext =
                appContext.getApplicationContext()) {
        }
        if (appContext instanceof Application) {
            Handler handler2 = new Handler(Looper.getMainLooper());
            handler2.post(new BackgroundMonitorRunnable((Application) appContext, context));
        }
    }

    private static boolean needEnterSafeMode(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        int crashCount = sp != null ? sp.getInt("safe_mode_crash_count", 0) : 0;

        // Two or more counted crashes select safe mode; one or none does not.
        boolean safeModeState = crashCount >= 2;

        AdLogger.info("AdSafeModeManager",
                "needEnterSafeMode,crashCount:" + crashCount + " ," + "safeModeState:" + safeModeState);
        return safeModeState;
    }

    public static void recoverNormalMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdLogger.info("AdSafeModeManager", "recoverNormalMode");
        setCrashCount(context, 0);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("safe_mode_sp", Context.MODE_PRIVATE);
    }

    private static void setCrashCount(Context context, int count) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            @SuppressLint("CommitPrefEdits")
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("safe_mode_crash_count", count);
            // commit writes synchronously, so the count is on disk before any crash that follows.
            editor.commit();
        }
    }

    private static void setSafeFlag(Context context, boolean safeFlag) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            @SuppressLint("CommitPrefEdits")
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("safe_mode_safe_flg", safeFlag);
            editor.commit();
        }
    }
}
