/*
 * Before each test it builds a real activity, initialises PrefsStore and BigoAdSdk on it, and
 * clears Event.sent. Each listener callback becomes one short line in events, mostly the callback
 * name plus the ad unit id, so a test compares the whole ordered list in one assert.
 */
package com.syratia.manager;

import android.app.Activity;
import android.view.View;

import com.kochava.tracker.events.Event;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.g.PrefsStore;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

/** A host activity for the managers' tests, and the AdEventListener they record into. */
abstract class AdHost implements AdEventListener {
    Activity activity;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsStore.initialize(activity);
        BigoAdSdk.initialize(activity, new AdConfig.Builder().build(), () -> { });
        Event.sent.clear();
    }

    /** Taps the placeholder ad ("ad") or its Close button ("close") inside root. */
    static void tap(View root, String tag) {
        // findViewWithTag searches root and all its descendants, so root can be the window's decor
        // view. A missing tag makes this throw.
        root.findViewWithTag(tag).performClick();
    }

    public void onAdClick(AdInfo i) { events.add("click " + i.getAdUnitId()); }

    /**
     * A failure line carries the message instead of the unit id.
     */
    public void onAdFailed(AdInfo i, String message) { events.add("failed " + message); }

    public void onAdClosed(AdInfo i) { events.add("close " + i.getAdUnitId()); }

    public void onAdImpression(AdInfo i) { events.add("impression " + i.getAdUnitId()); }

    public void onRewarded(AdInfo i) { events.add("reward " + i.getAdUnitId()); }
}
