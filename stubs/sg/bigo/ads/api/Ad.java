// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.Ad, the common part of its ads. A load answers on
// the main thread: an ad for a non-empty slot id, priced at BigoAdSdk.getPrice(slotId), or an
// error for an empty one. Each ad shows once; after that it is expired.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.Function;

import sg.bigo.ads.BigoAdSdk;
import standin.Placeholder;

public abstract class Ad {
    /** Bigo's placeholder colour (orange). */
    private static final int COLOR = 0xFFE65100;
    private static int loaded;
    private final AdBid bid;
    private final String creativeId;
    private boolean expired;

    Ad(String slotId) {
        bid = new AdBid(BigoAdSdk.getPrice(slotId));
        creativeId = slotId + "-" + (++loaded);
    }

    static <T extends Ad> void load(final String slotId, final AdLoadListener<T> listener, final Function<String, T> make) {
        // No network request is made here: any non-empty slot id fills on the next main-thread
        // turn, so no-fill and network errors never reach the listener, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onError(new AdError(1001, "slot id is empty"));
            } else {
                listener.onAdLoaded(make.apply(slotId));
            }
        });
    }

    public AdBid getBid() {
        return bid;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Puts the ad on screen and uses it up; false when it cannot show (expired, or nowhere to go). */
    boolean display(ViewGroup parent, String text, Runnable onClick, Runnable onClose) {
        if (expired || parent == null) {
            return false;
        }
        expired = true;
        Placeholder.show(parent, "Bigo " + text, COLOR, onClick, onClose);
        return true;
    }

    /** Where a full-screen ad goes: over the activity in front. */
    static ViewGroup fullScreen() {
        return BigoAdSdk.frontActivity() == null ? null : Placeholder.contentOf(BigoAdSdk.frontActivity());
    }
}
