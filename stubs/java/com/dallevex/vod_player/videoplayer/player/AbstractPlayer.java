/*
 * Stand-in for the video player library's player contract (outside code). A player reports back
 * through playerEventListener, which VideoView sets.
 */
package com.dallevex.vod_player.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import com.dallevex.vod_player.videoplayer.render.IRenderView;

import java.util.Map;

public abstract class AbstractPlayer {

    /** info what: video rendering started. */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /** info what: buffering started. */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    /** info what: buffering ended. */
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    protected PlayerEventListener playerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void prepareAsync();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract float getSpeed();

    public abstract void setSpeed(float speed);

    public abstract long getTcpSpeed();

    public abstract void setSurface(Surface surface);

    public abstract void setView(IRenderView renderView);

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean looping);

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
