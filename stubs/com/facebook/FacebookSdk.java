// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (setAutoInitEnabled switches
// auto-initialisation on or off, fullyInitialize initialises). Adding LoggingBehavior.APP_EVENTS makes
// AppEventsLogger log each app event it keeps.
package com.facebook;

import android.util.Log;

import java.util.EnumSet;
import java.util.Set;

public class FacebookSdk {
    private static final Set<LoggingBehavior> behaviors = EnumSet.noneOf(LoggingBehavior.class);
    private static boolean autoInit;

    public static void setAutoInitEnabled(boolean enabled) {
        autoInit = enabled;
    }

    /**
     * Only logs the auto-init flag here, while the real call initialises the SDK.
     */
    public static void fullyInitialize() {
        Log.i("FacebookSdk", "initialized, auto init " + autoInit);
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        behaviors.add(behavior);
    }

    public static synchronized boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return behaviors.contains(behavior);
    }
}
