/*
 * Holds references to a placement id and a parameter map. The map is not copied, so later changes
 * to it are seen.
 */
package com.kwai.network.sdk.api.loader;

import java.util.Map;

/**
 * An ad request of the SDK's caller: the placement, and parameters such as "bidfloor" and
 * "bidfloorcur".
 */
public class AdLoadRequest {
    public final String placementId;
    public final Map<String, String> params;

    public AdLoadRequest(String placementId, Map<String, String> params) {
        this.placementId = placementId;
        this.params = params;
    }
}
