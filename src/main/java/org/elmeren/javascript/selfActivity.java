/*
 * Hosts the game's Android activity and connects calls from the script side to rewarded and
 * interstitial ads, analytics reporting and extra pages. onCreate stores the instance in
 * kuskData.myApp and in a static field, then initinfo creates the Facebook and Firebase loggers
 * and the ad managers, so every static entry point depends on onCreate having run first. An ad
 * request records a scene string and a start time in static fields, and the listener callbacks
 * read them back when reporting load, close, reward and failure events through Eventsour.
 * Eventsour sends each event to Firebase and Facebook and, for some codes, to the Event tracker.
 * toponVideoEvent and toponsendEvent turn numeric game events into named events, and callBackInfo
 * passes ad results back into the JavaScript runtime on the GL thread.
 */
package org.elmeren.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syratia.SdkBootstrap;
import com.syratia.manager.InterstitialAdManager;
import com.syratia.manager.RewardVideoManager;
import com.syratia.e.AdInfo;
import com.syratia.f.AdEventListener;
import com.syratia.g.Logger;
import com.kochava.tracker.events.Event;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Extends AppActivity, and nearly all of its behaviour is reached through static methods that
 * forward to the single live instance.
 */
public class selfActivity extends AppActivity {
    /**
     * Log tag shared by the ad entry points; the other methods log under their own tags.
     */
    private static final String logTag = "安卓测试";
    /**
     * Set in onCreate before initinfo runs and used by the static methods to reach the UI and GL
     * threads, so it is null until the activity has been created.
     */
    private static selfActivity selfactivity;
    /**
     * Facebook app-events logger created in facebookgugo; each analytics method logs through it
     * with a value of 1.0.
     */
    private static AppEventsLogger logger;
    /**
     * Firebase Analytics instance created in facebookgugo and used by every analytics method, so
     * none of them may run before initinfo.
     */
    private static FirebaseAnalytics mFire;
    /**
     * Wall-clock time in milliseconds of the latest ad request. Callbacks subtract it from the
     * current time to get a duration: a request at 1000 and an impression at 3500 report "2500".
     */
    private static long lastClickTime;
    /**
     * Scene of the latest ad request of either type, so a callback reports whichever scene was set
     * most recently, not necessarily the one passed with its own request.
     */
    private static String adScene = "";


    /**
     * Has an empty body, so a banner request from the game returns without doing anything.
     */
    public static void showBanner() {

    }

    /**
     * Ends the process directly with killProcess. No finish call or further lifecycle callbacks
     * run first, so anything that has not been saved is lost.
     */
    public static void ExitGame() {

        Log.e(logTag, "closeGame:离开游戏");

        // 彻底退出
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void hideBanner() {

    }


    /**
     * Always passes "2", so this path always opens YS through showWebActivity.
     */
    public static void showWeb() {
        kuskData.myApp.showWebActivity("2");

    }

    /**
     * Chooses the target by string compare: "2" opens YS and any other value opens Yu. Because
     * equals is called on page, a null page throws.
     */
    private void showWebActivity(String page) {
        Intent intent ;
        if(page.equals("2")){
            intent =new Intent(this, YS.class);
        }else{
            intent =new Intent(this, Yu.class);
        }
         startActivity(intent);
    }

    /**
     * Entry point for a rewarded video. The scene and start time are set inside the UI-thread
     * runnable, so they change only when that runnable runs, and the listener in showREward reads
     * them afterwards.
     */
    public static  void showradevido(final int scene){
        Log.e(logTag,"showVideoAd: 激励视频展示"+scene);
        selfactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //展示激励广告
                adScene = String.valueOf(scene);
                lastClickTime = System.currentTimeMillis();
                // Reaches the private showREward through the stored instance, which is the same
                // object as selfactivity once onCreate has run.
                kuskData.myApp.showREward();
            }
        });
    }

    /**
     * Entry point for an interstitial, parallel to showradevido. The scene is already a string,
     * and String.valueOf turns a null scene into the text "null".
     */
    public static void showchaqing(final String scene){
        Log.e(logTag,"showInterstAd: 插屏视频展示"+scene);
        selfactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //展示插屏广告
                adScene = String.valueOf(scene);
                lastClickTime = System.currentTimeMillis();
                // Forwards to the private showinter on the stored instance while still on the UI
                // thread.
                kuskData.myApp.showinter();

            }
        });
     }

    /**
     * Finds this process's name by matching its pid against the running processes. It returns an
     * empty string if the ActivityManager is null or no entry matches.
     */
    private String ProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();

        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * Runs the analytics setup before the ad SDK setup, then handles the WebView data directory.
     */
    public void initinfo() {
        facebookgugo();
        initgoON();


        // From API 28, WebView data cannot be shared by several processes of one app. A process
        // whose name differs from the package name gets its own suffix, and the suffix must be set
        // before any WebView is used in that process.
        if (Build.VERSION.SDK_INT>=28){
            String name = ProcessName(this);
            if (!getPackageName().equals(name)){WebView.setDataDirectorySuffix(name);}
        }

    }

    /**
     * Turns on automatic Facebook SDK initialization and completes it at once, then enables
     * app-event logging and creates the two loggers used by every analytics method.
     */
    private void facebookgugo()
    {
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        mFire = FirebaseAnalytics.getInstance(this);
        // Uses the static selfactivity, so onCreate has to assign it before initinfo is called, or
        // this would pass null.
        logger = AppEventsLogger.newLogger(selfactivity);


        Log.e(logTag,"initinfoGuge: "+"facebook初始化");


    }

/**
 * Rewarded-video manager, assigned in initgoON and null until then; showREward depends on it.
 */
public RewardVideoManager rewardAdManager;
    /**
     * Interstitial manager, assigned in initgoON and null until then; showinter depends on it.
     */
    public  InterstitialAdManager interstitialManager;

    /**
     * Starts the ad SDK with the ids held in kuskData. The callback logs the startup time in
     * milliseconds and the vpn flag it is given.
     */
    private void initgoON(){
        SdkBootstrap.init(this, kuskData.toponAppId, kuskData.toponAppKey, kuskData.bigoAppId, (spendTime, vpn) -> logu("SDK初始化完成 " + spendTime + "ms vpn:" + vpn));
        // Starts install attribution tracking with the id held in kuskData.
        SdkBootstrap.trackAttribution(this, kuskData.kochavaId);

        // Each manager gets a primary unit id and a second id from kuskData through getInstance.
        interstitialManager= InterstitialAdManager.getInstance(this, kuskData.interstitialID,kuskData.bigointer);
        rewardAdManager= RewardVideoManager.getInstance(this,kuskData.rebornreward,kuskData.bigoReward);

        // Preloads both ad types right after setup so the first show request has an ad to work
        // with.
        interstitialManager.preload();
        rewardAdManager.preload();

        logu("初始化");



    }

    public boolean  isfafang =false ;

    /**
     * Shows a rewarded video and turns each callback into Eventsour codes. On impression the game
     * is told state 1, and codes 8 and 9 report ads_r_load and ads_r_loaded with the elapsed time.
     * A close reports code 16 and the reward reports code 6. A failure reports codes 8 and 12 and
     * tells the game state 0.
     */
    private void showREward(){
        rewardAdManager.show(new AdEventListener() {
            @Override
            public void onAdImpression(final AdInfo adInfo) {
                Logger.logDebug("MainActivity Reward onAdDisplayed:" + adInfo);
                // The game's success callback is sent at impression, not in onRewarded, which
                // reports only an analytics event.
                kuskData.myApp.callBackInfo(1,"1");
                String duration = String.valueOf(System.currentTimeMillis() - lastClickTime);
                kuskData.myApp.Eventsour(8,adScene,adInfo.getAdUnitId(),null,null );
                kuskData.myApp.Eventsour(9,adScene,adInfo.getAdUnitId(), duration,null );
                //展示广告成功
            }

            @Override
            public void onAdClick(AdInfo adInfo) {
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Logger.logDebug("MainActivity Reward onAdHidden:" + adInfo);
                kuskData.myApp.Eventsour(16,adScene,adInfo.getAdUnitId() ,null,null );
                // 广告关闭成功

            }

            @Override
            public void onRewarded(final AdInfo adInfo) {
                kuskData.myApp.Eventsour(6,adScene,adInfo.getAdUnitId(),null,null );
            }

            @Override
            public void onAdFailed(AdInfo adInfo, String message) {
                Logger.logDebug("MainActivity Reward onAdDisplayFail:" + message);
                // 展示广告失败,原因码errorCode

                String duration = String.valueOf(System.currentTimeMillis() - lastClickTime);
                kuskData.myApp.Eventsour(8,adScene,adInfo.getAdUnitId(),null,null );
                // The error_code field carries adInfo.toString() rather than the message argument,
                // which is only logged above.
                kuskData.myApp.Eventsour(12,adScene,adInfo.getAdUnitId(),duration,adInfo.toString() );
                // State 0 with level "1" goes to window.callBackInfo through callBackInfo, telling
                // the script the rewarded video failed.
                kuskData.myApp.callBackInfo(0,"1");

            }
        });
    }
    /**
     * Shows an interstitial and reports its callbacks through Eventsour. Unlike the rewarded path,
     * it never calls callBackInfo, so the script gets no result for interstitials.
     */
    private void showinter(){

        interstitialManager.show(new AdEventListener() {
            @Override
            public void onAdImpression(AdInfo adInfo) {
                Logger.logDebug("MainActivity inter onAdDisplayed:" + adInfo);
                // 展示广告成功
                String duration = String.valueOf(System.currentTimeMillis() - lastClickTime);
                // Code 10 (ads_i_loaded) keeps the duration in its bundle. Code 7 (ads_i_load)
                // receives it too, but Eventsour does not put it in the bundle for that code.
                kuskData.myApp.Eventsour(10,adScene,adInfo.getAdUnitId(),duration,null );
                kuskData.myApp.Eventsour(7,adScene,adInfo.getAdUnitId(),duration,null );

            }

            @Override
            public void onAdClick(AdInfo adInfo) {
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Logger.logDebug("MainActivity inter onAdHidden:" + adInfo);
                // Code 15 (ads_i_close) stores only the scene and unit id, so the "2" and "5"
                // arguments are not reported.
                kuskData.myApp.Eventsour(15,adScene,adInfo.getAdUnitId(),"2", "5"  );
                // 广告关闭成功

            }
            @Override
            public void onRewarded(AdInfo adInfo) {
            }

            @Override
            public void onAdFailed(AdInfo adInfo, String message) {
                Logger.logDebug("MainActivity inter onAdDisplayFail:" + message);
                // 展示广告失败,原因码errorCode
                String duration = String.valueOf(System.currentTimeMillis() - lastClickTime);
                // A failure first repeats the ads_i_load report, then code 11 sends ads_i_failed
                // with the duration and the adInfo text as error_code.
                kuskData.myApp.Eventsour(7,adScene,adInfo.getAdUnitId(),duration,null );
                kuskData.myApp.Eventsour(11,adScene,adInfo.getAdUnitId() ,duration,adInfo.toString()  );

            }
        });
    }

    /**
     * Logs at error level under the tag "ceshi", so these lines show up in filtered logcat output.
     */
    private void logu(String msg){

        Log.e("ceshi", "logu: "+msg);
    }

    // 将游戏事件名映射为 Eventsour 的事件码，未知事件不上报
    public static void sendEvent(String key, String value) {
        // Maps a game event key to an Eventsour code. For example, "level_win" gives 4, so
        // Eventsour records level_end with level_name="level_win" and level=value. An unknown key
        // gives 0 and nothing is sent, while a null key throws in the switch.
        int eventCode;
        switch (key) {
            case "level_win":
                eventCode = 4;
                break;
            case "GuideCom":
                eventCode = 2;
                break;
            case "guide":
                eventCode = 1;
                break;
            case "shengji":
                eventCode = 5;
                break;
            case "level_start":
                eventCode = 3;
                break;
            default:
                eventCode = 0;
                break;
        }
        if (eventCode != 0) {
            kuskData.myApp.Eventsour(eventCode, key, value, null, null);
        }
    }

    /**
     * Sends one "ad_show" event with the same five values to the Event tracker, Firebase and
     * Facebook. It needs mFire and logger, so it must not run before the activity's onCreate.
     */
    public  static void toponVideoEvent(int event_type,int  user_id,int  user_level,int ad_scense_id)
    {

        // Milliseconds since the epoch, shared by all three destinations.
        long timestamp = new Date().getTime();//时间戳

        Log.e("测试sengent","toponVideoEvent: "+event_type+" "+user_id+" "+user_level+" "+ad_scense_id+"时间戳"+timestamp);

        Bundle bundle = new Bundle();
        kuskData.myApp.logu("game_first_open"+event_type);

        bundle.putInt("event_type", event_type);
        bundle.putLong("timestamp", timestamp);
        bundle.putInt("user_id", user_id);
        // user_level is stored with putLong here, while the other numeric fields use putInt.
        bundle.putLong("user_level", user_level);
        bundle.putInt("ad_scense_id", ad_scense_id);

        // The Event tracker gets the values as custom numbers, built separately from the Bundle
        // given to Firebase and Facebook.
        Event.buildWithEventName("ad_show").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("ad_scense_id", ad_scense_id).send();
        mFire.logEvent("ad_show", bundle);
        Log.e("ad_show","toponsendEvent:谷歌事件发送");

        logger.logEvent("ad_show",1.0,bundle);



    }



    /**
     * Turns event_type into a named event and sends the same values to the Event tracker, Firebase
     * and Facebook. The four later int arguments mean different things in each case. Types 1 to
     * 19, 21 and 22 have cases, while 20 and any other value fall to the default with an empty
     * name and a bundle without values.
     */
    public static void toponsendEvent(int event_type,int  user_id,int  user_level,int ad_scense_id,int level_id,int level_star){

        Log.e("测试sengent","toponSendEvent: "+event_type+" "+user_id+" "+user_level+" "+ad_scense_id+" "+level_id+" "+level_star);


        long timestamp = new Date().getTime();
        Bundle bundle = new Bundle();
        String eventName =null;

        switch (event_type)
        {
            // Types 1 to 4 send only event_type and timestamp, under the names given in each case.
            case 1:
                kuskData.myApp.logu("game_first_open"+event_type);
                Event.buildWithEventName("game_first_open").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).send();
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                eventName ="game_first_open";
                break;
            case 2:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                Event.buildWithEventName("1st_guide_end").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).send();
                eventName ="1st_guide_end";
                break;
            case 3:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                Event.buildWithEventName("2ed_guide_end").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).send();
                eventName ="2ed_guide_end";
                break;
            case 4:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                Event.buildWithEventName("3rd_guide_end").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).send();
                eventName ="3rd_guide_end";
                break;
            case 5:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                // For type 5, user_id carries the level id, user_level the star count,
                // ad_scense_id the user id, level_id the user level and level_star the end time.
                bundle.putInt("level_id", user_id);
                bundle.putInt("level_star", user_level);
                bundle.putInt("user_id", ad_scense_id);
                bundle.putInt("user_level", level_id);
                bundle.putInt("level_endtime", level_star);
                Event.buildWithEventName("level").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("level_id", user_id).setCustomNumberValue("level_star", user_level).setCustomNumberValue("user_id", ad_scense_id).setCustomNumberValue("user_level", level_id).setCustomNumberValue("level_endtime", level_star).send();

                eventName ="level";
                break;
            case 6:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("medication_type", user_level);
                bundle.putInt("level_id", ad_scense_id);
                bundle.putInt("user_level", level_id);
                Event.buildWithEventName("using_medication").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("medication_type", user_level).setCustomNumberValue("level_id", ad_scense_id).setCustomNumberValue("user_level", level_id).send();

                eventName= "using_medication";
                break;
            case 7:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("level_id", user_id);
                bundle.putInt("user_level", user_level);
                Event.buildWithEventName("user_level_up").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("level_id", user_id).setCustomNumberValue("user_level", user_level).send();

                eventName="user_level_up";
                break;
            case 8:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("level_id", user_id);
            bundle.putInt("user_level", user_level);
            bundle.putInt("partner_id", ad_scense_id);
                // The Event tracker receives this value as "user_id", while the bundle above
                // stores it as "level_id".
                Event.buildWithEventName("unlock_partner").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("partner_id", ad_scense_id).send();

                eventName="unlock_partner";
                break;
            case 9:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                bundle.putInt("partner_id", ad_scense_id);
                bundle.putInt("partner_level", level_id);
                Event.buildWithEventName("partner_level_up").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("partner_id", ad_scense_id).setCustomNumberValue("partner_level", level_id).send();

                eventName="partner_level_up";
                break;
            case 10:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                bundle.putInt("partner_id", ad_scense_id);
                bundle.putInt("partner_level", level_id);
                Event.buildWithEventName("reset_partner").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("partner_id", ad_scense_id).setCustomNumberValue("partner_level", level_id).send();
                eventName="reset_partner";
                break;
            case 11:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                bundle.putInt("base_level", ad_scense_id);
                Event.buildWithEventName("base_level_up").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("base_level", ad_scense_id).send();
                eventName="base_level_up";
                break;
            case 12:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);


                Event.buildWithEventName("recast_equipment").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).send();
                eventName="recast_equipment";
                break;
            case 13:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                Event.buildWithEventName("sell_equipment").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).send();

                eventName="sell_equipment";
                break;
            case 14:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                bundle.putInt("chest_level", ad_scense_id);
                Event.buildWithEventName("open_chest").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("chest_level", ad_scense_id).send();
                eventName="open_chest";
                break;
            case 15:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("reward_stage", user_level);
                Event.buildWithEventName("daily_sign_in").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("reward_stage", user_level).send();
                eventName="daily_sign_in";
                break;
            case 16:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("reward_stage", ad_scense_id);
                // The Event tracker also receives user_level here, which the bundle for this case
                // does not include.
                Event.buildWithEventName("get_stars_reward").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("reward_stage", ad_scense_id).send();
                eventName="get_stars_reward";
                break;
            case 17:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("reward_stage", user_level);
                Event.buildWithEventName("online_reward").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("reward_stage", user_level).send();
                eventName="online_reward";
                break;
            case 18:

                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                bundle.putInt("user_id", user_id);
                bundle.putInt("reward_type", user_level);
                bundle.putInt("reward_stage", ad_scense_id);
                Event.buildWithEventName("daily_gift").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("reward_type", user_level).setCustomNumberValue("reward_stage", ad_scense_id).send();
                eventName="daily_gift";
                break;
            case 19:
            kuskData.myApp.logu("game_first_open"+event_type);
            bundle.putInt("event_type", event_type);
            bundle.putLong("timestamp", timestamp);
            bundle.putInt("user_id", user_id);
            bundle.putInt("user_level", user_level);
            Event.buildWithEventName("lucky_draw").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).send();
            eventName="lucky_draw";
            break;
            case 21:
                kuskData.myApp.logu("game_first_open"+event_type);
            bundle.putInt("event_type", event_type);
            bundle.putLong("timestamp", timestamp);
            // Example for type 21: a call (21, 7, 1001, 12, 30, 0) sends level_start with
            // level_id=7, user_id=1001, user_level=12 and main_role_level=30.
            bundle.putInt("level_id", user_id);
            bundle.putInt("user_id", user_level);
            bundle.putInt("user_level", ad_scense_id);
            bundle.putInt("main_role_level", level_id);
                Event.buildWithEventName("level_start").setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("level_id", user_id).setCustomNumberValue("user_id", user_level).setCustomNumberValue("user_level", ad_scense_id).setCustomNumberValue("main_role_level", level_id).send();
            eventName="level_start";
            break;
            case 22:
                kuskData.myApp.logu("game_first_open"+event_type);
                bundle.putInt("event_type", event_type);
                bundle.putLong("timestamp", timestamp);
                // The event name is built from level_id, so level_id 5 gives
                // "first_finished_level_5" and each level gets its own event name.
                eventName="first_finished_level_"+  level_id;
                bundle.putInt("user_id", user_id);
                bundle.putInt("user_level", user_level);
                bundle.putInt("main_role_level", ad_scense_id);
                Event.buildWithEventName(eventName).setCustomNumberValue("event_type", event_type).setCustomNumberValue("timestamp",  timestamp).setCustomNumberValue("user_id", user_id).setCustomNumberValue("user_level", user_level).setCustomNumberValue("main_role_level", ad_scense_id).send();
                break;
            default:
                // No Event tracker call is made here, but Firebase and Facebook below still get a
                // call with the empty name.
                eventName ="";
        }
        if (eventName !=null){
            mFire.logEvent(eventName, bundle);
            Log.e("kmks","toponsendEvent:谷歌事件发送");
        }
        // Facebook gets each event with a value of 1.0 and the same bundle that Firebase received.
        logger.logEvent(eventName,1.0,bundle);
        Log.e("TAG","toponSendEvent: 0测试完"+eventName);

    }

    /**
     * Turns an event code into a name and a bundle, then always sends them to Firebase and
     * Facebook. Two flags choose the Event tracker form: isanalytics sends only scene and
     * adUnitId, and isanalyticsr also sends duration and error_code. Codes 6, 7, 8 and 13 to 16
     * take the short form, 9 to 12 the full one, and 1 to 5, 17, 18 and unknown codes skip the
     * tracker.
     */
    public  void Eventsour(int eventCode,String step,String stepname,String reason,String type){

        String eventName = "";
        Bundle bundle = new Bundle();
        // Starts true, so any case that does not clear it gets the short tracker form.
        boolean isanalytics = true;
        boolean isanalyticsr = false;
        switch (eventCode)
        {
            // Codes 1, 2, 17 and 18 send an empty bundle, since only the name is set.
            case 1:
                eventName = "tutorial_begin";
                isanalytics = false;
                break;
            case 2:
                eventName = "tutorial_complete";
                isanalytics = false;
                break;
            case 3:
                // For codes 3 to 5, step becomes level_name and stepname becomes level; sendEvent
                // passes the key and value here.
                bundle.putString("level_name", step);
                bundle.putString("level", stepname  );
                eventName = "level_start";
                isanalytics =false;
                break;
            case 4:
                bundle.putString("level_name", step);
                bundle.putString("level", stepname  );
                eventName = "level_end";
                isanalytics =false;
                break;
            case 5:
                bundle.putString("level_name", step);
                bundle.putString("level", stepname  );
                eventName = "level_up";
                isanalytics =false;
                break;
            case 6:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_r_rewarded";
                break;
            case 7:

                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_i_load";
                break;
            case 8:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_r_load";
                break;
            case 9:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                bundle.putString("duration", reason);
                // Example: a call (9, "3", "unit", "2500", null) gives ads_r_loaded with scene
                // "3", adUnitId "unit" and duration "2500", and the tracker gets a null
                // error_code.
                eventName = "ads_r_loaded";
                isanalytics =false;
                isanalyticsr =true;
                break;
            case 10:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                bundle.putString("duration", reason);
                eventName = "ads_i_loaded";
                isanalytics =false;
                isanalyticsr =true;
                break;
            case 11:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                bundle.putString("duration", reason );
                bundle.putString("error_code", type  );
                eventName = "ads_i_failed";
                isanalytics =false;
                isanalyticsr =true;
                break;
            case 12:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                bundle.putString("duration", reason );
                bundle.putString("error_code", type  );
                eventName = "ads_r_failed";
                isanalytics =false;
                isanalyticsr =true;
                break;
            case 13:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );

                eventName = "ads_i_clk";
                break;
            case 14:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_r_clk";
                break;
            case 15:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_i_close";
                break;
            case 16:
                bundle.putString("scene", step);
                bundle.putString("adUnitId", stepname  );
                eventName = "ads_r_close";
                break;
            case 17:
                eventName = "tutorial_{1}_step";
                isanalytics = false;
                break;
            case 18:
                eventName = "tutorial_{2}_step";
                isanalytics  = false;
                break;
            // An unknown code leaves the name empty, and that empty name is still passed to
            // Firebase and Facebook below.
            default: eventName = "";
                isanalytics = false;

        }
        mFire.logEvent(eventName, bundle);
        logger.logEvent(eventName,1.0,bundle);
        // Clearing isanalytics in the cases that set isanalyticsr keeps an event from being sent
        // to the tracker in both forms.
        if (isanalyticsr)
            Event.buildWithEventName(eventName).setCustomStringValue("scene", step).setCustomStringValue("adUnitId", stepname  ).setCustomStringValue("duration",reason ).setCustomStringValue("error_code",type  ).send();

        if (isanalytics)
            Event.buildWithEventName(eventName).setCustomStringValue("scene", step).setCustomStringValue("adUnitId", stepname  ).send();

    }
    /**
     * Calls window.callBackInfo in the script engine with both values as quoted strings; for
     * example (1, "1") evaluates window.callBackInfo("1","1"). The call is posted to the GL thread
     * so the JavaScript runs there.
     */
    public void callBackInfo(final int stateiinfo,final String level) {
        selfactivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String js = "window.callBackInfo(\"" + stateiinfo + "\",\"" + level+ "\")";
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both static references are set before initinfo because facebookgugo reads selfactivity
        // and the static entry points reach instance methods through kuskData.myApp.
        kuskData.myApp=this;
        selfactivity = this;

        initinfo();


    }


}
