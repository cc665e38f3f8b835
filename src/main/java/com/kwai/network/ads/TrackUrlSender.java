/*
 * Adds query parameters to a tracking URL on the calling thread, then fires a GET on a background
 * thread through AdUtils.executeAsync. Only the status or the error is logged; callers get no
 * result and no callback.
 */
package com.kwai.network.ads;

import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Hits track URLs with a GET, off the main thread.
 */
public final class TrackUrlSender {
    private static final String TAG = "TrackUrlSender";

    private TrackUrlSender() {
    }

    /** The params are added to the URL's query. */
    public static void send(final TrackUrlRequest request, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(request.url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // The URL is built before the background task starts, so a later change to params does not
        // affect the request.
        final String url = builder.build().toString();
        AdUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // getResponseCode is what sends the request; the body is never read.
                    AdLogger.info(TAG, "send " + url + " code = " + connection.getResponseCode());
                } catch (Exception e) {
                    // Failures end here, so nothing is retried and the caller is never told.
                    AdLogger.error(TAG, "send " + url + " failed: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
