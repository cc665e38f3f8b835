// Stand-in for the TopOn ad SDK's com.anythink.core.api.ATAdInfo: what one loaded ad is.
// The stand-in mediates no outside network, so its network firm id is 0.
package com.anythink.core.api;

public class ATAdInfo {
    private static int shows;
    private final String placementId;
    private final double ecpm;
    private final String showId;

    ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.showId = placementId + "-" + (++shows);
    }

    public int getNetworkFirmId() {
        return 0;
    }

    /**
     * Returns the TopOn placement id here, while the real SDK gives the mediated network's own
     * placement id.
     */
    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** Each loaded ad is shown at most once, so it has its own show id. */
    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", ecpm=" + ecpm + ", showId=" + showId + "}";
    }
}
