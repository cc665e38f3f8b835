/*
 * Writes one log line per finished request, marked success or failure. A BaseHttpRequest is named
 * by its endpoint and any other request by String.valueOf, so a null request logs "null".
 */
package com.kwai.network.ads;

/**
 * Logs the outcome of each request.
 */
public final class NetworkTracker {
    private NetworkTracker() {
    }

    public static void trackSuccess(Http.Request request) {
        AdLogger.info("NetworkTracker", "success " + describe(request));
    }

    public static void trackFailure(Http.Request request) {
        AdLogger.error("NetworkTracker", "failure " + describe(request));
    }

    private static String describe(Http.Request request) {
        return request instanceof BaseHttpRequest ? ((BaseHttpRequest) request).endpoint : String.valueOf(request);
    }
}
