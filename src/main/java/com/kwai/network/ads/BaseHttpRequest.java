/*
 * Adds the target endpoint and an insertion-ordered parameter map, so parameters keep the order
 * they were put in.
 */
package com.kwai.network.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to an endpoint of the ad server, with its parameters.
 */
public class BaseHttpRequest extends HttpRequestImpl {
    public String endpoint;
    public final Map<String, Object> params = new LinkedHashMap<>();
}
