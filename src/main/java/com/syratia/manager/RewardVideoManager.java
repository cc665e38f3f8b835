/*
 * Runs a rewarded-video waterfall between a Bigo slot and a TopOn placement. preload starts loads
 * on both sources, and their load callbacks set the loading and loaded flags. show then picks the
 * loaded source with the higher price, or the only loaded one, or else fails and preloads again.
 * Each source's impression or play-start callback reports through AdTracker and at once starts
 * loading the next ad. One AdInfo is shared by every event and rewritten by each report, and TopOn
 * callbacks read the listener stored by the latest show call.
 */
package com.syratia.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.g.AdTracker;
import com.syratia.g.Logger;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class RewardVideoManager {
    /**
     * Process-wide instance; arguments passed to getInstance after the first call are ignored.
     */
    private static RewardVideoManager instance;
    private final Activity activity;
    private final String topOnPlacementId;
    private final String bigoSlotId;
    private AdInfo adInfo;
    private ATRewardVideoAd topOnAd = null;
    private RewardVideoAd bigoAd = null;
    private AdEventListener listener = null;

    /**
     * Set only when a source loads successfully and cleared when a new load starts or fails; show
     * uses these to decide which source it may use.
     */
    private boolean topOnLoaded = false;
    private boolean bigoLoaded = false;

    /**
     * Guards against starting a second load while one is pending; either load outcome clears it.
     */
    private boolean bigoLoading = false;
    private boolean topOnLoading = false;
    public RewardVideoManager(Activity activity, String topOnPlacementId, String bigoSlotId) {
        this.adInfo = new AdInfo();
        this.activity = activity;
        this.topOnPlacementId = topOnPlacementId;
        this.bigoSlotId = bigoSlotId;
    }

    public static RewardVideoManager getInstance(Activity activity, String topOnPlacementId, String bigoSlotId) {
        if (instance == null) {
            instance = new RewardVideoManager(activity, topOnPlacementId, bigoSlotId);
        }
        return instance;
    }

    private void loadBigoAd() {
        if (bigoLoading) {
            Logger.logDebug("bigo Reward is loading");
            return;
        }
        // Clearing this stops show from picking the ad already played until its replacement
        // arrives.
        bigoLoaded = false;
        bigoLoading = true;
        RewardVideoAdRequest rewardedAdRequest = new RewardVideoAdRequest.Builder()
                .withSlotId(bigoSlotId)
                .build();
        RewardVideoAdLoader loader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<RewardVideoAd>() {
                    @Override
                    public void onAdLoaded(RewardVideoAd ad) {
                        bigoAd = ad;
                        bigoLoading = false;
                        bigoLoaded = true;
                        Logger.logDebug("bigo reward load success");
                    }

                    @Override
                    public void onError(AdError adError) {
                        bigoLoaded = false;
                        bigoLoading = false;
                        Logger.logDebug("bigo reward load failed::code:" + adError.getCode() + ",msg:" + adError.getMessage());
                    }
                })
                .build();
        loader.loadAd(rewardedAdRequest);

    }

    private void showBigoAd(final AdEventListener listener) {
        // This is reached only when bigoLoaded is true, and onAdLoaded sets that flag after
        // assigning bigoAd, so bigoAd is non-null here.
        if (!bigoAd.isExpired()) {
            // Captured so a later click refers to the ad that was shown, even if the reload
            // started on impression reassigns bigoAd.
            final RewardVideoAd shownAd = bigoAd;
            bigoAd.setAdInteractionListener(new RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger.logDebug("bigo reward  onAdClicked");
                    adInfo.setAdFormat("REWARDED");
                    AdTracker.reportBigoClick(activity, shownAd, bigoSlotId, adInfo, listener);
                }

                @Override
                public void onAdImpression() {
                    Logger.logDebug("bigo reward  onAdImpression");
                    adInfo.setAdFormat("REWARDED");
                    // Reports the impression, then starts loading the next Bigo ad right away.
                    AdTracker.reportBigoImpression(activity, bigoAd.getBid(), bigoSlotId, adInfo, listener);
                    loadBigoAd();
                }

                @Override
                public void onAdOpened() {
                    Logger.logDebug("bigo reward  onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Logger.logDebug("bigo reward onAdClosed");
                    listener.onAdClosed(adInfo);
                }

                @Override
                public void onAdError(AdError adError) {
                    Logger.logDebug("bigo reward  onAdError:code:" + adError.getCode() + ",msg:" + adError.getMessage());
                    listener.onAdFailed(adInfo, "bigo display reward failed");
                }

                @Override
                public void onAdRewarded() {
                    Logger.logDebug("bigo reward onAdRewarded");
                    listener.onRewarded(adInfo);
                }
            });
            bigoAd.show();
        } else {
            listener.onAdFailed(adInfo, "bigo reward ad expired");
        }

    }

    private void showTopOnAd(final AdEventListener listener) {
        // Even with topOnLoaded set, the SDK's own ready check decides; if it fails, the listener
        // gets a failure.
        if (topOnAd.isAdReady()) {
            topOnAd.show(activity);
        } else {
            listener.onAdFailed(adInfo, "topon reward not ready");
        }

    }

    public void preload() {
        loadBigoAd();
        // The Bigo load starts regardless; only the TopOn load is skipped while one is pending.
        if (topOnLoading) {
            Logger.logDebug("bigo Reward is loading");
            return;
        }
        topOnLoading = true;
        // A new ad object and listener are created on each preload that gets past the guard.
        topOnAd = new ATRewardVideoAd(activity, topOnPlacementId);
        topOnAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo entity) {
                Logger.logDebug("topon reward onReward:" + entity);
                // Uses the listener stored by the most recent show call, which is null before the
                // first show.
                if (listener != null) {
                    listener.onRewarded(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Logger.logDebug("topon reward onRewardedVideoAdClosed:" + entity);
                if (listener != null) {
                    listener.onAdClosed(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(com.anythink.core.api.AdError adError) {
                Logger.logDebug("topon reward onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                topOnLoaded = false;
                topOnLoading = false;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.logDebug("topon reward onRewardedVideoAdLoaded");
                topOnLoaded = true;
                topOnLoading = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Logger.logDebug("topon reward onRewardedVideoAdPlayClicked");
                adInfo.setAdFormat("REWARDED");
                AdTracker.reportTopOnClick(activity, adInfo, entity, listener);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Logger.logDebug("topon reward onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError adError, ATAdInfo entity) {
                Logger.logDebug("topon reward onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                if (listener != null) {
                    listener.onAdFailed(adInfo, "topon reward display failed");
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Logger.logDebug("topon reward onRewardedVideoAdPlayStart");
                adInfo.setAdFormat("REWARDED");
                AdTracker.reportTopOnPlayStart(activity, adInfo, entity, listener);
                // Loads the next TopOn ad as soon as this one starts playing, so a later show can
                // use it.
                topOnAd.load();
                topOnLoaded = false;
                topOnLoading = true;
            }
        });
        topOnAd.load();
    }

    public void show(AdEventListener listener) {
        // Stored so the TopOn callbacks, registered in preload, reach this caller.
        this.listener = listener;
        if (bigoLoaded && topOnLoaded) {
            // A price that cannot be read counts as 0.0. With the >= below, Bigo therefore wins
            // whenever TopOn's eCPM is unreadable.
            double bigoPrice = 0.0;
            try {
                bigoPrice = bigoAd.getBid().getPrice();
            } catch (Exception ignored) {
            }
            double topOnPrice = 0.0;
            try {
                topOnPrice = topOnAd.checkAdStatus().getATTopAdInfo().getEcpm();
            } catch (Exception ignored) {
            }

            // Ties go to Bigo: 3.0 against 2.5, or 2.0 against 2.0, picks Bigo, while 1.5 against
            // 2.0 picks TopOn.
            if (bigoPrice >= topOnPrice) {
                showBigoAd(listener);
            } else {
                showTopOnAd(listener);
            }
        } else if (bigoLoaded) {
            showBigoAd(listener);
        } else if (topOnLoaded) {
            showTopOnAd(listener);
        } else {
            // With neither source loaded, the caller is told at once and the loads restart for the
            // next attempt.
            listener.onAdFailed(adInfo, "no reward ad");
            preload();
        }
    }
}
