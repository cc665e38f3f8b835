/*
 * Both reports may throw JSONException, which callers must handle.
 */
package com.kwai.network.sdk.ad.common.bid;

import org.json.JSONException;

/**
 * Tells the ad network whether the ad won or lost the bid.
 */
public interface IBidController {
    void sendBidWin() throws JSONException;

    void sendBidLose() throws JSONException;
}
