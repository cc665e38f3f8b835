/*
 * Launches the app's main activity the way the launcher would. The launch intent that the package
 * manager resolves from the manifest names the activity class, which is loaded by reflection and
 * built by Robolectric with that intent. setup takes it through create, start and resume, and
 * idling the main looper runs whatever it posted before the result is printed.
 */
package org.elmeren.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syratia.g.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: the launcher intent that the package manager resolves from the
 * manifest creates its activity, which is left resumed. Prints what the app logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainExample {
    @Test
    public void startApp() throws Exception {
        ShadowLog.stream = System.out;
        Logger.enabled = true;
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity; the getComponent call
        // below would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher intent: " + launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("started " + activity.getComponentName().getClassName() + ", left resumed");
    }
}
