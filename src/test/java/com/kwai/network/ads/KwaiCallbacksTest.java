/*
 * Tests three small adapters by recording each call they make into calls. DownloadServiceProxy
 * forwards to whatever service ServiceLocator.downloadHolder holds. CompositeStartListener fans
 * onStart out to its children and then starts and seeks the player according to its flags.
 * OnceCallback lets only the first callback through.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** DownloadServiceProxy, CompositeStartListener and OnceCallback. */
@RunWith(RobolectricTestRunner.class)
public class KwaiCallbacksTest {
    private final List<String> calls = new ArrayList<>();

    @After
    public void clear() {
        // downloadHolder is static, so it is emptied after every test to keep one test's service
        // out of the next.
        ServiceLocator.downloadHolder.set(null);
    }

    @Test
    public void proxyForwardsToHeldService() {
        ServiceLocator.downloadHolder.set(new DownloadService() {
            public boolean download(String url, Request q, Response r) { calls.add("dl " + url); return true; }
            public void close() { calls.add("close"); }
        });
        DownloadServiceProxy proxy = new DownloadServiceProxy();
        // The proxy returns whatever the held service returns, here true.
        assertTrue(proxy.download("u", null, new DownloadService.Response() {}));
        proxy.close();
        assertEquals(List.of("dl u", "close"), calls);
    }

    @Test
    public void proxyWithoutServiceLogsAndFails() {
        // With no service held, download returns false and logs an error under the
        // KwaiAds_IDownloadService tag.
        assertFalse(new DownloadServiceProxy().download("u", null, new DownloadService.Response() {}));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("KwaiAds_IDownloadService").get(0).type);
    }

    /**
     * Stub player that records start and seek calls in order.
     */
    private final AdPlayer player = new AdPlayer() {
        public void start() { calls.add("start"); }
        public void seekTo(int p) { calls.add("seek " + p); }
    };

    @Test
    public void compositeNotifiesChildrenThenStartsAndSeeks() {
        CompositeStartListener c = new CompositeStartListener();
        c.children.add(p -> calls.add("child"));
        c.onStart(player);
        assertEquals(List.of("child"), calls);
        // Trace: with startRequested false, only the child runs. With it true and a pending seek
        // of 5, the child runs, then start, then seek 5. The pending position is then reset to 0,
        // so the third call starts again without seeking, and startRequested stays set.
        c.startRequested = true;
        c.pendingSeekPosition = 5;
        c.onStart(player);
        c.onStart(player);
        assertEquals(List.of("child", "child", "start", "seek 5", "child", "start"), calls);
        assertEquals(0, c.pendingSeekPosition);
    }

    @Test
    public void onceCallbackForwardsOnlyFirstCall() {
        OnceCallback<String, String> once = new OnceCallback<>(new StreamCallback<String, String>() {
            public void onNext() { calls.add("next"); }
            public void onAppend(String r) { calls.add("append " + r); }
            public void onComplete(String t, String r) { calls.add("complete"); }
        });
        once.onAppend("a");
        once.onNext();
        once.onAppend("b");
        once.onComplete("t", "r");
        // Only the first call, of whichever method, is forwarded; onNext, the second onAppend and
        // onComplete are all dropped.
        assertEquals(List.of("append a"), calls);
    }
}
