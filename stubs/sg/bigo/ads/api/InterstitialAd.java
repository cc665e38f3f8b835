// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.InterstitialAd. show() puts the placeholder over
// the activity in front and fires open and impression; tapping it fires the click; Close fires
// the close.
package sg.bigo.ads.api;

public class InterstitialAd extends Ad {
    private AdInteractionListener listener;

    InterstitialAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!display(fullScreen(), "interstitial", listener::onAdClicked, listener::onAdClosed)) {
            listener.onAdError(new AdError(2001, isExpired() ? "ad expired" : "no activity to show in"));
            return;
        }
        listener.onAdOpened();
        listener.onAdImpression();
    }
}
