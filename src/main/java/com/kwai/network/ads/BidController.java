/*
 * Reports auction results for one interstitial ad by firing the tracking URLs in its ad info.
 * sendBidWin and sendBidLose log the call and pass their action type to reportTrackEvents. That
 * method finds the matching AdTrackInfo entry and sends each of its non-empty URLs through
 * TrackUrlSender. When nothing is sent, it reports an error event with the track id, creative id
 * and action type.
 */
package com.kwai.network.ads;

import android.text.TextUtils;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.sdk.ad.common.bid.IBidController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidController implements IBidController {

    public final InterstitialData interstitialData;

    public BidController(InterstitialData interstitialData) {
        Intrinsics.checkNotNullParameter(interstitialData, "interstitialData");
        this.interstitialData = interstitialData;
    }

    public final void reportTrackEvents(int actionType) throws JSONException {
        int logSucc;
        String trackId = interstitialData.trackId;
        Long creativeId = interstitialData.adInfo.creativeId;
        List<AdTrackInfo> trackInfoList = interstitialData.adInfo.adTrackInfo;
        Map<String, String> paramsMap = new HashMap<>();
        // logSucc stays 0 unless at least one URL is sent, and it alone decides whether the
        // failure report below is made.
        logSucc = 0;

        if (trackInfoList != null) {
            for (AdTrackInfo trackInfo : trackInfoList) {

                if (actionType == trackInfo.actionType) {
                    List<AdTrackInfo.AdTrackUrl> urls = trackInfo.adTrackUrl;
                    if (urls != null) {
                        for (AdTrackInfo.AdTrackUrl urlInfo : urls) {
                            if (!TextUtils.isEmpty(urlInfo.url)) {
                                logSucc = 1;
                                TrackUrlSender.send(new TrackUrlRequest(urlInfo.url), paramsMap);
                            }
                        }
                    }

                    // Only the first AdTrackInfo whose actionType matches is used; later entries
                    // of the same type are ignored, even when the first has no usable URL.
                    break;
                }
            }
        }
        // Covers a null track list, no matching entry, and a matching entry whose URLs are missing
        // or all null or empty.
        if (logSucc == 0) {
            JSONObject msg = new JSONObject();
            msg.put("track_id", trackId);
            msg.put("creative_id", creativeId);
            msg.put("msg", String.valueOf(actionType));
            ReportHub.reporter.reportError("alliance_ad_log_failed", msg);
        }
    }

    @Override
    public void sendBidWin() throws JSONException {
        InterstitialLogger.INSTANCE.log(interstitialData.trackId, "sendBidWin");
        reportTrackEvents(1301);
    }

    @Override
    public void sendBidLose() throws JSONException {
        InterstitialLogger.INSTANCE.log(interstitialData.trackId, "sendBidLose");
        reportTrackEvents(1302);
    }
}
