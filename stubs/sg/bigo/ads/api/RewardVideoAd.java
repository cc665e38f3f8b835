// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.RewardVideoAd. show() puts the placeholder over
// the activity in front and fires open and impression; tapping it fires the click; Close grants
// the reward, then fires the close.
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad {
    private RewardAdInteractionListener listener;

    RewardVideoAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Any Close rewards here; the SDK rewards only once the video has played.
        if (!display(fullScreen(), "rewarded video", listener::onAdClicked, () -> {
            listener.onAdRewarded();
            listener.onAdClosed();
        })) {
            listener.onAdError(new AdError(2001, isExpired() ? "ad expired" : "no activity to show in"));
            return;
        }
        listener.onAdOpened();
        listener.onAdImpression();
    }
}
