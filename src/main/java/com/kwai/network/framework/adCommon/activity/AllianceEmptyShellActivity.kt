/*
 * A generic host activity. launch packs a fragment class name and string arguments into an intent,
 * and onCreate creates that class by name inside a container with a generated id.
 * Fragment.instantiate creates the fragment by reflection, so the class needs a public no-argument
 * constructor.
 */
package com.kwai.network.framework.adCommon.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * An empty activity that shows one fragment, named with its arguments by the launching intent.
 */
@Suppress("DEPRECATION")
class AllianceEmptyShellActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // A fragment transaction needs a container id, and a generated one avoids clashing with
        // any id in the hosted fragment's views.
        container.id = View.generateViewId()
        setContentView(container)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The arguments Bundle becomes the fragment's arguments, which
            // KwaiInterstitialFragment reads through getString.
            val fragment = Fragment.instantiate(this, intent.getStringExtra(KEY_FRAGMENT),
                intent.getBundleExtra(KEY_ARGUMENTS))
            fragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "key_fragment_class"
        private const val KEY_ARGUMENTS = "key_fragment_arguments"

        fun launch(activity: Activity, fragmentClass: Class<out Fragment>, arguments: Map<String, String>) {
            val bundle = Bundle()
            // Only string values are carried. For example, {"key_interstitial_data" to "t1"} can
            // be read back with getString("key_interstitial_data").
            for ((key, value) in arguments) {
                bundle.putString(key, value)
            }
            val intent = Intent(activity, AllianceEmptyShellActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragmentClass.name)
                .putExtra(KEY_ARGUMENTS, bundle)
            // Starting from the caller's activity puts the shell on that activity's task, so the
            // shell needs no new-task flag.
            activity.startActivity(intent)
        }
    }
}
