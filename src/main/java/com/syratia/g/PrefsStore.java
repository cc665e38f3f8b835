/*
 * Thin wrapper over one private SharedPreferences file, exposed as a process-wide instance.
 * initialize must create that instance before getInstance returns anything but null. All writes go
 * through one shared editor and apply asynchronously.
 */
package com.syratia.g;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static PrefsStore instance;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsStore getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        instance = new PrefsStore(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Missing keys read as 0f, which the revenue total relies on as its starting value.
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0f);
    }


    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }
}
