/*
 * The base of all requests; the method stays GET unless a subclass, such as AdHttpRequest, changes
 * it.
 */
package com.kwai.network.ads;

/**
 * A request with its HTTP method.
 */
public class HttpRequestImpl implements Http.Request {
    public String method = "GET";
}
