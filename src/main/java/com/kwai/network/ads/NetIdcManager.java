/*
 * Static, process-wide holders of the network init flags, the application context and the ad
 * server URL; the volatile fields are read and written by different threads without locks.
 */
package com.kwai.network.ads;

import android.content.Context;

/**
 * State of the network init, and the address of the ad server that requests go to.
 */
public final class NetIdcManager {
    public static volatile boolean initializeCompleted;
    public static volatile boolean isInitializing;
    public static Context appContext;
    /** The ad server's base URL (scheme, host and port), set before the network init. */
    public static volatile String adServerUrl;

    private NetIdcManager() {
    }
}
