/*
 * A single callback that receives the url and deeplink of an ad's conversion.
 */
package com.kwai.network.ads;

/**
 * Handles a conversion action of an ad.
 */
public interface ActionHandler {
    void handleAction(ConversionAction action);
}
