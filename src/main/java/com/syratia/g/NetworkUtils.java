package com.syratia.g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class NetworkUtils {
    public static boolean isVpnConnected(Context context) {

        boolean vpnActive = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (Build.VERSION.SDK_INT >= 23) {
                return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(4);
            }
            for (Network network : connectivityManager.getAllNetworks()) {
                if (connectivityManager.getNetworkCapabilities(network).hasTransport(4)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return vpnActive;
        }
    }

    public static HashMap<String, String> parseJsonToMap(String jsonString) {
        HashMap<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                result.put(key, value);
            }
        } catch (Exception e) {

        }

        return result;
    }
}
