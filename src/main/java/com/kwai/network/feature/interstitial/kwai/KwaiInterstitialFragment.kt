/*
 * Builds the interstitial page in code. It looks up the InterstitialData whose key comes in the
 * fragment arguments, logs a page show, and loads the material's HTML into a full-size WebView
 * with a Close button over its top end corner. Because the shell activity hosts the fragment,
 * finishing that activity dismisses the ad.
 */
package com.kwai.network.feature.interstitial.kwai

import android.app.Fragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout

import com.kwai.network.ads.InterstitialDataStore
import com.kwai.network.ads.InterstitialLogger

/**
 * Shows the material of the InterstitialData stored under key_interstitial_data full screen, with
 * a Close button that finishes the activity.
 */
@Suppress("DEPRECATION")
class KwaiInterstitialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        // Missing arguments give a null key, and whatever InterstitialDataStore returns for it
        // decides whether the page shows.
        val data = InterstitialDataStore.get(arguments?.getString("key_interstitial_data"))
        if (data == null) {
            // Nothing to show: the activity closes.
            activity.finish()
            // onCreateView must still return a View, so the empty root is returned while the
            // activity finishes.
            return root
        }
        InterstitialLogger.INSTANCE.log(data.trackId, "page show")
        val webView = WebView(context)
        // Reading adResource.value forces the lazy resource here, on the main thread. The null
        // base URL means the HTML is not tied to any page origin.
        webView.loadDataWithBaseURL(null, data.adResource.value.html, "text/html", "utf-8", null)
        // The WebView is added first and the button second, so the button is drawn on top. Tests
        // rely on this order: child 0 is the WebView and child 1 is the button.
        root.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        val close = Button(context)
        close.text = "Close"
        close.setOnClickListener { activity.finish() }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return root
    }
}
