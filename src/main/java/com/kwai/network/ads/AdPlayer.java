/*
 * Minimal control of ad media playback, plus a listener told when the player can start.
 */
package com.kwai.network.ads;

/**
 * A player of ad media.
 */
public interface AdPlayer {
    void start();

    void seekTo(int position);

    /** Told when the player is ready to start. */
    interface StartListener {
        void onStart(AdPlayer player);
    }
}
