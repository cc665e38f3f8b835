/*
 * buildRequest turns an AdLoadRequest's placement and its "bidfloor" and "bidfloorcur" params into
 * a single Impression. It merges in the common parameters from ParamsHelper and returns a POST
 * AdHttpRequest for the ad request endpoint. requestAd hands that request to the Http service
 * registered in ServiceManager, with an AdLoadCallback that wraps both callbacks and is given
 * KNData.class as the response type. The loader keeps no state between calls, so the one INSTANCE
 * can serve any number of requests.
 */
package com.kwai.network.ads;

import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.framework.adRequest.info.Impression;
import com.kwai.network.sdk.api.loader.AdLoadRequest;
import com.kwai.network.sdk.constant.AdError;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Builds and sends one interstitial or rewarded-video ad request, used through the single
 * INSTANCE.
 */
public final class InterstitialAdLoader {
    public static final InterstitialAdLoader INSTANCE = new InterstitialAdLoader();

    /**
     * Returns null when the request cannot be built, after reporting the error through callback.
     * requestAd treats a null request as nothing to send.
     */
    public final Http.Request buildRequest(String adTrackId, AdLoadRequest adRequest, boolean isRewardAd, Function1<? super AdError, Unit> callback) {
        final Impression impression = new Impression();
        String currency = null;
        impression.placementId = adRequest.placementId;
        // A missing key skips this block entirely; any non-empty text is copied as is, without
        // validation.
        String rawCurrency = adRequest.params.get("bidfloorcur");
        if (rawCurrency != null) {
            // An empty "bidfloorcur" leaves the impression's currency unset.
            if (rawCurrency.length() > 0) {
                currency = rawCurrency;
            }
            if (currency != null) {
                impression.bidFloorCur = currency;
            }
        }
        // For example, "1.0" becomes 1.0, while "abc" makes parseDouble throw, which the catch
        // turns into BID_FLOOR_ERROR. A missing or empty value leaves bidFloor at the Impression's
        // own default.
        String bidFloor = adRequest.params.get("bidfloor");
        if (bidFloor != null) {
            if (bidFloor.length() > 0) {
                // An unparsable bid floor aborts the request.
                try {
                    impression.bidFloor = Double.parseDouble(bidFloor);
                } catch (Throwable th) {
                    impression.bidFloor = 0.0;
                    callback.invoke(AdError.BID_FLOOR_ERROR);
                    return null;
                }
            }
        }
        // The request carries exactly one impression.
        List<Impression> impressions = CollectionsKt.listOf(impression);
        Map<String, Object> requestParams = new LinkedHashMap<>();
        requestParams.putAll(ParamsHelper.buildCommonParams(impressions, adTrackId, adRequest));
        // This is put after the common parameters, so it replaces any "adType" they carry.
        requestParams.put("adType", isRewardAd ? "KN_REWARD_VIDEO" : "KN_INTERSTITIAL");
        BaseHttpRequest request = new AdHttpRequest();
        request.endpoint = Endpoints.AD_REQUEST;
        for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
            // Null and empty keys are dropped, and LinkedHashMap keeps the insertion order.
            if (!TextUtils.isEmpty(entry.getKey())) {
                request.params.put(entry.getKey(), entry.getValue());
            }
        }
        return request;
    }

    /**
     * The key is the decimal text of the request's own hashCode, so a hashCode of -7 reads
     * params.get("-7"). A value is found only if something stored it under that same text.
     */
    public final String getCachedId(AdLoadRequest adRequest) {
        // The entry is keyed by this request's own hashCode as decimal text. A missing entry gives
        // "".
        String str = adRequest.params.get(String.valueOf(adRequest.hashCode()));
        return str == null ? "" : str;
    }

    /**
     * Returns at once; when, and on which thread, the callbacks run is up to the Http service and
     * AdLoadCallback.
     */
    public final void requestAd(Http.Request urlParam, LoadCallback<KNAdInfo> renderCallback, Function1<? super AdError, Unit> callback) {
        Http httpService;
        // With a null request or no registered Http service, nothing is sent and neither callback
        // fires.
        if (!(urlParam == null || (httpService = ServiceManager.get(Http.class)) == null)) {
            httpService.execute(urlParam, new AdLoadCallback(renderCallback, callback, KNData.class));
        }
    }
}
