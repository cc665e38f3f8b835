/*
 * Presents one loaded interstitial ad through the InterstitialAd interface. It gives the bid price
 * and a lazily built BidController and reports readiness. To show the ad, it stores its
 * InterstitialData and launches a shell activity hosting KwaiInterstitialFragment. The shown flag
 * ties isReady to show, so once shown, the ad is never reported ready again.
 */
package com.kwai.network.ads;

import android.app.Activity;

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.sdk.ad.common.bid.IBidController;
import com.kwai.network.sdk.ad.format.interstitial.api.InterstitialAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdImpl implements InterstitialAd {

    public final InterstitialData interstitialData;

    public final Lazy<BidController> bidController;

    public boolean shown;

    public InterstitialAdImpl(InterstitialData interstitialData) {
        Intrinsics.checkNotNullParameter(interstitialData, "interstitialData");
        this.interstitialData = interstitialData;
        // The BidController is built on the first getBidController call; later calls return that
        // same instance.
        bidController = LazyKt.lazy(new Function0<BidController>() {
            @Override
            public BidController invoke() {
                return new BidController(InterstitialAdImpl.this.interstitialData);
            }
        });
    }

    @Override
    public String getPrice() {

        String price = interstitialData.adInfo.price;
        // A missing price is returned as an empty string rather than null.
        return price == null ? "" : price;
    }

    @Override
    public IBidController getBidController() {

        return bidController.getValue();
    }

    @Override
    public boolean isReady() {
        return AdUtils.isAdReady("alliance_interstitial", interstitialData.adResource.getValue())
                && !shown;
    }

    @Override
    public void show(Activity activity) throws JSONException {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Showing a second time is allowed, but it is recorded on the shared data through
        // showRepeated.
        if (shown) {
            interstitialData.showRepeated = true;
        }
        shown = true;
        InterstitialLogger.INSTANCE.log(interstitialData.trackId, "show");
        String trackId = interstitialData.trackId;
        Long creativeId = interstitialData.adInfo.creativeId;
        JSONObject object = new JSONObject();
        object.put("track_id", trackId);
        object.put("creative_id", creativeId);
        ReportHub.reporter.report("alliance_page_show_start", object);
        // The data is stored before the activity launches; only the string form of its hashCode
        // goes into the launch map, under key_interstitial_data.
        InterstitialDataStore.put(interstitialData);
        AllianceEmptyShellActivity.Companion.launch(activity, KwaiInterstitialFragment.class,
                MapsKt.mapOf(TuplesKt.to("key_interstitial_data",
                        String.valueOf(interstitialData.hashCode()))));

    }
}
