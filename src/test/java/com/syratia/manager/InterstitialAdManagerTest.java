/*
 * Tests how InterstitialAdManager chooses between a TopOn and a Bigo ad by price. loaded sets each
 * network's price for a unit id, builds the manager and preloads. It then drains the main looper
 * so both loads finish before show.
 */
package com.syratia.manager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.BigoAdSdk;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest extends AdHost {
    private InterstitialAdManager loaded(String topOn, double topOnPrice, String bigo, double bigoPrice) {
        ATSDK.setEcpm(topOn, topOnPrice);
        BigoAdSdk.setPrice(bigo, bigoPrice);
        InterstitialAdManager manager = new InterstitialAdManager(activity, topOn, bigo);
        manager.preload();
        idleMainLooper();
        return manager;
    }

    @Test
    public void higherPriceShowsTieGoesToTopOnAndOneLoadedShows() {
        // Trace: 2 vs 2 is a tie and TopOn's it shows, while 2 vs 3 shows Bigo's ib. With one id
        // empty, the other network's ad shows.
        loaded("it", 2, "ib", 2).show(this);
        loaded("it", 2, "ib", 3).show(this);
        loaded("", 0, "ib", 1).show(this);
        loaded("it", 1, "", 0).show(this);
        assertEquals(asList("impression it", "impression ib", "impression ib", "impression it"), events);
    }

    @Test
    public void noAdFailsAndPreloadsAgain() {
        InterstitialAdManager manager = new InterstitialAdManager(activity, "it0", "ib0");
        // Showing before any load reports the failure and starts loading. After the looper is
        // drained, the second show, with no prices set, shows TopOn's it0.
        manager.show(this);
        idleMainLooper();
        manager.show(this);
        assertEquals(asList("failed no interstitial ad", "impression it0"), events);
    }
}
