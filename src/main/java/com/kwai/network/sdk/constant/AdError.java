/*
 * Error values made of a numeric code and a message. The shared constants 1001 to 1005 can be
 * compared by identity, as the loader tests do with assertSame; a separately created AdError
 * matches only by its code.
 */
package com.kwai.network.sdk.constant;

/**
 * Why an ad could not be loaded: a code and a message.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "no ad");
    public static final AdError BID_FLOOR_ERROR = new AdError(1002, "bidfloor is not a number");
    public static final AdError REQUEST_ERROR = new AdError(1003, "ad request rejected");
    public static final AdError SERVER_ERROR = new AdError(1004, "ad server error");
    public static final AdError NETWORK_ERROR = new AdError(1005, "network error");

    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        // For example, NO_FILL prints as "AdError(1001, no ad)".
        return "AdError(" + code + ", " + msg + ")";
    }
}
