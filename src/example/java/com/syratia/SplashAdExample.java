/*
 * Runs a splash ad through SplashAdManager under Robolectric, with the two ad networks' bids fixed
 * beforehand. The SDKs are started, each unit gets its price, and loadSplashAd asks both networks;
 * idling the main looper then delivers their answers. showSplash puts the chosen ad into the
 * container. Clicking the views tagged "ad" and "close" drives the click and close events to the
 * listener, whose calls are printed.
 */
package com.syratia;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.g.Logger;
import com.syratia.manager.SplashAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import sg.bigo.ads.BigoAdSdk;

/**
 * Shows a splash ad as a caller would: start the ad SDKs, load a splash ad from TopOn and Bigo, show
 * the better-paid one in a container on an activity, then tap it and close it. Prints what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdExample {
    @Test
    public void loadAndShowSplash() {
        ShadowLog.stream = System.out;
        Logger.enabled = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is the activity's content view, so whatever showSplash adds to it sits in
        // the activity's hierarchy.
        activity.setContentView(container);

        SdkBootstrap.init(activity, "topon_app_id", "topon_app_key", "bigo_app_id",
                (ms, vpn) -> System.out.println("ad SDKs started in " + ms + " ms, vpn " + vpn));
        // What the stand-in networks bid for these units.
        ATSDK.setEcpm("topon_splash", 1.5);
        // With 1.5 against 2.5, the second unit's ad is the one expected to show.
        BigoAdSdk.setPrice("bigo_splash", 2.5);

        SplashAdManager splash = new SplashAdManager(activity, "topon_splash", "bigo_splash");
        splash.loadSplashAd(0, "Example Game", () -> System.out.println("splash loaded"));
        // Both networks answer on the main thread; once both have, the better-paid one shows.
        ShadowLooper.idleMainLooper();
        splash.showSplash(container, new AdEventListener() {
            public void onAdImpression(AdInfo adInfo) { System.out.println("impression " + adInfo); }

            public void onAdClick(AdInfo adInfo) { System.out.println("click " + adInfo); }

            public void onAdClosed(AdInfo adInfo) { System.out.println("closed " + adInfo); }

            public void onAdFailed(AdInfo adInfo, String message) { System.out.println("failed: " + message); }

            public void onRewarded(AdInfo adInfo) { }
        });

        System.out.println("user taps the ad, then Close");
        // findViewWithTag returns null when no view has the tag, so these clicks need showSplash
        // to have added both views.
        container.findViewWithTag("ad").performClick();
        container.findViewWithTag("close").performClick();
        System.out.println("views left in the container: " + container.getChildCount());
    }
}
