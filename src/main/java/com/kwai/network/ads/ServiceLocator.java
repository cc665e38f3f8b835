/*
 * Static holder of caller-supplied services. The AtomicReference lets one thread set the
 * DownloadService while others read it, and a read returns null until it has been set.
 */
package com.kwai.network.ads;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Services the library's caller supplies.
 */
public final class ServiceLocator {
    /** The caller sets its DownloadService here; DownloadServiceProxy reads it on each call. */
    public static final AtomicReference<DownloadService> downloadHolder = new AtomicReference<>();

    private ServiceLocator() {
    }
}
