// Stand-in for the Facebook SDK's obfuscated internal app-events logger, com.facebook.appevents.c0:
// d(context) makes one, b logs an event with a value to sum, c one without. It hands its events to
// AppEventsLogger, which keeps them.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class c0 {
    private final AppEventsLogger logger;

    private c0(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public static c0 d(Context context) {
        return new c0(context);
    }

    public void b(String name, double valueToSum, Bundle params) {
        logger.logEvent(name, valueToSum, params);
    }

    public void c(String name, Bundle params) {
        logger.record(name, params == null ? new Bundle() : new Bundle(params));
    }
}
