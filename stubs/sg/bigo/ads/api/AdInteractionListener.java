// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.AdInteractionListener (interstitial and rewarded ads).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError adError);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
