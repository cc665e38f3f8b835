/*
 * One callback that carries no details of which ad was clicked or where.
 */
package com.kwai.network.sdk.api.ad.base.listener;

/**
 * The library caller's listener for the user's interaction with an ad.
 */
public interface AdInteractionListener {
    void onAdClick();
}
