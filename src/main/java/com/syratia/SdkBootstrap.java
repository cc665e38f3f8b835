/*
 * Starts the two ad SDKs and install attribution, and saves attribution results in PrefsStore.
 * init sets up PrefsStore, reports whether a VPN is connected, and starts Bigo and then TopOn. It
 * hands the caller the time until Bigo's completion callback, together with the VPN flag.
 * trackAttribution starts the Kochava tracker and, when attribution has not been retrieved yet,
 * requests it and stores network and campaign values under fixed keys.
 */
package com.syratia;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.syratia.f.ProgressCallback;
import com.syratia.g.AdTracker;
import com.syratia.g.Logger;
import com.syratia.g.NetworkUtils;
import com.syratia.g.PrefsStore;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.attribution.InstallAttributionApi;

import java.util.HashMap;

import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

/**
 * Holds only static entry points and keeps no state between calls.
 */
public class SdkBootstrap {

    public static void init(Context context, String toponAppId, String toponAppKey, String bigoAppId, ProgressCallback progressCallback){
        // PrefsStore is set up before anything else; the attribution callback later writes through
        // PrefsStore.getInstance().
        PrefsStore.initialize(context);
        boolean vpnStatus = NetworkUtils.isVpnConnected(context);
        AdTracker.reportVpnStatus(vpnStatus);
        // Start time for the Bigo measurement. If init starts at 1000 ms and Bigo completes at
        // 1350 ms, onProgress receives 350 along with the same vpnStatus sent to AdTracker.
        long lastTime = System.currentTimeMillis();
        BigoAdSdk.initialize(context,new AdConfig.Builder().setAppId(bigoAppId).setDebug(false).build(),() ->{
            //广告sdk初始化完成
            long spendTime = System.currentTimeMillis() -lastTime;
            progressCallback.onProgress(spendTime,vpnStatus);
        });
        // The TopOn init is issued without waiting for Bigo's completion callback, so spendTime
        // never covers it.
        ATSDK.init(context,toponAppId,toponAppKey);
    }

    /**
     * Kochava is started with the given app guid before attribution is read, because
     * getInstallAttribution is called on the started tracker.
     */
    public static void trackAttribution(Context activity, String kochavaId){
        //归因初始化
        Tracker.getInstance().startWithAppGuid(activity, kochavaId);
        InstallAttributionApi attribution = Tracker.getInstance().getInstallAttribution();
        Logger.logError("isRetrieved == " + attribution.isRetrieved());
        // The response callback is registered only when isRetrieved() is false.
        if(!attribution.isRetrieved()){
            Tracker.getInstance().retrieveInstallAttribution(response -> {
                // When the response is not attributed nothing is written, so any values PrefsStore
                // already holds stay as they were.
                if (response.isAttributed()){
                    JSONObject adttibJson = response.getRaw();
                    // optString with an empty default turns a missing key into an empty string
                    // rather than null, which the isEmpty test below relies on.
                    String campaignId = adttibJson.optString("partner_campaign_id","");
                    String campaignNmae = adttibJson.optString("partner_campaign_name","");
                    String network = adttibJson.optString("network","");
                    // If either value is empty, both are replaced from install_site. A key missing
                    // there keeps the value that was present.
                    if(TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(campaignNmae)){
                        String install_site = adttibJson.optString("install_site","");
                        HashMap<String,String> installSiteMap = NetworkUtils.parseJsonToMap(install_site);
                        if(installSiteMap != null){
                            // Example: campaignId is empty and campaignNmae holds a value. If
                            // install_site gives campaignid "42" but no campaign_name, campaignId
                            // becomes "42" and campaignNmae is kept.
                            campaignId = installSiteMap.getOrDefault("campaignid",campaignId);
                            campaignNmae = installSiteMap.getOrDefault("campaign_name",campaignNmae);
                        }
                    }
                    // ATTRIBUTED is set whenever isAttributed() is true, even if all three stored values are
                    // empty.
                    PrefsStore.getInstance().putBoolean("ATTRIBUTED",true);
                    // network is stored as read, even when it is empty; install_site is not
                    // consulted for it.
                    PrefsStore.getInstance().putString("MEDIA_SOURCE_NAME",network);
                    PrefsStore.getInstance().putString("MEDIA_CAMPAIGN_ID",campaignId);
                    PrefsStore.getInstance().putString("MEDIA_CAMPAIGN_NAME",campaignNmae);
                }
            });
        }
    }
}
