/*
 * Stateless sink that logs each event under one tag, at info level for report and error level for
 * reportError, with the JSON in its toString form.
 */
package com.kwai.network.ads;

import org.json.JSONObject;

/**
 * Reports each SDK event, its name with its JSON, to the library's log.
 */
public final class DefaultReporter {
    private static final String TAG = "Report";

    public void report(String event, JSONObject json) {
        AdLogger.info(TAG, event + " " + json);
    }

    public void reportError(String event, JSONObject json) {
        AdLogger.error(TAG, event + " " + json);
    }
}
