// Stand-in for Kochava's tracker (com.kochava.tracker.Tracker): c starts it with the app's guid,
// a() gives the install attribution retrieved so far, b(listener) retrieves it and answers on the
// main thread. There is no Kochava server: the attribution is the one a caller set with
// setAttribution (its raw JSON); with none set, the install is not attributed.
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kochava.tracker.c.a;
import com.kochava.tracker.c.b;

import org.json.JSONObject;

public class Tracker {
    private static final String TAG = "KochavaTracker";
    private static Tracker instance;
    private String guid;
    private JSONObject attribution;
    private b retrieved = new b(false, false, new JSONObject());

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public synchronized void c(Context context, String guid) {
        this.guid = guid;
        Log.i(TAG, "start: " + context.getPackageName() + " guid " + guid);
    }

    public synchronized b a() {
        return retrieved;
    }

    public void b(final a listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b result;
            synchronized (this) {
                result = new b(true, attribution != null, attribution != null ? attribution : new JSONObject());
                retrieved = result;
            }
            Log.i(TAG, "attribution for " + guid + ": attributed " + result.e() + " " + result.c());
            listener.a(result);
        });
    }

    public synchronized void setAttribution(JSONObject raw) {
        attribution = raw;
    }
}
