// Stand-in for Kochava's obfuscated event builder, com.kochava.tracker.events.a: f(name) starts an
// event, a(key, value) adds a string, b(revenue) sets the revenue (kept as "revenue"), d() sends.
// It is an Event, so its events are kept in Event.sent with the others.
package com.kochava.tracker.events;

public class a extends Event {
    private a(String name) {
        super(name);
    }

    public static a f(String name) {
        return new a(name);
    }

    public a a(String key, String value) {
        setCustomStringValue(key, value);
        return this;
    }

    public a b(double revenue) {
        setCustomNumberValue("revenue", revenue);
        return this;
    }

    public void d() {
        send();
    }
}
