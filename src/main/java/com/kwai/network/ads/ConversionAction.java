/*
 * Immutable value handed to ActionHandler.handleAction; both fields are fixed at construction.
 */
package com.kwai.network.ads;

/**
 * A conversion of an ad: its landing page url and its deeplink, either may be null.
 */
public final class ConversionAction {
    public final String url;
    public final String deeplink;

    public ConversionAction(String url, String deeplink) {
        this.url = url;
        this.deeplink = deeplink;
    }
}
