// Stand-in for Kochava's tracker (com.kochava.tracker.Tracker): startWithAppGuid starts it,
// getInstallAttribution gives the install attribution retrieved so far, retrieveInstallAttribution
// retrieves it and answers on the main thread. There is no Kochava server: the attribution is the one a caller set with
// setAttribution (its raw JSON); with none set, the install is not attributed.
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.attribution.RetrievedInstallAttributionListener;

import org.json.JSONObject;

public class Tracker {
    private static final String TAG = "KochavaTracker";
    private static Tracker instance;
    private String guid;
    private JSONObject attribution;
    private InstallAttributionApi retrieved = new InstallAttributionApi(false, false, new JSONObject());

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    /**
     * Only stores the guid and logs here, while the real tracker starts collecting and sending
     * install data.
     */
    public synchronized void startWithAppGuid(Context context, String guid) {
        this.guid = guid;
        Log.i(TAG, "start: " + context.getPackageName() + " guid " + guid);
    }

    public synchronized InstallAttributionApi getInstallAttribution() {
        return retrieved;
    }

    public void retrieveInstallAttribution(final RetrievedInstallAttributionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            InstallAttributionApi result;
            synchronized (this) {
                result = new InstallAttributionApi(true, attribution != null, attribution != null ? attribution : new JSONObject());
                retrieved = result;
            }
            Log.i(TAG, "attribution for " + guid + ": attributed " + result.isAttributed() + " " + result.getRaw());
            listener.onRetrievedInstallAttribution(result);
        });
    }

    public synchronized void setAttribution(JSONObject raw) {
        attribution = raw;
    }
}
