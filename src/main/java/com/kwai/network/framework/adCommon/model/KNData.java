package com.kwai.network.framework.adCommon.model;

import java.util.List;

/**
 * The data of an ad response: the ads it returns.
 */
public class KNData {
    public List<KNAdInfo> adInfoList;
}
