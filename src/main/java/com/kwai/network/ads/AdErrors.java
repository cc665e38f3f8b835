/*
 * Turns a failed HTTP status into one of three AdError kinds.
 */
package com.kwai.network.ads;

import com.kwai.network.sdk.constant.AdError;

/**
 * Maps a failed response to an AdError.
 */
public final class AdErrors {
    private AdErrors() {
    }

    /**
     * A 4xx status is REQUEST_ERROR, a 5xx SERVER_ERROR, anything else (0: no response)
     * NETWORK_ERROR; the result carries the response's code and message in its msg.
     */
    public static AdError fromResponse(int code, String message) {
        // For example, 503 with "Unavailable" gives SERVER_ERROR's code with a msg ending ": 503
        // Unavailable", and 404 gives REQUEST_ERROR.
        AdError kind = code >= 500 ? AdError.SERVER_ERROR : code >= 400 ? AdError.REQUEST_ERROR : AdError.NETWORK_ERROR;
        return new AdError(kind.code, kind.msg + ": " + code + " " + message);
    }
}
