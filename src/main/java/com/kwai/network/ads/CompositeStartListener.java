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

    public int pendingSeekPosition = 0;

    @Override
    public void onStart(AdPlayer player) {
        started = true;
        // Children are notified before the player is started or seeked.
        for (AdPlayer.StartListener listener : children) {
            listener.onStart(player);
        }

        // The player starts here only if a start was requested earlier. A positive
        // pendingSeekPosition is passed to seekTo once, then zeroed.
        if (startRequested) {
            player.start();
            if (pendingSeekPosition > 0) {
                player.seekTo(pendingSeekPosition);
                pendingSeekPosition = 0;
            }
        }
    }
}
