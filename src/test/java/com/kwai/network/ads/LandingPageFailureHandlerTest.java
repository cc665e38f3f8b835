/*
 * Tests LandingPageFailureHandler, which on a conversion action tries the deeplink first, then the
 * landing URL, and reports a failure only when neither can be opened. resolvable teaches
 * Robolectric's package manager that an ACTION_VIEW intent for a URI has an activity. opened reads
 * back the URI of the next activity started. The counter lambda given to the handler is bumped on
 * every handled action, whether or not anything opened.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingPageFailureHandlerTest {
    final Application app = RuntimeEnvironment.getApplication();
    int clicks;
    final LandingPageFailureHandler handler = new LandingPageFailureHandler(app, "t1", 7L, () -> clicks++);

    /**
     * Only URIs registered here resolve; any other view intent finds no activity.
     */
    void resolvable(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "Browser";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    Uri opened() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started.
        return next == null ? null : next.getData();
    }

    @Test
    public void opensDeeplinkElseUrl() {
        resolvable("app://ad");
        resolvable("http://land/page");
        handler.handleAction(new ConversionAction("http://land/page", "app://ad"));
        assertEquals(Uri.parse("app://ad"), opened());
        handler.handleAction(new ConversionAction("http://land/page", "none://x"));
        assertEquals(Uri.parse("http://land/page"), opened());
        assertEquals(2, clicks);
        // InterstitialAdImplTest.logged looks for a Report log entry with that event name; none
        // may be written when something opened.
        assertFalse(InterstitialAdImplTest.logged("Report", "alliance_open_land_page_failed"));
    }

    @Test
    public void reportsFailureWhenNothingOpens() {
        // A null deeplink and an unregistered URL leave nothing to open. The click is still
        // counted and the failure report is logged.
        handler.handleAction(new ConversionAction("http://land/page", null));
        assertEquals(1, clicks);
        assertNull(opened());
        assertTrue(InterstitialAdImplTest.logged("Report", "alliance_open_land_page_failed"));
    }
}
