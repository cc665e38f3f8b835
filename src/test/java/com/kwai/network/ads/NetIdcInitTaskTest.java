/*
 * Checks that NetIdcInitTask.init stores the application and registers Http, MainThreadExecutor
 * and DataStorage in ServiceManager. It also checks that NetIdcManager's initialisation then
 * finishes on another thread.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import android.app.Application;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetIdcInitTaskTest {
    @Test
    public void initRegistersServicesAndCompletesInBackground() throws Exception {
        // NetIdcManager keeps these in static fields, so they are reset to start as if no earlier
        // init ran, and adServerUrl is pointed at a local address before init reads it.
        NetIdcManager.initializeCompleted = false;
        NetIdcManager.isInitializing = false;
        NetIdcManager.adServerUrl = "http://127.0.0.1:9";
        Application app = RuntimeEnvironment.getApplication();
        new NetIdcInitTask().init(app);
        assertSame(app, NetIdcManager.appContext);
        assertTrue(ServiceManager.get(Http.class) instanceof NetServiceImpl);
        assertNotNull(ServiceManager.get(MainThreadExecutor.class));
        assertNotNull(ServiceManager.get(DataStorage.class));
        // Polls every 10 ms for up to 5 seconds, since completion happens off the test thread.
        // Afterwards isInitializing must be back to false.
        for (long end = System.currentTimeMillis() + 5000; !NetIdcManager.initializeCompleted && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(NetIdcManager.initializeCompleted);
        assertFalse(NetIdcManager.isInitializing);
    }
}
