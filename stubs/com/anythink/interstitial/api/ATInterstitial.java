// Stand-in for the TopOn ad SDK's interstitial, com.anythink.interstitial.api.ATInterstitial.
// show() puts the placeholder over the activity and fires show; tapping it fires the click; Close
// fires the close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandInAd;
import com.anythink.core.api.AdError;

import standin.Placeholder;

public class ATInterstitial extends ATStandInAd {
    private ATInterstitialListener listener;

    /**
     * The context is ignored here, while the real SDK uses it to load; onInterstitialAdVideoStart
     * and onInterstitialAdVideoEnd are never fired either.
     */
    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestAd();
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    public void show(Activity activity) {
        ATAdInfo shown = display(Placeholder.contentOf(activity), "interstitial",
                info -> listener.onInterstitialAdClicked(info),
                info -> listener.onInterstitialAdClose(info));
        if (shown == null) {
            listener.onInterstitialAdVideoError(new AdError("4001", "no ad ready"));
        } else {
            listener.onInterstitialAdShow(shown);
        }
    }
}
