// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.SplashAdInteractionListener. A splash is skipped
// (or finishes) rather than closed.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener {
    void onAdError(AdError adError);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdSkipped();

    void onAdFinished();
}
