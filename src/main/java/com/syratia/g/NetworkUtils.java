/*
 * Helpers for detecting an active VPN through ConnectivityManager and for flattening a JSON object
 * into a string map.
 */
package com.syratia.g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class NetworkUtils {
    public static boolean isVpnConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork needs API 23. Newer devices therefore check only the active
            // network, while older ones report true if any known network uses VPN transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            for (Network network : connectivityManager.getAllNetworks()) {
                if (connectivityManager.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static HashMap<String, String> parseJsonToMap(String jsonString) {
        HashMap<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into text, so {"a":1} maps a to "1". On
                // malformed input the map holds whatever was read before the failure, often
                // nothing.
                String value = jsonObject.getString(key);
                result.put(key, value);
            }
        } catch (Exception e) {

        }

        return result;
    }
}
