/*
 * Copies four identifiers of one KNAdInfo (campaignId, unitId, creativeId and sourceType) into a
 * JSONObject passed in by a Kotlin caller. The object is changed in place and Unit is returned.
 * The ad info is captured at construction and read again on every invoke.
 */
package com.kwai.network.ads;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class AdInfoJsonWriter extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final KNAdInfo adInfo;

    public AdInfoJsonWriter(KNAdInfo info) {
        // The 1 passed to Lambda is the function's arity, matching Function1's single parameter.
        super(1);
        this.adInfo = info;
    }

    @Override
    public Unit invoke(JSONObject object) {
        try {
            Intrinsics.checkNotNullParameter(object, "it");

            object.put("campaignId", this.adInfo.campaignId);
            object.put("unitId", this.adInfo.unitId);
            object.put("creativeId", this.adInfo.creativeId);
            object.put("sourceType", this.adInfo.sourceType);

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked JSONException without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
