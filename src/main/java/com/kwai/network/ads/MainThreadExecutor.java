/*
 * post queues the runnable on the main looper, so it runs later even when post is called on the
 * main thread.
 */
package com.kwai.network.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class MainThreadExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
