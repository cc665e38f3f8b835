/*
 * Reports ad clicks, impressions and accumulated revenue from the Bigo and TopOn ad sources to
 * three analytics back ends: a Kochava tracker Event, Firebase Analytics and Facebook's
 * AppEventsLogger. The Bigo and TopOn entry points copy the source's price, unit and placement
 * into the caller's AdInfo, send the analytics, then notify the optional AdEventListener. Clicks
 * pass through handleClickEvent, which drops a repeat of the last click id. Impressions go through
 * reportImpression or reportTopOnImpression, which also feed the running revenue total in
 * reportRoas. Each send sits in its own try block, so one failing SDK does not stop the others.
 */
package com.syratia.g;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Event;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;

public class AdTracker {
    /**
     * Id of the most recent click reported. It is shared by all sources, so only an immediate
     * repeat of the same id is suppressed.
     */
    private static String lastClaimedAdId = "";
    /**
     * Maps TopOn network firm ids to display names; an id missing from the map is reported as
     * "Unknown".
     */
    public static Map<Integer, String> networkNames = new HashMap<Integer, String>() {{
        put(1, "Facebook");
        put(2, "");
        put(5, "AppLovin");
        put(59, "");
        put(66, "");
        put(12, "Unity Ads");
        put(11, "ironSource");
        put(3, "InMobi");
        put(6, "Mintegral");
        put(28, "");
        put(50, "Pangle");
        put(37, "DT Exchange");
        put(13, "Liftoff Monetize");
    }};

    public static void reportBigoClick(Context activity, Ad bigoAd, String bigoSlotId, AdInfo adInfo, AdEventListener listener) {
        // A missing bid counts as price 0. The raw bid is kept as ad revenue and divided by 1000
        // for price, so 1.8 becomes 0.0018.
        double price = bigoAd.getBid() != null ? bigoAd.getBid().getPrice() : 0.0;
        adInfo.setAdRevenue(price);
        adInfo.setAdNetwork("");
        adInfo.setAdUnitId(bigoSlotId);
        adInfo.setNetworkPlacement(bigoSlotId);
        adInfo.setPrice(price / 1000);
        // The creative id serves as the click id for duplicate suppression.
        handleClickEvent(activity, "", adInfo.getAdFormat(), adInfo.getNetworkPlacement(), adInfo.getAdUnitId(), bigoAd.getCreativeId());
        if (listener != null) {
            listener.onAdClick(adInfo);
        }

    }

    public static void reportBigoImpression(Context activity, AdBid bid, String bigoSlotId, AdInfo adInfo, AdEventListener listener) {
        double price = bid != null ? bid.getPrice() : 0.0;
        adInfo.setAdRevenue(price);
        adInfo.setAdNetwork("");
        adInfo.setAdUnitId(bigoSlotId);
        adInfo.setNetworkPlacement(bigoSlotId);
        adInfo.setPrice(price / 1000);
        // Sends the divided price as the impression value, which also adds it to the running
        // revenue total.
        reportImpression(activity, adInfo.getAdNetwork(), adInfo.getAdFormat(), adInfo.getAdUnitId(), adInfo.getAdUnitId(), adInfo.getPrice());
        if (listener != null) {
            listener.onAdImpression(adInfo);
        }

    }

    private static void handleClickEvent(Context activity, String network, String format, String network_placement, String placement, String showId) {
        Logger.logDebug("handleClickEvent");
        // TextUtils.equals treats two nulls as equal, so after the first click with no id, later
        // consecutive clicks with no id are also suppressed.
        if (TextUtils.equals(lastClaimedAdId, showId)) {
            Logger.logDebug("ad click is claimed");
            return;
        }
        // The id is recorded before sending, so a click counts as claimed even if every send below
        // fails.
        lastClaimedAdId = showId;
        try {
            Event.buildWithEventName("ad_click")
                    .setCustomStringValue("ad_network_name", network)
                    .setCustomStringValue("ad_format", format)
                    .setCustomStringValue("network_placement", network_placement)
                    .setCustomStringValue("sdk_version", "3.04")
                    .setCustomStringValue("ad_unit_id", placement)
                    .send();
        } catch (Throwable ignored) {
        }

        // One Bundle serves both the Firebase and Facebook calls: Firebase logs it as
        // game_ad_click and Facebook as ad_click.
        Bundle params = new Bundle();
        params.putString("ad_network_name", network);
        params.putString("ad_format", format);
        params.putString("network_placement", network_placement);
        params.putString("ad_unit_id", placement);

        try {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            firebaseAnalytics.logEvent("game_ad_click", params);
        } catch (Throwable ignored) {
        }

        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            logger.logEvent("ad_click", params);

        } catch (Throwable ignored) {
        }
    }

    public static void reportTopOnImpression(Context activity, ATAdInfo adInfo, String format) {
        Logger.logDebug("handleEvent 1");
        try {
            // The value sent is the eCPM divided by 1000, matching the price that
            // reportTopOnPlayStart sets on AdInfo.
            Event.buildWithEventName("ad_impression").setCustomStringValue("ad_network_name", networkNames.getOrDefault(adInfo.getNetworkFirmId(), "Unknown")).setCustomStringValue("ad_format", format).setCustomStringValue("network_placement", adInfo.getNetworkPlacementId()).setCustomStringValue("sdk_version", "3.04").setPrice(adInfo.getEcpm() / 1000).setCustomStringValue("ad_unit_id", adInfo.getTopOnPlacementId()).send();
        } catch (Throwable ignored) {
        }
        // Computed again on its own, so a failure while building the tracker event above still
        // leaves a usable value. It stays 0.0 if reading the eCPM throws.
        double value = 0.0;
        try {
            value = adInfo.getEcpm() / 1000;
        } catch (Exception ignored) {
        }
        reportFirebase(activity, "ad_impression", value);
        reportFacebook(activity, "ad_impression", value);
        reportRoas(activity, value);
    }

    /**
     * The parameter order puts placement before network_placement, and placement is sent as
     * ad_unit_id.
     */
    public static void reportImpression(Context activity, String network, String format, String placement, String network_placement, double value) {
        Logger.logDebug("handleEvent 2");
        try {
            Event.buildWithEventName("ad_impression").setCustomStringValue("ad_network_name", network).setCustomStringValue("ad_format", format).setCustomStringValue("network_placement", network_placement).setCustomStringValue("sdk_version", "3.04").setPrice(value).setCustomStringValue("ad_unit_id", placement).send();
        } catch (Throwable ignored) {
        }
        reportFirebase(activity, "ad_impression", value);
        reportFacebook(activity, "ad_impression", value);
        reportRoas(activity, value);
    }


    /**
     * Logs the value twice: once as the valueToSum argument and once inside the parameters.
     */
    private static void reportFacebook(Context activity, String eventMsg, double value) {
        try {
            Logger.logDebug("handleFacebook");
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            Bundle params = new Bundle();
            params.putString("fb_currency", "");
            params.putDouble("_valueToSum", value);
            logger.logEvent(eventMsg, value, params);

        } catch (Throwable ignored) {
        }
    }

    private static void reportFirebase(Context activity, String eventMsg, double value) {
        try {
            Logger.logDebug("handleFirebase");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle params = new Bundle();
            params.putDouble("value", value);
            params.putString("currency", "");
            firebaseAnalytics.logEvent(eventMsg, params);

        } catch (Throwable ignored) {
        }
    }

    private static void reportRoas(Context activity, double value) {
        // Requires PrefsStore.initialize to have run first, since getInstance returns the instance
        // created there.
        float roas = PrefsStore.getInstance().getFloat("roas");
        float total = (float) (roas + value);
        Logger.logDebug("handleTaiChi:roas:" + roas + ",current:" + total);
        // Revenue builds up in the stored float until it passes 0.01; the whole total is then sent
        // once and the store resets. Example: stored 0.006 plus 0.003 gives 0.009, which is saved;
        // the next 0.004 makes 0.013, which is sent and replaced by 0.
        if (total > 0.01) {
            String eventRoas = "Total_Ads_Revenue_001";
            Event.buildWithEventName(eventRoas).setPrice(total).send();
            reportFirebase(activity, eventRoas, total);
            reportFacebook(activity, eventRoas, total);
            PrefsStore.getInstance().putFloat("roas", 0f);
        } else {
            PrefsStore.getInstance().putFloat("roas", total);
        }
    }

    public static void reportTopOnClick(Context activity, AdInfo adInfo,ATAdInfo atAdInfo, AdEventListener listener) {
        // Ad revenue keeps the raw eCPM while price is eCPM/1000, and the TopOn show id is used as
        // the click id.
        adInfo.setAdRevenue(atAdInfo.getEcpm());
        String network = networkNames.getOrDefault(atAdInfo.getNetworkFirmId(), "Unknown");
        String topOnId = atAdInfo.getTopOnPlacementId();
        adInfo.setAdNetwork(network);
        adInfo.setAdUnitId(topOnId);
        adInfo.setNetworkPlacement(atAdInfo.getNetworkPlacementId());
        adInfo.setPrice(atAdInfo.getEcpm() / 1000);
        handleClickEvent(activity, network, adInfo.getAdFormat(), adInfo.getNetworkPlacement(), adInfo.getAdUnitId(), atAdInfo.getShowId());

        if (listener != null) {
            listener.onAdClick(adInfo);
        }
    }

    public static void reportTopOnPlayStart(Context activity, AdInfo adInfo, ATAdInfo entity, AdEventListener listener) {
        adInfo.setAdRevenue(entity.getEcpm());
        String network = networkNames.getOrDefault(entity.getNetworkFirmId(), "Unknown");
        String topOnId = entity.getTopOnPlacementId();
        adInfo.setAdNetwork(network);
        adInfo.setAdUnitId(topOnId);
        adInfo.setNetworkPlacement(entity.getNetworkPlacementId());
        adInfo.setPrice(entity.getEcpm() / 1000);
        // Passes on the format just set on adInfo, so the impression event carries it.
        reportTopOnImpression(activity, entity, adInfo.getAdFormat());

        if (listener != null) {
            listener.onAdImpression(adInfo);
        }
    }

    public static void reportVpnStatus(boolean isVpnActive) {
        // Because the flag is stored, the event is sent at most once while that stored flag stays
        // set.
        boolean statusSaved = PrefsStore.getInstance().getBoolean("status_vpn", false);
        if (!statusSaved && isVpnActive) {
            PrefsStore.getInstance().putBoolean("status_vpn", true);
            Event.buildWithEventName("").send();
        }
    }
}
