package com.kwai.network.framework.adCommon.model;

import java.util.List;

/**
 * One ad of an ad response.
 */
public class KNAdInfo {
    public Long campaignId;
    public Long unitId;
    public Long creativeId;
    public Integer sourceType;
    public String price;
    public List<AdTrackInfo> adTrackInfo;
}
