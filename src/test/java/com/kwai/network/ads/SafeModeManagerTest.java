/*
 * Tests SafeModeManager's crash counting. start() imitates a new process and calls
 * startSafeModeMonitor, which keeps its count in the safe_mode_sp preferences, so the count
 * survives between calls just as between launches. A start counts the previous one as unclean
 * unless the count was reset ten seconds after that start. At a count of 2 the enter callback
 * runs.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeModeManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int entered;

    @Before
    public void reset() {
        // Both flags are static and outlive each test.
        SafeModeManager.isMonitoring = false;
        SafeModeManager.isInBackground = false;
    }

    private void start() {
        SafeModeManager.isMonitoring = false; // a new process
        SafeModeManager.startSafeModeMonitor(app, () -> entered++);
    }

    /**
     * Reads the stored count directly, 0 when nothing is stored.
     */
    private int crashCount() {
        return app.getSharedPreferences("safe_mode_sp", Context.MODE_PRIVATE).getInt("safe_mode_crash_count", 0);
    }

    @Test
    public void twoUncleanStartsInARowEnterSafeMode() {
        // Trace: the first start leaves 0, the second raises it to 1 without entering, and the
        // third raises it to 2 and enters safe mode once.
        start();
        assertEquals(0, crashCount());
        start();
        assertEquals(1, crashCount());
        assertEquals(0, entered);
        start();
        assertEquals(2, crashCount());
        assertEquals(1, entered);
    }

    @Test
    public void countIsResetTenSecondsAfterStart() {
        start();
        start();
        // At 9999 ms the reset has not run and the count is still 1. One more millisecond reaches
        // ten seconds and it drops to 0, so the next start does not enter safe mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertEquals(1, crashCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, crashCount());
        start();
        assertEquals(0, entered);
    }

    @Test
    public void stoppingLastActivityMarksBackground() {
        start();
        // Runs anything the monitor posted to the main looper before the activity is created.
        shadowOf(Looper.getMainLooper()).idle();
        var activity = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(SafeModeManager.isInBackground);
        // Stopping the only started activity marks the app as in the background.
        activity.stop();
        assertTrue(SafeModeManager.isInBackground);
    }
}
