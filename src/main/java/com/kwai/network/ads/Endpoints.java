/*
 * Constants only; InterstitialAdLoader uses AD_REQUEST as its request's endpoint.
 */
package com.kwai.network.ads;

/**
 * Paths of the ad server's endpoints.
 */
public final class Endpoints {
    public static final String AD_REQUEST = "/ad/request";

    private Endpoints() {
    }
}
