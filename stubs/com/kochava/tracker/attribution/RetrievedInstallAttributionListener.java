// Stand-in for Kochava's attribution listener, given to Tracker.retrieveInstallAttribution:
// it receives the retrieved install attribution on the main thread.
package com.kochava.tracker.attribution;

public interface RetrievedInstallAttributionListener {
    void onRetrievedInstallAttribution(InstallAttributionApi installAttribution);
}
