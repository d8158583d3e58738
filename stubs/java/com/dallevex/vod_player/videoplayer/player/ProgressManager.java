/*
 * Stand-in for the video player library's playback position store (outside code).
 */
package com.dallevex.vod_player.videoplayer.player;

public abstract class ProgressManager {
    /** Keeps the position in ms reached for the url. */
    public abstract void saveProgress(String url, long progress);

    /** The position in ms kept for the url, 0 if none. */
    public abstract long getSavedProgress(String url);
}
