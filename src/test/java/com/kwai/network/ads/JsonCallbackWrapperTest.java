/*
 * Checks that JsonCallbackWrapper, when called from a background thread, passes each response
 * outcome to its delegate on the main looper. deliver runs the wrapper's onSuccess on a fresh
 * thread and joins it. It then drains the main looper so that any posted delivery runs before the
 * shared got list is copied. Delegates log through record, which adds "main " or "bg " in front,
 * so each expected string checks both the outcome and the thread it arrived on.
 */
package com.kwai.network.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Looper;

import com.kwai.network.framework.adCommon.model.KNData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackWrapperTest {
    /**
     * Shared between record and deliver. deliver clears it at the start of each call, so one test
     * can call deliver several times.
     */
    final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        // NetIdcInitTask.init registers the services the network code looks up, including a
        // MainThreadExecutor, as NetIdcInitTaskTest shows.
        new NetIdcInitTask().init(RuntimeEnvironment.getApplication());
    }

    void record(String what) {
        got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "bg ") + what);
    }

    /** Hands the body to a wrapper from a background thread; what reached the delegate, and where. */
    List<String> deliver(String method, String body, Http.Callback<KNData> delegate) throws Exception {
        got.clear();
        HttpRequestImpl request = new HttpRequestImpl();
        request.method = method;
        // The response always carries code 200, so any other code the delegate sees comes from the
        // body, not from the transport.
        Thread t = new Thread(() -> new JsonCallbackWrapper<>(delegate).onSuccess(request, body, new Http.Callback.Response(200, "OK")));
        t.start();
        t.join();
        // Runs what was posted to the main looper. Without it, a delivery posted from the worker
        // thread would not have happened yet and the list would be empty.
        ShadowLooper.idleMainLooper();
        // Copied so that the next deliver's clear does not empty a list already handed back.
        return new ArrayList<>(got);
    }

    Http.Callback<KNData> json() {
        return new Http.JsonCallback<KNData>(KNData.class) {
            public void onSuccess(Http.Request r, Object data, Http.Callback.Response s) {
                // Logs the first ad's price, or "null" when the wrapper passes no data.
                record("ok " + (data == null ? null : ((KNData) data).adInfoList.get(0).price));
            }

            public void onFailure(Http.Request r, Exception e, Http.Callback.Response s) {
                record("fail " + s.code);
            }
        };
    }

    static final String AD = "{\"status\":200,\"message\":\"ok\",\"data\":{\"adInfoList\":[{\"price\":\"1.5\"}]}}";

    @Test
    public void envelopeDataReachesDelegateOnMainThread() throws Exception {
        assertEquals(asList("main ok 1.5"), deliver("POST", AD, json()));
    }

    @Test
    public void otherOutcomesReachDelegateOnMainThread() throws Exception {
        // An envelope status of 500 replaces the transport's 200. An empty body fails with the
        // transport code, and a HEAD request with no body succeeds with null data.
        assertEquals(asList("main fail 500"), deliver("POST", "{\"status\":500,\"message\":\"x\"}", json()));
        assertEquals(asList("main fail 200"), deliver("POST", "", json()));
        assertEquals(asList("main ok null"), deliver("HEAD", null, json()));
        // A body that can't be parsed fails once.
        assertEquals(asList("main fail 200"), deliver("POST", "not json", json()));
        // A plain callback is parsed through its generic type argument.
        Http.Callback<KNData> plain = new Http.Callback<KNData>() {
            public void onSuccess(Http.Request r, Object data, Http.Callback.Response s) {
                json().onSuccess(r, data, s);
            }

            public void onFailure(Http.Request r, Exception e, Http.Callback.Response s) {
                json().onFailure(r, e, s);
            }
        };
        // plain forwards to fresh json() delegates but names no class itself, so the KNData it
        // receives can only have been parsed from the KNData type argument of its anonymous class.
        assertEquals(asList("main ok 1.5"), deliver("POST", AD, plain));
    }
}
