// Stand-in for the Facebook SDK's app-events logger, com.facebook.appevents.AppEventsLogger.
// Keeps every event it is sent, in order, in AppEventsLogger.events: the name and a copy
// of the params, with a value to sum added as "_valueToSum". Logs them when
// LoggingBehavior.APP_EVENTS is on.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, double valueToSum, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        copy.putDouble("_valueToSum", valueToSum);
        record(name, copy);
    }

    public void logEvent(String name, Bundle params) {
        record(name, params == null ? new Bundle() : new Bundle(params));
    }

    /**
     * Events only go to the list and the log, never to Facebook's servers as the real logger sends
     * them.
     */
    private void record(String name, Bundle params) {
        synchronized (events) {
            events.add(Pair.create(name, params));
        }
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
            Log.i("AppEventsLogger", "logEvent " + name + " " + params);
        }
    }
}
