/*
 * Drives the interstitial path end to end under Robolectric against the AdServer object, which is
 * given one placement. NetIdcManager is pointed at its url, and InterstitialAdLoader builds and
 * sends the ad request. The outcome, an AdError or a KNAdInfo, lands in one shared AtomicReference
 * that waitFor polls while idling the main looper. A loaded ad is wrapped in InterstitialData and
 * InterstitialAdImpl, shown through a shell activity, and its bid win is sent. The example then
 * waits for the server to record a GET under /track, and the server is stopped in finally even
 * when a step throws or no ad arrives.
 */
package com.kwai.network.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;

import com.kwai.network.ads.server.AdServer;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.api.loader.AdLoadRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What a caller of the library does: init the network, request an interstitial from the ad server
 * (the stand-in here), show it, and send the bid result.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialExample {

    @Test
    public void requestShowAndBid() throws Exception {
        // Robolectric's log goes to stdout, so the library's Log calls print alongside the
        // example's own lines.
        ShadowLog.stream = System.out;
        AdServer server = new AdServer();
        try {
            server.setPlacement("interstitial_1", 1001, "3.2");
            System.out.println("ad server stand-in at " + server.url());

            // Set before init, because NetIdcInitRunnable resolves the host of this same
            // adServerUrl.
            NetIdcManager.adServerUrl = server.url();
            new NetIdcInitTask().init(RuntimeEnvironment.getApplication());

            Map<String, String> params = new HashMap<>();
            params.put("bidfloor", "1.0");
            params.put("bidfloorcur", "USD");
            // Written by the error callbacks and by the load callback alike, so it may hold an
            // AdError or a KNAdInfo; the instanceof check below tells them apart, and null means
            // nothing has arrived yet.
            AtomicReference<Object> outcome = new AtomicReference<>();
            // "1.0" parses to 1.0, so a request comes back; a floor such as "abc" would give null
            // and report BID_FLOOR_ERROR through this callback.
            Http.Request request = InterstitialAdLoader.INSTANCE.buildRequest("track-1",
                    new AdLoadRequest("interstitial_1", params), false, error -> {
                        outcome.set(error);
                        return Unit.INSTANCE;
                    });
            // With a null request or no registered Http service nothing is sent, waitFor gives up
            // after five seconds, and the branch below prints "no ad: null".
            InterstitialAdLoader.INSTANCE.requestAd(request, outcome::set, error -> {
                outcome.set(error);
                return Unit.INSTANCE;
            });
            waitFor(() -> outcome.get() != null);
            if (!(outcome.get() instanceof KNAdInfo)) {
                System.out.println("no ad: " + outcome.get());
                return;
            }
            KNAdInfo adInfo = (KNAdInfo) outcome.get();
            System.out.println("ad loaded: creativeId " + adInfo.creativeId + ", price " + adInfo.price);

            // The material is a Kotlin Lazy, so the HTML string is built only when something first
            // reads adResource.
            InterstitialData data = new InterstitialData("track-1", adInfo, LazyKt.lazy(() ->
                    new AdResource("<h1>Ad " + adInfo.creativeId + "</h1>")));
            InterstitialAdImpl ad = new InterstitialAdImpl(data);
            System.out.println("isReady " + ad.isReady() + ", price " + ad.getPrice());

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ad.show(host);
            // Robolectric records activities started on the host but does not launch them, so the
            // shell is built here from the intent that show started.
            AllianceEmptyShellActivity shell = Robolectric.buildActivity(AllianceEmptyShellActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // Runs the shell's posted work so its fragments are attached before they are listed.
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : shell.getFragmentManager().getFragments()) {
                System.out.println("showing " + fragment.getClass().getSimpleName() + " in "
                        + shell.getClass().getSimpleName());
            }
            System.out.println("isReady after show " + ad.isReady());

            // The ad's price beat the other bids: it won.
            ad.getBidController().sendBidWin();
            // Polls the server's recorded hits for up to five seconds instead of checking once,
            // since the tracking request need not have arrived yet.
            waitFor(() -> server.hits().stream().anyMatch(hit -> hit.startsWith("GET /track")));
            System.out.println("ad server got " + server.hits());
        } finally {
            server.stop();
        }
    }

    /**
     * Checks done every 10 ms for at most 5000 ms, idling the main looper each round so posted
     * callbacks can run. On timeout it returns without error, so callers must check the state
     * themselves.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
