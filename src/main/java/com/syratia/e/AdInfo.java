/*
 * Mutable holder for one ad event's details, filled in by the tracking helpers before it is handed
 * to listener callbacks. One instance is reused across events, so each report overwrites the
 * network, unit, placement and price values left by the previous one. The placement,
 * revenuePrecision, adSize, requestLatencyMillis and requestTimes fields have no setters here and
 * keep their defaults.
 */
package com.syratia.e;

public class AdInfo {


    private String adNetwork;
    private String adFormat;
    private String adUnitId;
    private String networkPlacement;
    private String placement;
    /**
     * As set by the trackers, this is the raw bid or eCPM, while price holds the same figure
     * divided by 1000: 2.5 here gives price 0.0025.
     */
    private double adRevenue;
    private String revenuePrecision;
    private double price;
    private String adSize;
    private long requestLatencyMillis;
    private int requestTimes;

    /**
     * The network starts as "Unknown" so an ad that is never reported still prints a name; every
     * other string starts null.
     */
    public AdInfo(){
        adNetwork = "Unknown";
    }
    public String getAdFormat() {
        return adFormat;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }


    public double getPrice() {
        return price;
    }


    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }


    public void setAdRevenue(double adRevenue) {
        this.adRevenue = adRevenue;
    }

    public void setNetworkPlacement(String networkPlacement) {
        this.networkPlacement = networkPlacement;
    }



    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "adNetwork='" + adNetwork + '\'' +
                ", adFormat='" + adFormat + '\'' +
                ", placement='" + placement + '\'' +
                ", price=" + price +
                "" + adRevenue +
                ", revenuePrecision='" + revenuePrecision + '\'' +
                ", networkPlacement='" + networkPlacement +
                "" + adUnitId + '\'' +
                ", adSize='" + adSize + '\'' +
                ", requestLatencyMillis=" + requestLatencyMillis +
                ", requestTimes=" + requestTimes +
                '}';
    }
}
