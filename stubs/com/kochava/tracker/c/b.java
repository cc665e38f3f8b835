// Stand-in for Kochava's install attribution result (com.kochava.tracker.c.b), what
// Tracker.a() returns and what the attribution listener receives: b() whether it was retrieved,
// e() whether the install is attributed, c() the raw attribution JSON.
package com.kochava.tracker.c;

import org.json.JSONObject;

public class b {
    private final boolean retrieved;
    private final boolean attributed;
    private final JSONObject raw;

    public b(boolean retrieved, boolean attributed, JSONObject raw) {
        this.retrieved = retrieved;
        this.attributed = attributed;
        this.raw = raw;
    }

    public boolean b() {
        return retrieved;
    }

    public boolean e() {
        return attributed;
    }

    public JSONObject c() {
        return raw;
    }
}
