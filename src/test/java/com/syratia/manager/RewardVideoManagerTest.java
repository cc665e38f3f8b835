/*
 * Tests RewardVideoManager's choice by price, where a tie goes to Bigo, and checks that rewards
 * come on close and how clicks are counted. loaded sets the price of each unit, preloads, and
 * drains the main looper so both loads finish before show.
 */
package com.syratia.manager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;

import com.anythink.core.api.ATSDK;
import com.kochava.tracker.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.BigoAdSdk;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest extends AdHost {
    private RewardVideoManager loaded(String topOn, double topOnPrice, String bigo, double bigoPrice) {
        ATSDK.setEcpm(topOn, topOnPrice);
        BigoAdSdk.setPrice(bigo, bigoPrice);
        RewardVideoManager manager = new RewardVideoManager(activity, topOn, bigo);
        manager.preload();
        idleMainLooper();
        return manager;
    }

    @Test
    public void higherPriceShowsTieGoesToBigoAndOneLoadedShows() {
        // Trace: 2 vs 2 ties and Bigo's rb shows, while 3 vs 2 shows TopOn's rt. With one id
        // empty, the other network's ad shows.
        loaded("rt", 2, "rb", 2).show(this);
        loaded("rt", 3, "rb", 2).show(this);
        loaded("", 0, "rb", 1).show(this);
        loaded("rt", 1, "", 0).show(this);
        assertEquals(asList("impression rb", "impression rt", "impression rb", "impression rt"), events);
    }

    @Test
    public void noAdFailsAndPreloadsAgain() {
        RewardVideoManager manager = new RewardVideoManager(activity, "rt0", "rb0");
        // The first show has nothing loaded, so it fails and starts loading. The second, with no
        // prices set, shows Bigo's rb0.
        manager.show(this);
        idleMainLooper();
        manager.show(this);
        assertEquals(asList("failed no reward ad", "impression rb0"), events);
    }

    @Test
    public void bigoRewardsOnClose() {
        loaded("", 0, "rb", 1).show(this);
        // The Bigo ad grants the reward when Close is tapped, just before the close callback.
        tap(activity.getWindow().getDecorView(), "close");
        assertEquals(asList("impression rb", "reward rb", "close rb"), events);
    }

    @Test
    public void topOnRewardsOnCloseAndClickIsReportedOncePerShownAd() {
        RewardVideoManager manager = loaded("rt", 5, "", 0);
        View screen = activity.getWindow().getDecorView();
        manager.show(this);
        // Each tap reaches the listener, but the ad_click tracking event is sent once per shown
        // ad. Two taps on the first show and one on the second give 2.
        tap(screen, "ad");
        tap(screen, "ad");
        tap(screen, "close");
        // Lets the reload after close finish, so the second show has an ad.
        idleMainLooper();
        manager.show(this);
        tap(screen, "ad");
        assertEquals(asList("impression rt", "click rt", "click rt", "reward rt", "close rt", "impression rt", "click rt"), events);
        assertEquals(2, Event.sent.stream().filter(e -> e.first.equals("ad_click")).count());
    }
}
