/*
 * Immutable holder of an ad's HTML; AdUtils.isAdReady treats a null or empty html as not ready.
 */
package com.kwai.network.ads;

/**
 * The material an ad shows, as an HTML page.
 */
public final class AdResource {
    public final String html;

    public AdResource(String html) {
        this.html = html;
    }
}
