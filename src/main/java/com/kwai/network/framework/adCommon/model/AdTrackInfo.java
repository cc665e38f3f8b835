/*
 * Parses one action type and its track URLs from JSON. When adTrackUrl is absent, the list stays
 * null rather than empty, and a missing actionType reads as 0.
 */
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.ads.IJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The track URLs of one action type of an ad (1301 bid win, 1302 bid loss).
 */
public class AdTrackInfo implements IJsonParse {
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    @Override
    public void parseJson(JSONObject json) {
        actionType = json.optInt("actionType");
        JSONArray list = json.optJSONArray("adTrackUrl");
        if (list != null) {
            adTrackUrl = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                AdTrackUrl trackUrl = new AdTrackUrl();
                // Each element must be a JSON object; a missing "url" gives an empty string, not
                // null.
                trackUrl.url = list.optJSONObject(i).optString("url");
                adTrackUrl.add(trackUrl);
            }
        }
    }

    public static class AdTrackUrl {
        public String url;
    }
}
