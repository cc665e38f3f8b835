// Stand-in for the TopOn (AnyThink) ad SDK's entry point, com.anythink.core.api.ATSDK.
// Besides init, it holds the price (ecpm) that a caller sets for a placement: every ad loaded for
// that placement carries it (0 when none was set).
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, Double> ecpms = new HashMap<>();

    /**
     * Only logs the app id here, while the real SDK initialises itself from the context, app id
     * and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("TopOn", "init appId=" + appId);
    }

    public static void setEcpm(String placementId, double ecpm) {
        ecpms.put(placementId, ecpm);
    }

    public static double getEcpm(String placementId) {
        Double ecpm = ecpms.get(placementId);
        return ecpm == null ? 0 : ecpm;
    }
}
