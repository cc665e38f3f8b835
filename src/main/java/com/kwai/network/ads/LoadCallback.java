/*
 * A single-method callback; InterstitialAdLoader uses it with KNAdInfo for a loaded ad.
 */
package com.kwai.network.ads;

/**
 * Receives a loaded ad.
 */
public interface LoadCallback<T> {
    void onLoaded(T ad);
}
