/*
 * Immutable holder of one tracking URL string, used by TrackUrlSender.send.
 */
package com.kwai.network.ads;

/**
 * A track URL to be hit.
 */
public final class TrackUrlRequest {
    public final String url;

    public TrackUrlRequest(String url) {
        this.url = url;
    }
}
