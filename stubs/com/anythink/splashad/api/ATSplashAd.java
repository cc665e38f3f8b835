// Stand-in for the TopOn ad SDK's splash ad, com.anythink.splashad.api.ATSplashAd.
// Loads answer at once, within any timeout. show() puts the placeholder into the given container
// and fires show; tapping it fires the click; Close dismisses it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandInAd;
import com.anythink.core.api.AdError;

public class ATSplashAd extends ATStandInAd {
    private final ATSplashAdListener listener;

    /**
     * The context, fetchAdTimeout and defaultAdSourceConfig go unused here, whereas the real SDK
     * builds its load from them.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        requestAd();
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNoAdError(error);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo shown = display(container, "splash",
                info -> listener.onAdClick(info),
                info -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
        if (shown != null) {
            listener.onAdShow(shown);
        }
    }
}
