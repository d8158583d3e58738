/*
 * Stand-in for the video player library's player view (outside code). It makes a player from the
 * player factory and a render view from the render factory, plays the url, and passes every play
 * state to its controller and listeners. Play states: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered; player states: 10 normal, 11 full
 * screen.
 */
package com.dallevex.vod_player.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.vod_player.videoplayer.controller.BaseVideoController;
import com.dallevex.vod_player.videoplayer.render.IRenderView;
import com.dallevex.vod_player.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoView<P> extends FrameLayout implements Controller, AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private PlayerFactory playerFactory;
    private RenderViewFactory renderViewFactory;
    private ProgressManager progressManager;
    private BaseVideoController videoController;
    private AbstractPlayer player;
    private IRenderView renderView;
    private final FrameLayout playerContainer;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private String vid;
    private int playState = STATE_IDLE;
    private boolean fullScreen;
    private boolean mute;
    private boolean looping;
    private int screenScaleType;
    private final int[] videoSize = {0, 0};

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    public void setProgressManager(ProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            playerContainer.removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            playerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        if (renderView != null) {
            renderView.setScaleType(screenScaleType);
        }
    }

    /** {width, height} of the video, 0 until the player reports them. */
    public int[] getVideoSize() {
        return videoSize;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * No audio focus is requested before playing here, unlike the library's player view, which
     * asks for it when audio focus is enabled.
     */
    @Override
    public void start() {
        if (playState == STATE_PAUSED && player != null) {
            player.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (player != null && playState != STATE_IDLE && playState != STATE_ERROR
                && playState != STATE_PLAYBACK_COMPLETED) {
            return;
        }
        if (TextUtils.isEmpty(url) || playerFactory == null) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayer();
        player = playerFactory.create(getContext());
        player.setPlayerEventListener(this);
        player.initPlayer();
        player.setLooping(looping);
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        if (renderViewFactory != null) {
            renderView = renderViewFactory.createRenderView(getContext());
            playerContainer.addView(renderView.getView(), 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            renderView.setScaleType(screenScaleType);
            renderView.attachToPlayer(player);
        }
        // The saved position is sought before the data source is even set; the library's player
        // view instead keeps it and seeks only after the player reports it is prepared.
        if (progressManager != null) {
            long saved = progressManager.getSavedProgress(url);
            if (saved > 0) {
                player.seekTo(saved);
            }
        }
        player.setDataSource(url, null);
        setPlayState(STATE_PREPARING);
        player.prepareAsync();
    }

    @Override
    public void pause() {
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null && progressManager != null && !TextUtils.isEmpty(url)) {
            long position = player.getCurrentPosition();
            progressManager.saveProgress(url, playState == STATE_PLAYBACK_COMPLETED ? 0 : position);
        }
        releasePlayer();
        videoSize[0] = 0;
        videoSize[1] = 0;
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
        if (videoController != null) {
            videoController.removeAllDissociateComponents();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.setPlayerEventListener(null);
            player.release();
            player = null;
        }
        if (renderView != null) {
            playerContainer.removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * This stub seeks whenever a player exists; the library's player view seeks only in a playback
     * state, so not while idle, preparing or in error.
     */
    @Override
    public void seekTo(long pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && playState == STATE_PLAYING;
    }

    @Override
    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    /**
     * Full screen here only sets the flag and notifies the controller and listeners; the library's
     * player view also moves its player container into the window's decor view and hides the
     * system bars, and moves it back on stop.
     */
    @Override
    public void startFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            notifyPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    @Override
    public void stopFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            notifyPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void setMute(boolean isMute) {
        this.mute = isMute;
        if (player != null) {
            player.setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
        }
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    private void setPlayState(int state) {
        playState = state;
        if (videoController != null) {
            videoController.setPlayState(state);
        }
        for (OnStateChangeListener listener : listeners.toArray(new OnStateChangeListener[0])) {
            listener.onPlayStateChanged(state);
        }
    }

    private void notifyPlayerState(int state) {
        if (videoController != null) {
            videoController.setPlayerState(state);
        }
        for (OnStateChangeListener listener : listeners.toArray(new OnStateChangeListener[0])) {
            listener.onPlayerStateChanged(state);
        }
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        if (progressManager != null && !TextUtils.isEmpty(url)) {
            progressManager.saveProgress(url, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        } else if (what == AbstractPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (playState != STATE_PAUSED) {
                setPlayState(STATE_PLAYING);
            }
        }
    }

    @Override
    public void onPrepared() {
        // The player starts on its own once prepared and then reports rendering start.
        setPlayState(STATE_PREPARED);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoSize[0] = width;
        videoSize[1] = height;
        if (renderView != null) {
            renderView.setVideoSize(width, height);
        }
    }

    /** Called with every play state and player state change. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Empty listener: override only what is needed. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

}
