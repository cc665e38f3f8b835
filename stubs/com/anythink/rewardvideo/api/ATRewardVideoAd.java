// Stand-in for the TopOn ad SDK's rewarded video, com.anythink.rewardvideo.api.ATRewardVideoAd.
// show() puts the placeholder over the activity and fires play start; tapping it fires the click;
// Close ends the play, grants the reward and fires the close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandInAd;
import com.anythink.core.api.AdError;

import standin.Placeholder;

public class ATRewardVideoAd extends ATStandInAd {
    private ATRewardVideoListener listener;

    /**
     * The context is ignored here, while the real SDK uses it to load ads.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestAd();
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    public void show(Activity activity) {
        ATAdInfo shown = display(Placeholder.contentOf(activity), "rewarded video",
                info -> listener.onRewardedVideoAdPlayClicked(info),
                info -> {
                    // Play end and reward wait for Close here, while the real SDK sends them when
                    // the video finishes.
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                });
        if (shown == null) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready"), null);
        } else {
            listener.onRewardedVideoAdPlayStart(shown);
        }
    }
}
