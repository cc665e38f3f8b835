/*
 * A process-wide map keyed by the decimal text of an InterstitialData's hashCode, which the class
 * leaves as Object's. Putting the same object twice reuses its key. The showing page gets the
 * object back by passing that same text.
 */
package com.kwai.network.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands an InterstitialData to the page that shows it, under the data's hashCode as text.
 */
public final class InterstitialDataStore {
    private static final Map<String, InterstitialData> DATA = new ConcurrentHashMap<>();

    private InterstitialDataStore() {
    }

    public static void put(InterstitialData data) {
        DATA.put(String.valueOf(data.hashCode()), data);
    }

    /** Returns null when nothing is stored under the key. */
    public static InterstitialData get(String key) {
        return key == null ? null : DATA.get(key);
    }
}
