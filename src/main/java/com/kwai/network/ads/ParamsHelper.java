/*
 * Builds the parameter map that goes with every ad request: a trackId, plus an imp list with one
 * entry per Impression. LinkedHashMaps keep insertion order, so the serialized JSON lists keys in
 * the order they were put.
 */
package com.kwai.network.ads;

import com.kwai.network.framework.adRequest.info.Impression;
import com.kwai.network.sdk.api.loader.AdLoadRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters every ad request carries.
 */
public final class ParamsHelper {
    private ParamsHelper() {
    }

    /** The track id and the impressions ("imp"), as maps and lists that serialize to JSON. */
    public static Map<String, Object> buildCommonParams(List<Impression> impressions, String adTrackId, AdLoadRequest adRequest) {
        List<Map<String, Object>> imp = new ArrayList<>();
        // An empty impression list still sends "imp" as an empty array.
        for (Impression impression : impressions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("placementId", impression.placementId);
            // bidFloor is a double boxed into the map, so 2.5 serializes as a JSON number, not a
            // string.
            item.put("bidFloor", impression.bidFloor);
            item.put("bidFloorCur", impression.bidFloorCur);
            imp.add(item);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("trackId", adTrackId);
        params.put("imp", imp);
        return params;
    }
}
