/*
 * Robolectric tests of bid win and loss reporting. The first test loads an ad from a local
 * AdServer through the real network code, then checks that each report hits its own track URL. The
 * second builds an ad with only a win entry and checks that a loss report logs a failure carrying
 * 1302.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import com.kwai.network.ads.server.AdServer;
import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.api.loader.AdLoadRequest;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BidControllerTest {
    /**
     * Polls every 10 ms for up to 5 seconds, draining the main looper each time so that posted
     * callbacks run. It then asserts the condition, so a timeout fails the test.
     */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void bidWinAndLoseHitTheirTrackUrls() throws Exception {
        AdServer server = new AdServer();
        try {
            server.setPlacement("p1", 7, "2.5");
            // adServerUrl must be set before the init task runs, because every request reads it.
            NetIdcManager.adServerUrl = server.url();
            new NetIdcInitTask().init(RuntimeEnvironment.getApplication());
            AtomicReference<KNAdInfo> ad = new AtomicReference<>();
            InterstitialAdLoader.INSTANCE.requestAd(InterstitialAdLoader.INSTANCE.buildRequest("t1",
                    new AdLoadRequest("p1", Collections.emptyMap()), false, e -> Unit.INSTANCE), ad::set, e -> Unit.INSTANCE);
            await(() -> ad.get() != null);
            // The material is an already-computed lazy, because only the bid controller is used
            // here.
            InterstitialAdImpl impl = new InterstitialAdImpl(new InterstitialData("t1", ad.get(), LazyKt.lazyOf(new AdResource("x"))));
            impl.getBidController().sendBidWin();
            // The track URL comes from the action type and the creativeId 7 given to setPlacement.
            await(() -> server.hits().contains("GET /track?action=1301&creativeId=7"));
            impl.getBidController().sendBidLose();
            await(() -> server.hits().contains("GET /track?action=1302&creativeId=7"));
            // Three hits: the ad request, the win track and the loss track.
            assertEquals(3, server.hits().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noMatchingTrackEntryReportsLogFailed() throws Exception {
        AdTrackInfo win = new AdTrackInfo();
        win.actionType = 1301;
        KNAdInfo info = new KNAdInfo();
        info.adTrackInfo = Collections.singletonList(win);
        // A null material is enough here, because sending a bid report never reads it.
        new BidController(new InterstitialData("t1", info, null)).sendBidLose();
        assertTrue(InterstitialAdImplTest.logged("Report", "alliance_ad_log_failed"));
        assertTrue(InterstitialAdImplTest.logged("Report", "\"msg\":\"1302\""));
    }
}
