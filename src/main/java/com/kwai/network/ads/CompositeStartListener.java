package com.kwai.network.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 组合监听器
 */
public class CompositeStartListener implements AdPlayer.StartListener {

    public final List<AdPlayer.StartListener> children = new ArrayList<>();

    public boolean started = false;

    public boolean startRequested = false;

    public int pendingCount = 0;

    @Override
    public void onStart(AdPlayer task) {
        started = true;
        // Children are notified before the task is started or seeked.
        for (AdPlayer.StartListener listener : children) {
            listener.onStart(task);
        }

        // The task starts here only if a start was requested earlier. A positive pendingCount is
        // passed to seekTo once, then zeroed.
        if (startRequested) {
            task.start();
            if (pendingCount > 0) {
                task.seekTo(pendingCount);
                pendingCount = 0;
            }
        }
    }
}
