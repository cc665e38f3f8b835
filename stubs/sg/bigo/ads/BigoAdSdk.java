// Stand-in for the Bigo ad SDK's entry point, sg.bigo.ads.BigoAdSdk.
// initialize answers through its callback on the main thread. It also follows which activity is in
// front (the one it was given, then each resumed one), where full-screen ads show, and it holds
// the price that a caller sets for a slot: every ad loaded for that slot carries it (0 when none
// was set).
package sg.bigo.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static final Map<String, Double> prices = new HashMap<>();
    private static Application watched;
    private static Activity front;

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        Log.i("Bigo", "initialize appId=" + config.getAppId());
        if (context instanceof Activity) {
            front = (Activity) context;
        }
        Application app = (Application) context.getApplicationContext();
        if (app != watched) {
            watched = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    front = activity;
                }

                public void onActivityDestroyed(Activity activity) {
                    if (front == activity) {
                        front = null;
                    }
                }

                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }

    /** The activity in front, or null before initialize. */
    public static Activity frontActivity() {
        return front;
    }

    public static void setPrice(String slotId, double price) {
        prices.put(slotId, price);
    }

    public static double getPrice(String slotId) {
        Double price = prices.get(slotId);
        return price == null ? 0 : price;
    }
}
