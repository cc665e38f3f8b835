/*
 * Tests SplashAdManager. loadSplashAd loads both networks and calls its callback, and showSplash
 * then puts the better-priced ad into the given container and makes it visible. loadAndShow drains
 * the main looper between the two calls and starts the container as GONE, so a test can see
 * whether showing changed it. loads counts the callback and sits in an array so the lambda can
 * change it.
 */
package com.syratia.manager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.BigoAdSdk;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest extends AdHost {
    private final int[] loads = {0};

    private FrameLayout loadAndShow(String topOn, double topOnPrice, String bigo, double bigoPrice) {
        ATSDK.setEcpm(topOn, topOnPrice);
        BigoAdSdk.setPrice(bigo, bigoPrice);
        SplashAdManager manager = new SplashAdManager(activity, topOn, bigo);
        manager.loadSplashAd(0, "Game", () -> loads[0]++);
        idleMainLooper();
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        manager.showSplash(container, this);
        return container;
    }

    @Test
    public void loadsOnceAndShowsHigherPricedSplashInContainer() {
        // Bigo's 2.0 beats TopOn's 1.0 and the callback ran once. Closing removes the ad view from
        // the container.
        FrameLayout container = loadAndShow("st", 1.0, "sb", 2.0);
        assertEquals(1, loads[0]);
        assertEquals(View.VISIBLE, container.getVisibility());
        tap(container, "ad");
        tap(container, "close");
        assertEquals(asList("impression sb", "click sb", "close sb"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void tieGoesToTopOn() {
        // With equal prices, TopOn's st is shown.
        loadAndShow("st", 2.0, "sb", 2.0);
        assertEquals(asList("impression st"), events);
    }

    @Test
    public void noneLoadedFails() {
        // With both ids empty nothing loads: the callback never runs, show fails with "NO open
        // AD", and the container stays hidden.
        FrameLayout container = loadAndShow("", 0, "", 0);
        assertEquals(0, loads[0]);
        assertEquals(asList("failed NO open AD"), events);
        assertEquals(View.GONE, container.getVisibility());
    }
}
