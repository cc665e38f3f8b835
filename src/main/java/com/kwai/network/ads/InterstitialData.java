/*
 * Bundles what showing one interstitial needs. Only showRepeated can change after construction,
 * and the material is built on the first read of adResource.
 */
package com.kwai.network.ads;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

import kotlin.Lazy;

/**
 * One interstitial ad as it is shown: its track id, the ad, and the material it shows.
 */
public final class InterstitialData {
    public final String trackId;
    public final KNAdInfo adInfo;
    public final Lazy<AdResource> adResource;
    /** Set when the ad is shown again after its first show. */
    public boolean showRepeated;

    public InterstitialData(String trackId, KNAdInfo adInfo, Lazy<AdResource> adResource) {
        this.trackId = trackId;
        this.adInfo = adInfo;
        this.adResource = adResource;
    }
}
