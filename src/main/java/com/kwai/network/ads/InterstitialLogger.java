/*
 * Logs every message at info level under the "Interstitial" tag, prefixed with its track id,
 * through the single INSTANCE.
 */
package com.kwai.network.ads;

/**
 * Logs the steps of one ad, by its track id.
 */
public final class InterstitialLogger {
    public static final InterstitialLogger INSTANCE = new InterstitialLogger();

    private InterstitialLogger() {
    }

    public void log(String trackId, String msg) {
        AdLogger.info("Interstitial", "trackId = " + trackId + " " + msg);
    }
}
