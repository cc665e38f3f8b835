// Stand-in for Kochava's install attribution result, what Tracker.getInstallAttribution returns
// and what the attribution listener receives: whether it was retrieved, whether the install is
// attributed, and the raw attribution JSON.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public class InstallAttributionApi {
    private final boolean retrieved;
    private final boolean attributed;
    private final JSONObject raw;

    public InstallAttributionApi(boolean retrieved, boolean attributed, JSONObject raw) {
        this.retrieved = retrieved;
        this.attributed = attributed;
        this.raw = raw;
    }

    public boolean isRetrieved() {
        return retrieved;
    }

    public boolean isAttributed() {
        return attributed;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
