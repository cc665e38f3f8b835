// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.SplashAd. showInAdContainer puts the placeholder
// (with the app's name) into the container and fires open and impression; tapping it fires the
// click; Close skips it.
package sg.bigo.ads.api;

import android.view.ViewGroup;

public class SplashAd extends Ad {
    private final String appName;
    private SplashAdInteractionListener listener;

    SplashAd(String slotId, String appName) {
        super(slotId);
        this.appName = appName;
    }

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInAdContainer(ViewGroup container) {
        // onAdFinished never fires here; the SDK's splash also ends on its own.
        if (!display(container, "splash\n" + appName, listener::onAdClicked, listener::onAdSkipped)) {
            listener.onAdError(new AdError(2001, "ad expired"));
            return;
        }
        listener.onAdOpened();
        listener.onAdImpression();
    }
}
