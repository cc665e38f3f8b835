/*
 * Each store call builds a fresh JSONObject and lets the writer fill it before it is put, so get
 * never returns a half-written object. A second store under the same key replaces the first.
 */
package com.kwai.network.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Keeps, under a key, the JSON that a writer fills for an object.
 */
public class DataStorage {
    private final Map<String, JSONObject> stored = new ConcurrentHashMap<>();

    public void store(Object object, String key, Function1<? super JSONObject, Unit> writer) {
        JSONObject json = new JSONObject();
        writer.invoke(json);
        stored.put(key, json);
    }

    /** The JSON stored under the key, or null. */
    public JSONObject get(String key) {
        return stored.get(key);
    }
}
