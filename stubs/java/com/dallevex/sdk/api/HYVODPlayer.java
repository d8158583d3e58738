/*
 * Stand-in for the media player SDK's video-on-demand player (outside code; its decoder is native
 * and can't be had). It keeps the state machine the app relies on: startPlay goes Loading, Ready,
 * Playing on the caller's looper; pause/resume/stop/seek change state and position; the position
 * advances with the clock while playing. No picture or sound is produced.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

public class HYVODPlayer {
    private final HYPlayerInitParam initParam;
    private final Handler handler;
    private HYVODPlayerConfig config = new HYVODPlayerConfig();
    private HYVodPlayerListener listener;
    private HYConstant.VodPlayState state = HYConstant.VodPlayState.Idle;
    private String url;
    private long positionMs;
    private long playingSince;
    private boolean muted;
    private boolean loop;
    private HYMVideoLayout videoLayout;
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;

    private HYVODPlayer(HYPlayerInitParam param) {
        this.initParam = param;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static HYVODPlayer create(HYPlayerInitParam param) {
        return new HYVODPlayer(param);
    }

    public void setConfig(HYVODPlayerConfig config) {
        this.config = config;
    }

    public void setPlayerListener(HYVodPlayerListener listener) {
        this.listener = listener;
    }

    public HYConstant.VodPlayState getPlaybackState() {
        return state;
    }

    public void startPlay(String url) {
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        positionMs = config.getStartTime();
        if (TextUtils.isEmpty(url)) {
            setState(HYConstant.VodPlayState.Error);
            if (listener != null) {
                listener.onError(this, HYConstant.VodErrorCode.InvalidUrl, 0);
            }
            return;
        }
        setState(HYConstant.VodPlayState.Loading);
        handler.post(() -> {
            setState(HYConstant.VodPlayState.Ready);
            if (listener != null) {
                listener.onPlaybackTotalTime(this, getTotalTime());
                listener.onBufferingChanged(this, 100);
            }
            playingSince = SystemClock.uptimeMillis();
            setState(HYConstant.VodPlayState.Playing);
        });
    }

    public void pause() {
        if (state == HYConstant.VodPlayState.Playing) {
            positionMs = getPlaybackTime();
            setState(HYConstant.VodPlayState.Paused);
        }
    }

    public void resume() {
        if (state == HYConstant.VodPlayState.Paused) {
            playingSince = SystemClock.uptimeMillis();
            setState(HYConstant.VodPlayState.Playing);
        }
    }

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
        if (state != HYConstant.VodPlayState.Idle) {
            positionMs = 0;
            setState(HYConstant.VodPlayState.Idle);
        }
    }

    public void seekTo(long timeMs) {
        positionMs = Math.max(0, timeMs);
        playingSince = SystemClock.uptimeMillis();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        videoLayout = null;
        state = HYConstant.VodPlayState.Idle;
    }

    /** Current position in ms. */
    public long getPlaybackTime() {
        if (state == HYConstant.VodPlayState.Playing) {
            return positionMs + SystemClock.uptimeMillis() - playingSince;
        }
        return positionMs;
    }

    /** Total time in ms; unknown (0) without a decoder. */
    public long getTotalTime() {
        return 0;
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
        this.videoLayout = layout;
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {
        this.scaleMode = mode;
    }

    public void setAudioMute(boolean mute) {
        this.muted = mute;
    }

    public boolean isAudioMute() {
        return muted;
    }

    public void setLoopPlay(boolean loop) {
        this.loop = loop;
    }

    public String getUrl() {
        return url;
    }

    private void setState(HYConstant.VodPlayState newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChanged(this, newState);
        }
    }
}
