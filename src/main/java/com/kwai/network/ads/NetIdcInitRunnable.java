/*
 * Parses adServerUrl, resolves its host through DNS and logs the address along with the app's
 * package name. Any failure, from a null or malformed url to an unknown host, is only logged.
 */
package com.kwai.network.ads;

import android.content.Context;

import java.net.InetAddress;
import java.net.URL;

/**
 * Sets up the IDC off the main thread: resolves the host of the ad server that requests go to.
 * Then the network init is marked completed, whether the set-up worked or not.
 */
public final class NetIdcInitRunnable implements Runnable {
    private final Context context;

    public NetIdcInitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(NetIdcManager.adServerUrl);
            InetAddress idc = InetAddress.getByName(url.getHost());
            AdLogger.info("NetIdcManager", "idc for " + context.getPackageName() + ": " + idc.getHostAddress());
        } catch (Exception e) {
            AdLogger.error("NetIdcManager", "idc set-up failed: " + e);
        } finally {
            // Inside finally, so both flags change on every path, including a failed lookup.
            NetIdcManager.initializeCompleted = true;
            NetIdcManager.isInitializing = false;
        }
    }
}
