/*
 * Robolectric tests of InterstitialAdImpl. The first follows show from the host activity through
 * the shell activity and its fragment to the loaded HTML and the Close button. The second checks
 * readiness before and after showing, and that a repeated show is flagged but still launches the
 * shell. The helpers build InterstitialData with creativeId 7 and check logged text under
 * "KwaiAds_"-prefixed tags.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdImplTest {
    static InterstitialData data(String html) {
        KNAdInfo info = new KNAdInfo();
        info.creativeId = 7L;
        return new InterstitialData("t1", info, LazyKt.lazyOf(new AdResource(html)));
    }

    static boolean logged(String tag, String text) {
        // Report messages are logged under tags such as "KwaiAds_Report", and this helper matches
        // on a substring of the message.
        return ShadowLog.getLogsForTag("KwaiAds_" + tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void showOpensShellWithFragmentShowingMaterial() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdImpl(data("<p>ad</p>")).show(host);
        assertTrue(logged("Report", "alliance_page_show_start"));
        AllianceEmptyShellActivity shell = Robolectric.buildActivity(AllianceEmptyShellActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the committed fragment transaction run before the fragment
        // is read.
        ShadowLooper.idleMainLooper();
        Fragment fragment = shell.getFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof KwaiInterstitialFragment);
        ViewGroup root = (ViewGroup) fragment.getView();
        // Child 0 is the WebView, because the fragment adds it before the Close button.
        assertEquals("<p>ad</p>", shadowOf((WebView) root.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        // Child 1 is the Close button, and clicking it must finish the shell.
        root.getChildAt(1).performClick();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void readyOnlyBeforeFirstShowWithMaterial() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdImpl ad = new InterstitialAdImpl(data("<p>ad</p>"));
        assertTrue(ad.isReady());
        ad.show(host);
        assertFalse(ad.isReady());
        assertFalse(ad.interstitialData.showRepeated);
        // A second show sets showRepeated but still starts an activity, as the two started intents
        // below show.
        ad.show(host);
        assertTrue(ad.interstitialData.showRepeated);
        assertNotNull(shadowOf(host).getNextStartedActivity());
        assertNotNull(shadowOf(host).getNextStartedActivity());
        // Empty HTML makes the ad not ready even before any show.
        assertFalse(new InterstitialAdImpl(data("")).isReady());
    }
}
