/*
 * Turns an ad-request HTTP result into either one loaded ad or an error. On success the response
 * is treated as KNData, and its first ad, if there is one, is stored through the DataStorage
 * service and handed to the load callback. When there is no ad, NO_FILL goes to onError. A
 * transport failure is logged and mapped to an error built from the status code and message.
 */
package com.kwai.network.ads;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.sdk.constant.AdError;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AdLoadCallback extends Http.JsonCallback {
    public final LoadCallback<KNAdInfo> callback;
    public final Function1<? super AdError, Unit> onError;

    public AdLoadCallback(LoadCallback<KNAdInfo> callback, Function1<? super AdError, Unit> onError, Class<?> responseClass) {
        super(responseClass);
        this.callback = callback;
        this.onError = onError;
    }

    public void handleAdResponse(KNData data, Http.Callback.Response status) {
        List<KNAdInfo> list;
        KNAdInfo adInfo = null;
        // A null data object, a null list or an empty list (firstOrNull gives null) all leave
        // adInfo null, so each of them ends in NO_FILL.
        if (!(data == null || (list = data.adInfoList) == null)) {
            adInfo = CollectionsKt.firstOrNull(list);
        }
        // Only the first returned ad is delivered; it is also stored as "knAdInfo".
        if (adInfo != null) {
            AdInfoJsonWriter adInfoJsonWriter = new AdInfoJsonWriter(adInfo);
            DataStorage dataStorage = ServiceManager.get(DataStorage.class);
            // Storage is skipped when no DataStorage service is registered, but the ad is still
            // delivered.
            if (dataStorage != null) {
                dataStorage.store(adInfo, "knAdInfo", adInfoJsonWriter);
            }
            this.callback.onLoaded(adInfo);
            return;
        }
        this.onError.invoke(AdError.NO_FILL);
    }

    @Override
    public void onSuccess(Http.Request request, Object response, Http.Callback.Response status) {
        // The cast expects the parsed response to be KNData; a response of any other type throws
        // ClassCastException here.
        handleAdResponse((KNData) response, status);
    }

    @Override
    public void onFailure(Http.Request request, Exception exception, Http.Callback.Response status) {
        AdLogger.error("InterstitialRewardAdNet", "onFailure httpResponse:" + status.code + ' ' + status.message);
        this.onError.invoke(AdErrors.fromResponse(status.code, status.message));
    }
}
