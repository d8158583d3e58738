/*
 * Stand-in for the media player SDK's player callbacks (outside code).
 */
package com.dallevex.sdk.api;

public interface HYVodPlayerListener {
    void onPlaybackTotalTime(HYVODPlayer player, long timeInMs);

    void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state);

    void onBufferingChanged(HYVODPlayer player, int percent);

    void onVideoSizeChanged(HYVODPlayer player, int width, int height);

    void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int statusCode);
}
