/*
 * Parses one ad from JSON into boxed fields, so that a missing key can be told apart from zero. It
 * builds its AdTrackInfo list by passing each element to AdTrackInfo.parseJson.
 */
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.ads.IJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad of an ad response.
 */
public class KNAdInfo implements IJsonParse {
    public Long campaignId;
    public Long unitId;
    public Long creativeId;
    public Integer sourceType;
    public String price;
    public List<AdTrackInfo> adTrackInfo;

    /** Fields absent from the JSON stay null. */
    @Override
    public void parseJson(JSONObject json) {
        // For example, {"campaignId":0} gives 0L, while {} leaves campaignId null.
        campaignId = json.has("campaignId") ? json.optLong("campaignId") : null;
        unitId = json.has("unitId") ? json.optLong("unitId") : null;
        creativeId = json.has("creativeId") ? json.optLong("creativeId") : null;
        sourceType = json.has("sourceType") ? json.optInt("sourceType") : null;
        // price stays the server's string, for example "2.5", and is not parsed as a number here.
        price = json.has("price") ? json.optString("price") : null;
        JSONArray list = json.optJSONArray("adTrackInfo");
        if (list != null) {
            adTrackInfo = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                AdTrackInfo trackInfo = new AdTrackInfo();
                // The JSON order is kept, so index 1 is the second entry; the loader test expects
                // that entry to be action 1302.
                trackInfo.parseJson(list.optJSONObject(i));
                adTrackInfo.add(trackInfo);
            }
        }
    }
}
