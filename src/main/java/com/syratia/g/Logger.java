/*
 * Debug logging gated by the static enabled flag. The flag is off by default, so every call
 * returns at once until it is set. All three levels write through Log.e, using either the default
 * tag or the one given.
 */
package com.syratia.g;

import android.util.Log;

public class Logger {
    public static boolean enabled = false;
    private static String defaultTag = "";

    public static void logDefault(String log) {
        logWithTag(defaultTag, log);
    }

    public static void logWithTag(String tag, String log) {
        if (!enabled) {
            return;
        }
        // Android truncates long log entries, so text over 3072 characters is written in chunks: a
        // 7000-character message becomes pieces of 3072, 3072 and 856.
        if (log.length() <= 3072) {
            Log.e(tag, log);
            return;
        }
        while (log.length() > 3072) {
            String substring = log.substring(0, 3072);
            log = log.substring(3072);
            Log.e(tag, substring);
        }
        Log.e(tag, log);
    }

    public static void logDebug(String log) {
        logDebugWithTag(defaultTag, log);
    }

    /**
     * Uses the same chunking as logWithTag; only the method name differs.
     */
    public static void logDebugWithTag(String tag, String log) {
        if (!enabled) {
            return;
        }
        if (log.length() <= 3072) {
            Log.e(tag, log);
            return;
        }
        while (log.length() > 3072) {
            String substring = log.substring(0, 3072);
            log = log.substring(3072);
            Log.e(tag, substring);
        }
        Log.e(tag, log);
    }

    public static void logError(String log) {
        logErrorWithTag(defaultTag, log);
    }

    public static void logErrorWithTag(String tag, String log) {
        if (!enabled) {
            return;
        }
        if (log.length() <= 3072) {
            Log.e(tag, log);
            return;
        }
        while (log.length() > 3072) {
            String substring = log.substring(0, 3072);
            log = log.substring(3072);
            Log.e(tag, substring);
        }
        Log.e(tag, log);
    }
}
