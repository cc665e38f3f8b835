package com.kwai.network.framework.adCommon.model;

import java.util.List;

/**
 * The track URLs of one action type of an ad (1301 bid win, 1302 bid loss).
 */
public class AdTrackInfo {
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    public static class AdTrackUrl {
        public String url;
    }
}
