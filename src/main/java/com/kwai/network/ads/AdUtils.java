/*
 * Stateless helpers, apart from one cached thread pool shared by every executeAsync call.
 * openLandingPage tries the deeplink before the url and hands each to startView. startView starts
 * an activity only after the package manager resolves one.
 */
package com.kwai.network.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small helpers shared across the library.
 */
public final class AdUtils {
    /**
     * A cached pool reuses idle threads and creates a new one when none is free, so tasks do not
     * wait behind each other.
     */
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool();

    private AdUtils() {
    }

    /** Runs the task on a background thread. */
    public static void executeAsync(Runnable task) {
        ASYNC.execute(task);
    }

    /** A log tag made from the name, with the library's prefix. */
    public static String buildTag(String name) {
        return "KwaiAds_" + name;
    }

    /** True when the ad's material is there to be shown. */
    public static boolean isAdReady(String scene, AdResource resource) {
        boolean ready = resource != null && !TextUtils.isEmpty(resource.html);
        if (!ready) {
            AdLogger.info(scene, "ad material not ready");
        }
        return ready;
    }

    /**
     * Opens the deeplink, else the url, in an app that takes it. Returns null when it did, and the
     * reason when it could not.
     */
    public static String openLandingPage(Context context, String url, String deeplink) {
        if (!TextUtils.isEmpty(deeplink) && startView(context, deeplink)) {
            return null;
        }
        if (!TextUtils.isEmpty(url) && startView(context, url)) {
            return null;
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(deeplink)) {
            return "no url or deeplink";
        }
        // Reached when at least one target was given but none opened. A deeplink d and url u give
        // "no app can open d or u", while an empty deeplink names only the url.
        return "no app can open " + (TextUtils.isEmpty(deeplink) ? url : deeplink + " or " + url);
    }

    private static boolean startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An unresolved intent and an ActivityNotFoundException both end as false, so callers see
        // only the boolean.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
