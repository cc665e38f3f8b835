/*
 * A loaded interstitial. Per InterstitialAdImplTest, the implementation reports ready only before
 * its first show and only when its material is non-empty.
 */
package com.kwai.network.sdk.ad.format.interstitial.api;

import android.app.Activity;

import com.kwai.network.sdk.ad.common.bid.IBidController;

import org.json.JSONException;

/**
 * A loaded interstitial ad: its price, its bid controller, and showing it over an activity.
 */
public interface InterstitialAd {
    String getPrice();

    IBidController getBidController();

    boolean isReady();

    void show(Activity activity) throws JSONException;
}
