/*
 * Launches the activity named by the app's launcher intent and calls selfActivity's static entry
 * points. Each test then checks which ad was shown, what script went back to the game, and what
 * each analytics sink received. FirebaseAnalytics.events, AppEventsLogger.events and Event.sent
 * collect the events, and Cocos2dxJavascriptJavaBridge.getScripts() collects the evaluated script.
 * newProcess clears the singletons and these lists before each test, so every launch starts like a
 * fresh process.
 */
package org.elmeren.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Event;
import com.syratia.g.Logger;
import com.syratia.g.PrefsStore;
import com.syratia.manager.InterstitialAdManager;
import com.syratia.manager.RewardVideoManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import sg.bigo.ads.BigoAdSdk;

/** The app started through its launcher intent, then driven by the game script's static calls. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // Clears each singleton's private static instance field by reflection; without this, a
        // manager or tracker built in an earlier test would be reused. Stored SharedPreferences
        // are not cleared.
        for (Class<?> c : asList(InterstitialAdManager.class, RewardVideoManager.class, Tracker.class, PrefsStore.class)) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        FirebaseAnalytics.events.clear();
        AppEventsLogger.events.clear();
        Event.sent.clear();
        Cocos2dxJavascriptJavaBridge.getScripts().clear();
    }

    /**
     * Fails if the launcher intent names another activity. Draining the main looper lets start-up
     * work, such as SDK init and the preloads, finish before the test goes on.
     */
    private selfActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(selfActivity.class.getName(), launcher.getComponent().getClassName());
        selfActivity activity = Robolectric.buildActivity(selfActivity.class, launcher).setup().get();
        idleMainLooper();
        return activity;
    }

    private static List<String> names(List<Pair<String, Bundle>> events) {
        return events.stream().map(e -> e.first).collect(Collectors.toList());
    }

    /**
     * Returns the bundle of the last event with that name, or null if there is none.
     */
    private static Bundle last(List<Pair<String, Bundle>> events, String name) {
        Bundle found = null;
        for (Pair<String, Bundle> e : events) if (e.first.equals(name)) found = e.second;
        return found;
    }

    /**
     * Scripts are evaluated on the GL thread, so once a task queued there after them has run, they
     * are done. Waits at most 5 seconds.
     */
    private static List<String> scriptsAfterGlThread(selfActivity activity) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        activity.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return Cocos2dxJavascriptJavaBridge.getScripts();
    }

    /**
     * The placeholder's text starts with the name of the network that served it, which the asserts
     * below rely on.
     */
    private static String shownAd(selfActivity activity) {
        return ((TextView) activity.getWindow().getDecorView().findViewWithTag("ad")).getText().toString();
    }

    @Test
    public void startInitsSdksAndPreloadsBothManagers() {
        // Logger.enabled is static. Turning it on makes the app's log lines reach ShadowLog, and
        // it is turned off again at the end.
        Logger.enabled = true;
        selfActivity activity = launch();
        assertSame(activity, kuskData.myApp);
        assertNotNull(PrefsStore.getInstance());
        assertSame(activity, BigoAdSdk.frontActivity());
        assertTrue(Tracker.getInstance().getInstallAttribution().isRetrieved());
        List<String> logs = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.contains("init appId=" + kuskData.toponAppId));
        assertTrue(logs.stream().anyMatch(l -> l.startsWith("logu: SDK初始化完成")));
        // Even with null arguments, getInstance returns the manager the activity created, so it
        // hands back the existing singleton.
        assertSame(activity.interstitialManager, InterstitialAdManager.getInstance(null, null, null));
        // Both managers have preloaded from both networks during launch.
        assertTrue(logs.containsAll(asList("bigo interstitial load success", "topon onInterstitialAdLoaded",
                "bigo reward load success", "topon reward onRewardedVideoAdLoaded")));
        Logger.enabled = false;
    }

    @Test
    public void rewardedShowsHigherPriceAndCallsBackTheGame() throws Exception {
        // TopOn's eCPM of 5 beats Bigo's 2. The impression value is the eCPM divided by 1000, so 5
        // gives 0.005.
        ATSDK.setEcpm(kuskData.rebornreward, 5);
        BigoAdSdk.setPrice(kuskData.bigoReward, 2);
        selfActivity activity = launch();
        selfActivity.showradevido(3);
        idleMainLooper();
        assertTrue(shownAd(activity).startsWith("TopOn"));
        // The game gets "1" first here and "0" in the failure case below.
        assertEquals(asList("window.callBackInfo(\"1\",\"1\")"), scriptsAfterGlThread(activity));
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJsBridge").get(0).msg.startsWith("evalString on GLThread"));
        assertEquals(0.005, last(FirebaseAnalytics.events, "ad_impression").getDouble("value"), 1e-9);
        // The scene passed to showradevido is reported as a string.
        assertEquals("3", last(FirebaseAnalytics.events, "ads_r_loaded").getString("scene"));
        assertTrue(names(AppEventsLogger.events).contains("ad_impression"));
        assertEquals(0.005, last(Event.sent, "ad_impression").getDouble("price"), 1e-9);
        View screen = activity.getWindow().getDecorView();
        screen.findViewWithTag("ad").performClick();
        screen.findViewWithTag("ad").performClick();
        screen.findViewWithTag("close").performClick();
        // Two taps on the ad give a single game_ad_click event, and the reward event comes before
        // close.
        assertEquals(asList("ad_impression", "ads_r_load", "ads_r_loaded", "game_ad_click", "ads_r_rewarded", "ads_r_close"),
                names(FirebaseAnalytics.events));
    }

    @Test
    public void rewardedWithoutAdFailsAndTellsTheGame() throws Exception {
        String topOn = kuskData.rebornreward, bigo = kuskData.bigoReward;
        // Empty unit ids leave no ad to load. The ids are static fields, so they are restored in
        // finally for later tests.
        kuskData.rebornreward = kuskData.bigoReward = "";
        try {
            selfActivity activity = launch();
            selfActivity.showradevido(4);
            idleMainLooper();
            assertEquals(asList("window.callBackInfo(\"0\",\"1\")"), scriptsAfterGlThread(activity));
            assertEquals(asList("ads_r_load", "ads_r_failed"), names(FirebaseAnalytics.events));
        } finally {
            kuskData.rebornreward = topOn;
            kuskData.bigoReward = bigo;
        }
    }

    @Test
    public void interstitialShowsReportsAndCloses() {
        // Bigo's 3 beats TopOn's 1, so Bigo shows and the impression price is 3 / 1000 = 0.003.
        ATSDK.setEcpm(kuskData.interstitialID, 1);
        BigoAdSdk.setPrice(kuskData.bigointer, 3);
        selfActivity activity = launch();
        selfActivity.showchaqing("boss");
        idleMainLooper();
        assertTrue(shownAd(activity).startsWith("Bigo"));
        View screen = activity.getWindow().getDecorView();
        screen.findViewWithTag("ad").performClick();
        screen.findViewWithTag("close").performClick();
        assertEquals(asList("ad_impression", "ads_i_loaded", "ads_i_load", "game_ad_click", "ads_i_close"),
                names(FirebaseAnalytics.events));
        // The scene passed to showchaqing is reported with the close.
        assertEquals("boss", last(FirebaseAnalytics.events, "ads_i_close").getString("scene"));
        assertEquals(0.003, last(Event.sent, "ad_impression").getDouble("price"), 1e-9);
        assertTrue(names(Event.sent).contains("ad_click"));
    }

    @Test
    public void gameEventsReachAllSinks() {
        launch();
        // level_start goes to Firebase and AppEventsLogger but not to Event.sent. The TopOn calls
        // produce game_first_open and ad_show in all three sinks, and toponVideoEvent's second
        // argument, 11, is sent as user_id.
        selfActivity.sendEvent("level_start", "7");
        selfActivity.toponsendEvent(1, 0, 0, 0, 0, 0);
        selfActivity.toponVideoEvent(2, 11, 5, 9);
        assertEquals(asList("level_start", "game_first_open", "ad_show"), names(FirebaseAnalytics.events));
        assertEquals("7", last(FirebaseAnalytics.events, "level_start").getString("level"));
        assertEquals(asList("level_start", "game_first_open", "ad_show"), names(AppEventsLogger.events));
        assertEquals(asList("game_first_open", "ad_show"), names(Event.sent));
        assertEquals(11, last(Event.sent, "ad_show").getDouble("user_id"), 0);
    }

    @Test
    public void showWebOpensPrivacyPage() throws Exception {
        launch();
        // showWeb starts the YS activity, which is then built from that intent; the first child of
        // its content view is the WebView.
        selfActivity.showWeb();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(YS.class.getName(), next.getComponent().getClassName());
        YS page = Robolectric.buildActivity(YS.class, next).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy.html", url);
        // The asset behind the URL must exist in the app's assets.
        assertNotNull(app.getAssets().open(url.substring("file:///android_asset/".length())));
    }

    @Test
    public void exitGameKillsTheProcess() {
        launch();
        selfActivity.ExitGame();
        // ExitGame kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void attributionIsStoredWithInstallSiteFallback() throws Exception {
        // Opened before any launch and read after each one; stored values outlive newProcess.
        SharedPreferences prefs = app.getSharedPreferences("", 0);
        // First run: network and the partner campaign fields are stored unchanged, and ATTRIBUTED
        // is set.
        Tracker.getInstance().setAttribution(new JSONObject()
                .put("network", "adnet").put("partner_campaign_id", "c1").put("partner_campaign_name", "spring"));
        launch();
        assertTrue(prefs.getBoolean("ATTRIBUTED", false));
        assertEquals(asList("adnet", "c1", "spring"), asList(prefs.getString("MEDIA_SOURCE_NAME", null),
                prefs.getString("MEDIA_CAMPAIGN_ID", null), prefs.getString("MEDIA_CAMPAIGN_NAME", null)));

        newProcess();
        // Second process: the campaign id and name inside the install_site JSON are stored in
        // place of partner_campaign_id, so c3 and autumn win over c2.
        Tracker.getInstance().setAttribution(new JSONObject().put("network", "other").put("partner_campaign_id", "c2")
                .put("install_site", "{\"campaignid\":\"c3\",\"campaign_name\":\"autumn\"}"));
        launch();
        assertEquals(asList("other", "c3", "autumn"), asList(prefs.getString("MEDIA_SOURCE_NAME", null),
                prefs.getString("MEDIA_CAMPAIGN_ID", null), prefs.getString("MEDIA_CAMPAIGN_NAME", null)));
    }
}
