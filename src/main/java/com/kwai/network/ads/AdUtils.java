package com.kwai.network.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small helpers shared across the library.
 */
public final class AdUtils {
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool();

    private AdUtils() {
    }

    /** Runs the task on a background thread. */
    public static void executeAsync(Runnable task) {
        ASYNC.execute(task);
    }

    /** A log tag made from the name, with the library's prefix. */
    public static String buildTag(String name) {
        return "KwaiAds_" + name;
    }
}
