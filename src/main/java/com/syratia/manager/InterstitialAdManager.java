/*
 * Keeps one Bigo and one TopOn interstitial loaded and shows whichever offers the higher price.
 * preload starts both loads, each guarded by its loading flag, and the load listeners set the
 * ready flags. show compares the eCPMs when both ads are ready, otherwise uses the ready one, or
 * reports failure and preloads. Each network reloads once its ad is displayed: Bigo on impression,
 * TopOn on show. TopOn events go to the listener stored by the latest show.
 */
package com.syratia.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.g.AdTracker;
import com.syratia.g.Logger;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public class InterstitialAdManager {
    private Activity activity;
    private String toponPlacementId;
    private String bigoSlotId;
    private ATInterstitial topOnAd = null;
    private InterstitialAd bigoAd = null;
    /**
     * Read by the TopOn listener, which gets no listener of its own. It is null until show() runs
     * and is replaced by each later show.
     */
    private AdEventListener callback = null;
    /**
     * A single AdInfo is reused for every event from both networks; its format is set to INTER
     * before each report.
     */
    private AdInfo adData = new AdInfo();
    /**
     * A ready flag means a loaded ad can be shown. A loading flag stops a second load from
     * starting while one is still pending.
     */
    private boolean topOnReady = false;
    private boolean bigoReady = false;
    private boolean bigoLoading = false;
    private boolean topOnLoading = false;

    private static InterstitialAdManager instance;

    public InterstitialAdManager(Activity activity, String toponPlacementId, String bigoSlotId) {
        this.activity = activity;
        this.toponPlacementId = toponPlacementId;
        this.bigoSlotId = bigoSlotId;
    }


    /**
     * Only the first call creates the manager, so later calls return it and ignore their
     * arguments; the first Activity and ids stay in use. The public constructor can still build
     * separate managers.
     */
    public static InterstitialAdManager getInstance(Activity activity,String toponPlacementId, String bigoSlotId){
        if(instance == null){
            instance = new InterstitialAdManager(activity,toponPlacementId,bigoSlotId);
        }
        return instance;
    }

    /**
     * Starts one Bigo load unless one is pending. bigoReady is cleared first, so show() stops
     * offering the previous ad, while bigoAd keeps pointing at that ad until onAdLoaded replaces
     * it.
     */
    private void loadBigo(){
        if(bigoLoading){
            Logger.logDebug("topon interstitial is loading");
            return;
        }
        Logger.logDebug("loadBigo");
        bigoLoading = true;
        bigoReady = false;
        InterstitialAdRequest request = new InterstitialAdRequest.Builder()
                .withSlotId(bigoSlotId)
                .build();

        new InterstitialAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        bigoAd = interstitialAd;
                        bigoReady = true;
                        bigoLoading = false;
                        Logger.logDebug("bigo interstitial load success");
                    }

                    @Override
                    public void onError(AdError adError) {
                        // A failure leaves bigoAd as it was and starts no retry. The next preload,
                        // or a show() with nothing ready, starts another load.
                        bigoReady = false;
                        bigoLoading = false;
                        Logger.logDebug("bigo interstitial load failed:code:" + adError.getCode() + "," +"msg:" + adError.getMessage());
                    }
                })
                .build()
                .loadAd(request);
    }

    /**
     * The parameter callback shadows the field, so these Bigo listeners report to the listener
     * passed to this call.
     */
    private void showBigo(final AdEventListener callback){
        if(!bigoAd.isExpired()){
            // shownAd pins the displayed ad for click reporting, because loadBigo in the
            // impression handler can later make bigoAd refer to a newer ad.
            final InterstitialAd shownAd = bigoAd;
            bigoAd.setAdInteractionListener(new AdInteractionListener() {
                @Override
                public void onAdImpression() {
                    Logger.logDebug("bigo interstitial onAdImpression");
                    adData.setAdFormat("INTER");
                    AdTracker.reportBigoImpression(activity,bigoAd.getBid(),bigoSlotId,adData,callback);
                    // The reload comes after the impression report, so bigoAd.getBid() above still
                    // reads the ad being shown.
                    loadBigo();
                }

                @Override
                public void onAdClicked() {
                    Logger.logDebug("bigo interstitial onAdClicked");
                    adData.setAdFormat("INTER");
                    AdTracker.reportBigoClick(activity,shownAd,bigoSlotId,adData,callback);
                }

                @Override
                public void onAdClosed() {
                    Logger.logDebug("bigo interstitial onAdClosed");
                    callback.onAdClosed(adData);
                }

                @Override
                public void onAdError(AdError adError) {
                    Logger.logDebug("bigo show interstitial failed:" + adError);
                    callback.onAdFailed(adData,"bigo interstitial show failed");
                }

                @Override
                public void onAdOpened() {
                    Logger.logDebug("bigo interstitial onAdOpened");
                }
            });
            bigoAd.show();
        }else{
            callback.onAdFailed(adData,"bigo interstitial expired");
        }
    }
    private void showTopOn(final AdEventListener callback){
        // The SDK is asked again rather than trusting topOnReady alone. When it is not ready, the
        // failure goes to the callback passed in.
        if(topOnAd.isAdReady()){
            topOnAd.show(activity);
        }else{
            callback.onAdFailed(adData,"topon interstitial not ready");
        }
    }
    /**
     * loadBigo runs first with its own guard, so a pending TopOn load never blocks it. Each new
     * TopOn load builds a fresh ATInterstitial and listener.
     */
    public void preload(){
        loadBigo();
        if(topOnLoading){
            Logger.logDebug("topon interstitial is loading");
            return;
        }
        topOnLoading = true;
        topOnAd = new ATInterstitial(activity,toponPlacementId);
        topOnAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger.logDebug("topon onInterstitialAdLoaded");
                topOnReady = true;
                topOnLoading = false;
            }

            @Override
            public void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
                Logger.logDebug("topon onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                topOnReady = false;
                topOnLoading = false;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Logger.logDebug("topon onInterstitialAdClicked");
                adData.setAdFormat("INTER");
                AdTracker.reportTopOnClick(activity,adData,atAdInfo,callback);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Logger.logDebug("topon onInterstitialAdShow");
                adData.setAdFormat("INTER");
                AdTracker.reportTopOnPlayStart(activity,adData,atAdInfo,callback);
                // Reloads the same ATInterstitial right after display and sets topOnLoading, so
                // preload does not build a new object during this reload.
                topOnReady = false;
                topOnAd.load();
                topOnLoading = true;
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Logger.logDebug("topon onInterstitialAdClose");
                // Uses the callback field, which the latest show() set before TopOn displayed
                // anything.
                callback.onAdClosed(adData);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Logger.logDebug("topon onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Logger.logDebug("topon onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
                Logger.logDebug("topon onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                callback.onAdFailed(adData,"topon interstitial show failed");
            }
        });
        topOnAd.load();
    }

    public void show(final AdEventListener callback){
        this.callback = callback;
        if(bigoReady && topOnReady){
            // A price that cannot be read stays 0. Example: Bigo 1.20 and TopOn 0.80 shows Bigo; a
            // tie, including both unreadable (0 and 0), shows TopOn because the test is strictly
            // greater.
            double topOnEcpm = 0;
            double bigoEcpm = 0;
            try {
                bigoEcpm = bigoAd.getBid().getPrice();
            }catch (Exception e){
                // 取不到价格时按0处理
            }

            try {
                topOnEcpm = topOnAd.checkAdStatus().getATTopAdInfo().getEcpm();
            }catch (Exception e){
                // 取不到价格时按0处理
            }


            if(bigoEcpm > topOnEcpm){
                showBigo(callback);
            }else{
                showTopOn(callback);
            }
        }else {
            if(bigoReady){
                showBigo(callback);
            }else if(topOnReady){
                showTopOn(callback);
            }else {
                //topon,bigo都没准备好
                callback.onAdFailed(adData,"no interstitial ad");
                // onAdFailed is reported first, then both loads are started, so this call shows
                // nothing even though ads may load soon after.
                preload();
            }
        }
    }
}
