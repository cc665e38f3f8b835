/*
 * Parses the adInfoList array of a response into KNAdInfo objects in order. Without the array the
 * list stays null; with an empty array it is an empty list.
 */
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.ads.IJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The data of an ad response: the ads it returns.
 */
public class KNData implements IJsonParse {
    public List<KNAdInfo> adInfoList;

    @Override
    public void parseJson(JSONObject json) {
        JSONArray list = json.optJSONArray("adInfoList");
        if (list != null) {
            adInfoList = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                KNAdInfo adInfo = new KNAdInfo();
                adInfo.parseJson(list.optJSONObject(i));
                adInfoList.add(adInfo);
            }
        }
    }
}
