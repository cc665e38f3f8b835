/*
 * Handles a conversion action in three steps: it reports a click, tries to open the action's
 * landing page or deeplink, and sends a report if opening fails. That
 * alliance_open_land_page_failed report carries the failure reason plus whichever of the track id,
 * creative id, URL and deeplink are non-null.
 */
package com.kwai.network.ads;

import android.content.Context;

import com.kwai.network.sdk.api.ad.base.listener.AdInteractionListener;

import org.json.JSONObject;

public final class LandingPageFailureHandler implements ActionHandler {
    public final AdInteractionListener callback;
    public final Context context;
    public final Long creativeId;
    public final String trackId;

    public LandingPageFailureHandler(Context context, String trackId, Long creativeId, AdInteractionListener callback) {
        this.context = context;
        this.trackId = trackId;
        this.creativeId = creativeId;
        this.callback = callback;
    }

    @Override
    public void handleAction(ConversionAction action) {
        try {
            InterstitialLogger.INSTANCE.log(this.trackId, "onConversionEvent " + action.url + ' ' + action.deeplink);
            // The click is reported before the open attempt, so it fires even when opening then
            // fails.
            AdInteractionListener listener = this.callback;
            if (listener != null) {
                listener.onAdClick();
            }
            // A non-null result is the reason the landing page could not be opened.
            String failure = AdUtils.openLandingPage(this.context, action.url, action.deeplink);
            if (failure != null) {
                // Null fields are left out of the report rather than written as JSON null.
                JSONObject json = new JSONObject();
                if (this.trackId != null) {
                    json.put("track_id", this.trackId);
                }
                if (this.creativeId != null) {
                    json.put("creative_id", this.creativeId.longValue());
                }
                json.put("msg", failure);
                if (action.url != null) {
                    json.put("url", action.url);
                }
                if (action.deeplink != null) {
                    json.put("deeplink", action.deeplink);
                }
                ReportHub.reporter.report("alliance_open_land_page_failed", json);
            }
        } catch (Throwable throwable) {
            // Every throwable from the body reaches the caller unchanged, although handleAction
            // declares no checked exceptions. This includes a checked JSONException from put and
            // anything thrown by the listener or by openLandingPage.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does no check at run time. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
