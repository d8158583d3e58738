/*
 * Stand-in for the media player SDK's empty listener (outside code): override only what is needed.
 */
package com.dallevex.sdk.api;

public class HYVodPlayerListenerAdapter implements HYVodPlayerListener {
    @Override
    public void onPlaybackTotalTime(HYVODPlayer player, long timeInMs) {
    }

    @Override
    public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {
    }

    @Override
    public void onBufferingChanged(HYVODPlayer player, int percent) {
    }

    @Override
    public void onVideoSizeChanged(HYVODPlayer player, int width, int height) {
    }

    @Override
    public void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int statusCode) {
    }
}
