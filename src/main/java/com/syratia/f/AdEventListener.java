/*
 * Callbacks a rewarded-ad caller receives; each one gets the shared AdInfo describing the current
 * ad.
 */
package com.syratia.f;

import com.syratia.e.AdInfo;

public interface AdEventListener {
    void onAdClick(AdInfo adInfo);

    void onAdFailed(AdInfo adInfo, String message);

    void onAdClosed(AdInfo adInfo);

    void onAdImpression(AdInfo adInfo);

    void onRewarded(AdInfo adInfo);

}
