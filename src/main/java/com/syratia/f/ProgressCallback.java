/*
 * Callback reporting elapsed time together with whether a VPN is active.
 */
package com.syratia.f;

public interface ProgressCallback {
    void onProgress(long spendTime, boolean vpnStatus);
}
