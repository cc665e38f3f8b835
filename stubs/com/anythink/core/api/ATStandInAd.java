// Not a TopOn class: the common part of the TopOn stand-in ads (ATRewardVideoAd, ATInterstitial,
// ATSplashAd). A load answers on the main thread: an ad for a non-empty placement id, priced at
// ATSDK.getEcpm(placementId), or an error for an empty one. Showing uses the ad up.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.Consumer;

import standin.Placeholder;

public abstract class ATStandInAd {
    /** TopOn's placeholder colour (blue). */
    private static final int COLOR = 0xFF1565C0;
    protected final String placementId;
    private ATAdInfo ready;

    protected ATStandInAd(String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    protected void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                ready = null;
                onLoadFailed(new AdError("3001", "placement id is empty"));
            } else {
                ready = new ATAdInfo(placementId, ATSDK.getEcpm(placementId));
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** Puts the ready ad on screen and returns it, or returns null when none is ready. */
    protected ATAdInfo display(ViewGroup parent, String name, Consumer<ATAdInfo> onClick, Consumer<ATAdInfo> onClose) {
        final ATAdInfo shown = ready;
        if (shown == null) {
            return null;
        }
        ready = null;
        Placeholder.show(parent, "TopOn " + name, COLOR, () -> onClick.accept(shown), () -> onClose.accept(shown));
        return shown;
    }
}
