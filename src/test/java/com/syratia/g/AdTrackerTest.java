/*
 * Reports three 0.004 impressions through AdTracker and checks that their revenue is summed into
 * one Total_Ads_Revenue_001 event. Event.sent and FirebaseAnalytics.events collect what is sent
 * and are static, so they are cleared first. The last Firebase event carries the 0.012 total, and
 * the "roas" value kept in PrefsStore is back to 0 after that report.
 */
package com.syratia.g;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
    @Test
    public void smallRevenuesAddUpToTheTotalReport() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.initialize(app);
        Event.sent.clear();
        FirebaseAnalytics.events.clear();
        for (int i = 0; i < 3; i++) {
            AdTracker.reportImpression(app, "n", "INTER", "p", "p", 0.004);
        }
        assertEquals(1, Event.sent.stream().filter(e -> e.first.equals("Total_Ads_Revenue_001")).count());
        Pair<String, Bundle> total = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("Total_Ads_Revenue_001", total.first);
        assertEquals(0.012, total.second.getDouble("value"), 1e-6);
        assertEquals(0f, PrefsStore.getInstance().getFloat("roas"), 0);
    }
}
