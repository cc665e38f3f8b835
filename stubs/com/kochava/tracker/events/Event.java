// Stand-in for Kochava's event, com.kochava.tracker.events.Event (its obfuscated builder
// com.kochava.tracker.events.a records through it too).
// Every sent event is kept, in order, in Event.sent (name and params), and logged. Tracker and
// com.kochava.tracker.c.b (attribution) are separate stand-ins; they send no events.
package com.kochava.tracker.events;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Event {
    public static final List<Pair<String, Bundle>> sent = new ArrayList<>();
    private final String name;
    final Bundle params = new Bundle();

    Event(String name) {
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

    public void send() {
        Bundle copy = new Bundle(params);
        synchronized (sent) {
            sent.add(Pair.create(name, copy));
        }
        Log.i("Kochava", "send " + name + " " + copy);
    }
}
