// Stand-in for Kochava's event, com.kochava.tracker.events.Event.
// Every sent event is kept, in order, in Event.sent (name and params, the price kept as "price"),
// and logged. Tracker and its install attribution are separate stand-ins; they send no events.
package com.kochava.tracker.events;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Event {
    public static final List<Pair<String, Bundle>> sent = new ArrayList<>();
    private final String name;
    private final Bundle params = new Bundle();

    private Event(String name) {
        this.name = name;
    }

    public static Event buildWithEventName(String name) {
        return new Event(name);
    }

    public Event setCustomNumberValue(String key, double value) {
        params.putDouble(key, value);
        return this;
    }

    public Event setCustomStringValue(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public Event setPrice(double price) {
        params.putDouble("price", price);
        return this;
    }

    /**
     * Only records and logs here, while the real event is sent to Kochava by the started tracker.
     */
    public void send() {
        Bundle copy = new Bundle(params);
        synchronized (sent) {
            sent.add(Pair.create(name, copy));
        }
        Log.i("Kochava", "send " + name + " " + copy);
    }
}
