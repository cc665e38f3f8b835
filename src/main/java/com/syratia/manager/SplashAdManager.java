/*
 * Loads one Bigo and one TopOn splash ad at the same time and shows one of them in a container the
 * caller supplies. loadSplashAd fires its SuccessCallback once, for whichever network loads first.
 * showSplash picks by eCPM when both are ready, otherwise uses the ready one, or reports failure.
 * Nothing here starts a new load after display; another loadSplashAd call does that.
 */
package com.syratia.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.f.SuccessCallback;
import com.syratia.g.AdTracker;
import com.syratia.g.Logger;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public class SplashAdManager {
    private final Activity activity;
    private final String toponPlacementId;
    private final String bigoSlotId;
    private SplashAd bigoSplashAd;
    private ATSplashAd topOnSplashAd;
    private boolean topOnReady = false;
    private boolean bigoReady = false;
    private ViewGroup container;
    /**
     * Set by showSplash before any ad is displayed, so the TopOn display, click and dismiss events
     * read a non-null listener.
     */
    private AdEventListener callback;
    private AdInfo adData = new AdInfo();
    /**
     * Cleared after its first onSuccess, so only the first network to load notifies the caller. If
     * neither network loads, it is never called.
     */
    private SuccessCallback loadCallback;

    public SplashAdManager(Activity activity, String toponPlacementId, String bigoSlotId) {
        this.activity = activity;
        this.toponPlacementId = toponPlacementId;
        this.bigoSlotId = bigoSlotId;
    }

    /**
     * Starts both loads without waiting for either. appLogo and appName go only into the Bigo
     * request.
     */
    public void loadSplashAd(int appLogo, String appName, SuccessCallback successCallback){
        loadCallback = successCallback;
        topOnSplashAd = new ATSplashAd(activity, toponPlacementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Logger.logDefault("Topon open onAdLoaded");
                // A load flagged as timed out leaves TopOn not ready and does not notify
                // loadCallback, even though onAdLoaded was called.
                if (isTimeout) {
                    topOnReady = false;
                }else {
                    topOnReady = true;
                    if(loadCallback != null){
                        loadCallback.onSuccess();
                        loadCallback = null;
                    }
                }
            }

            @Override
            public void onNoAdError(com.anythink.core.api.AdError adError) {
                Logger.logDefault("Topon open onNoAdError:" + adError);
                topOnReady = false;
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Logger.logDefault("Topon open onAdShow:"+atAdInfo);
                adData.setAdFormat("APPOPEN");
                AdTracker.reportTopOnPlayStart(activity,adData,atAdInfo,callback);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Logger.logDefault("Topon open onAdClick");
                adData.setAdFormat("APPOPEN");
                AdTracker.reportTopOnClick(activity,adData,atAdInfo,callback);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Logger.logDefault("Topon open onAdDismiss");
                callback.onAdClosed(adData);
            }

            @Override
            public void onAdLoadTimeout() {
                Logger.logDefault("Topon open onAdLoadTimeout");
                topOnReady = false;
            }
        }, 5000, "");
        topOnSplashAd.loadAd();

        SplashAdRequest request = new SplashAdRequest.Builder()
                .withSlotId(bigoSlotId)
                .withAppLogo(appLogo)
                .withAppName(appName)
                .build();

        new SplashAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<SplashAd>() {
                    @Override
                    public void onAdLoaded(SplashAd splashAd) {
                        bigoSplashAd = splashAd;
                        bigoReady = true;
                        // Example: TopOn loads first, calls onSuccess and nulls loadCallback. When
                        // Bigo loads later, only bigoSplashAd and bigoReady change.
                        if(loadCallback != null){
                            loadCallback.onSuccess();
                            loadCallback = null;
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        //bigo加载失败的位置
                        bigoReady = false;
                    }
                })
                .build()
                .loadAd(request);
    }

    private void showBigo(final AdEventListener callback){
        // Expiry is checked at show time, so an ad that loaded fine can still fail here through
        // the callback.
        if(!bigoSplashAd.isExpired()){
            //未过期
            bigoSplashAd.setAdInteractionListener(new SplashAdInteractionListener() {
                @Override
                public void onAdImpression() {
                    //广告曝光
                    Logger.logDefault("bigo open onAdImpression");
                    adData.setAdFormat("APPOPEN");
                    AdTracker.reportBigoImpression(activity,bigoSplashAd.getBid(),bigoSlotId,adData,callback);
                }

                @Override
                public void onAdClicked() {
                    //广告点击
                    Logger.logDefault("bigo open onAdClicked");
                    adData.setAdFormat("APPOPEN");
                    AdTracker.reportBigoClick(activity,bigoSplashAd,bigoSlotId,adData,callback);
                }

                @Override
                public void onAdSkipped() {
                    Logger.logDefault("bigo open onAdSkipped");
                    //关闭；用户可以回到自己的app页面
                    callback.onAdClosed(adData);
                }

                @Override
                public void onAdFinished() {
                    //开屏广告倒计时结束，用户任然在开屏页
                    Logger.logDefault("bigo onpen onAdFinished");
                }

                @Override
                public void onAdError(AdError adError) {
                    Logger.logDefault("bigo onAdError");
                    //展示失败
                    callback.onAdFailed(adData,"show open error");
                }

                @Override
                public void onAdOpened() {
                    Logger.logDefault("bigo open onAdOpened");
                }
            });
            // The container becomes visible only on the path that places an ad in it; an expired
            // ad leaves its visibility unchanged.
            container.setVisibility(View.VISIBLE);
            bigoSplashAd.showInAdContainer(container);
        }else{
            callback.onAdFailed(adData,"bigo open ad expired");
        }
    }

    private void showTopOn(final AdEventListener callback){
        // Readiness is checked with the SDK again rather than trusting topOnReady alone.
        if(topOnSplashAd.isAdReady()){
            container.setVisibility(View.VISIBLE);
            topOnSplashAd.show(activity,container);
        }else{
            callback.onAdFailed(adData,"topon open ad not ready");
        }
    }
    public void showSplash(ViewGroup container, final AdEventListener callback){
        this.callback = callback;
        // container must be stored before showBigo or showTopOn run, because both read the field
        // rather than a parameter.
        this.container = container;
        if(bigoReady && topOnReady){
            //同时准备好了，对比价格
            double toponOpenEcpm = 0;
            double bigoOpenEcpm = 0;
            try {
                toponOpenEcpm = topOnSplashAd.checkAdStatus().getATTopAdInfo().getEcpm();
            }catch (Exception e){
                // 取不到价格时按0处理
            }
            try {
                bigoOpenEcpm = bigoSplashAd.getBid().getPrice();
            }catch (Exception e){
                // 取不到价格时按0处理
            }
            Logger.logDebug("toponOpenEcpm:"+toponOpenEcpm+",bigoOpenEcpm:"+bigoOpenEcpm);
            if(bigoOpenEcpm > toponOpenEcpm){
                showBigo(callback);
            }else{
                showTopOn(callback);
            }
        }else{
            if(bigoReady){
                Logger.logDebug("showBigo open");
                showBigo(callback);
            }else if(topOnReady){
                Logger.logDebug("showTopOn open");
                showTopOn(callback);
            }else{
                // No load is started here, so showing a splash again takes another loadSplashAd
                // call first.
                callback.onAdFailed(adData,"NO open AD");
            }
        }
    }
}
