/*
 * Mutable static settings: the current selfActivity, plus the id strings for the SDKs the app
 * starts and its ad units. None of the fields are final, so any code can overwrite them at run
 * time.
 */
package org.elmeren.javascript;

/**
 * The running activity and the ids of the SDKs the app starts and the ad units it shows.
 */
public class kuskData {
    /**
     * A static reference keeps this activity reachable until something assigns a new one.
     */
    public static selfActivity myApp;

    // TopOn app and placements
    public static String toponAppId = "topon_app_id";
    public static String toponAppKey = "topon_app_key";
    public static String interstitialID = "topon_interstitial";
    public static String rebornreward = "topon_reward";

    // Bigo app and slots
    public static String bigoAppId = "bigo_app_id";
    public static String bigointer = "bigo_interstitial";
    public static String bigoReward = "bigo_reward";

    // Kochava app guid
    public static String kochavaId = "kochava_guid";
}
