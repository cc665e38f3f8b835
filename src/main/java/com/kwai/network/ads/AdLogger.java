/*
 * Logs through Android's Log at info or error level, passing every tag through AdUtils.buildTag so
 * it carries the library's prefix.
 */
package com.kwai.network.ads;

import android.util.Log;

/**
 * The library's log, one tag per caller.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(AdUtils.buildTag(tag), msg);
    }

    public static void error(String tag, String msg) {
        Log.e(AdUtils.buildTag(tag), msg);
    }
}
