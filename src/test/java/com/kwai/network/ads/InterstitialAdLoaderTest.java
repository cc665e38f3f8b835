/*
 * Robolectric tests of InterstitialAdLoader against a local AdServer. load builds and sends one
 * request, then drains the main looper until the first outcome, an ad or an AdError, is recorded.
 * The tests check that outcomes arrive on the main thread, that the ad's fields and track URLs are
 * parsed and stored in DataStorage, and which AdError each kind of failure ends in.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import android.os.Looper;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.ads.server.AdServer;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.api.loader.AdLoadRequest;
import com.kwai.network.sdk.constant.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
    AdServer server;
    final List<Object> got = new ArrayList<>();
    boolean onMain = true;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        server.setPlacement("p1", 7, "2.5");
        NetIdcManager.adServerUrl = server.url();
        // A fresh server and init before each test keep server.hits() limited to that test's
        // requests.
        new NetIdcInitTask().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void record(Object o) {
        // onMain stays true only if every recorded outcome, from any of the requests, arrived on
        // the main looper.
        onMain &= Looper.myLooper() == Looper.getMainLooper();
        got.add(o);
    }

    /** Requests an ad; the first outcome (ad or AdError) once it reached the main thread. */
    Object load(String placementId, String bidFloor) throws Exception {
        got.clear();
        Map<String, String> params = new HashMap<>();
        params.put("bidfloor", bidFloor);
        Function1<AdError, Unit> onError = e -> {
            record(e);
            return Unit.INSTANCE;
        };
        Http.Request request = InterstitialAdLoader.INSTANCE.buildRequest("t1", new AdLoadRequest(placementId, params), false, onError);
        InterstitialAdLoader.INSTANCE.requestAd(request, this::record, onError);
        // Waits up to 5 seconds in 10 ms steps, idling the main looper so callbacks posted to it
        // run. If nothing arrives, got.get(0) throws.
        for (long end = System.currentTimeMillis() + 5000; got.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        return got.get(0);
    }

    @Test
    public void requestAdDeliversAdOnMainThreadAndStoresIt() throws Exception {
        KNAdInfo ad = (KNAdInfo) load("p1", "1.0");
        assertTrue(onMain);
        assertEquals("2.5", ad.price);
        assertEquals(1302, ad.adTrackInfo.get(1).actionType);
        // The win track URL points back at the same server, with action 1301 and creativeId 7.
        assertEquals(server.url() + "/track?action=1301&creativeId=7", ad.adTrackInfo.get(0).adTrackUrl.get(0).url);
        // Loading also stores the ad's JSON under "knAdInfo", where creativeId reads back as 7.
        assertEquals(7, ServiceManager.get(DataStorage.class).get("knAdInfo").getLong("creativeId"));
    }

    @Test
    public void errorsEndInTheirAdError() throws Exception {
        // "cheap" is not a number, so the request fails with BID_FLOOR_ERROR before anything is
        // sent.
        assertSame(AdError.BID_FLOOR_ERROR, load("p1", "cheap"));
        // The server has no ad for an unknown placement, so the outcome is NO_FILL.
        assertSame(AdError.NO_FILL, load("unknown", ""));
        // The stand-in answers HTTP 400 to an impression without a placement.
        assertEquals(AdError.REQUEST_ERROR.code, ((AdError) load(null, "")).code);
        // Every outcome across the three loads reached the main thread.
        assertTrue(onMain);
        // Only the last two were sent.
        assertEquals(2, server.hits().size());
    }
}
