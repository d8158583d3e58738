/*
 * Adapts an HYVODPlayer to the AbstractPlayer interface so a generic video view can drive it.
 * setDataSource only stores the URL, which start or prepareAsync later hand to startPlay, and
 * setView needs a player created by initPlayer. SDK callbacks are copied into Messages and posted
 * to MessageHandler, which maps play states, sizes and errors onto playerEventListener on the
 * handler's thread. A seek requested while no player exists is held in pendingSeekTime and becomes
 * the start time at the next initPlayer.
 */
package com.dallevex.vodplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;
import com.dallevex.sdk.api.HYVODPlayerConfig;
import com.dallevex.sdk.api.HYVodPlayerListenerAdapter;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.vod_player.videoplayer.player.AbstractPlayer;
import com.dallevex.vod_player.videoplayer.render.IRenderView;
import com.dallevex.vod_player.videoplayer.util.PlayerLog;

import java.util.Map;

public class VodPlayer extends AbstractPlayer {

    private HYVODPlayer player;
    private Context appContext;
    private Handler handler;
    private long pendingSeekTime;
    private String dataSource;
    private int bufferingPercent;

    private float volumeLeft;
    private float volumeRight;

    public VodPlayer(Context context) {
        // Only the application context is kept, so the player does not hold a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
        // The no-argument Handler constructor binds to the Looper of the thread that builds this
        // player, so every listener call from MessageHandler runs on that thread.
        this.handler = new MessageHandler();
    }

    @Override
    public void initPlayer() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.viewType = HYConstant.PlayerViewType.TextureView;
        player = HYVODPlayer.create(param);
        HYVODPlayerConfig playerConfig = new HYVODPlayerConfig();
        // 800 * 1000 gives a default code rate of 800000.
        playerConfig.setDefaultCodeRate(800 * 1000);
        // Consumes a seek stored while player was null; zeroing it keeps a later reset from
        // reusing that old position.
        playerConfig.setStartTime(pendingSeekTime);
        pendingSeekTime = 0;

        player.setConfig(playerConfig);

        bindPlayerListener();
    }

    private void bindPlayerListener() {
        player.setPlayerListener(new HYVodPlayerListenerAdapter() {
            @Override
            public void onPlaybackTotalTime(HYVODPlayer hyvodPlayer, long l) {
                PlayerLog.info("HYVodPlayer--> onPlaybackTotalTime,timeInMs:" + l);
            }

            @Override
            public void onStateChanged(HYVODPlayer hyvodPlayer, HYConstant.VodPlayState vodPlayState) {
                PlayerLog.info("HYVodPlayer--> onStateChanged,state:" + vodPlayState);
                // what 1 carries the new state in obj for MessageHandler to turn into listener
                // calls.
                Message message = handler.obtainMessage(1);
                message.obj = vodPlayState;
                handler.sendMessage(message);
            }

            @Override
            public void onBufferingChanged(HYVODPlayer hyvodPlayer, int i) {
                PlayerLog.info("HYVodPlayer--> onBufferingChanged,percent:" + i);
                // Written directly instead of posted, so getBufferedPercentage sees the latest
                // value without waiting on the handler.
                bufferingPercent = i;
            }

            @Override
            public void onVideoSizeChanged(HYVODPlayer hyvodPlayer, int i, int i1) {
                // Width and height travel in arg1 and arg2; the handler drops a zero size.
                Message message = handler.obtainMessage(2);
                message.arg1 = i;
                message.arg2 = i1;
                handler.sendMessage(message);
            }

            @Override
            public void onError(HYVODPlayer hyvodPlayer, HYConstant.VodErrorCode vodErrorCode, int i) {
                PlayerLog.info("HYVodPlayer--> onError,error:" + vodErrorCode + ",statusCode is " + i);

                // Only the error code is forwarded; the status code i appears only in the log.
                Message message = handler.obtainMessage(3);
                message.obj = vodErrorCode;
                handler.sendMessage(message);
            }
        });
    }



    @Override
    public void setDataSource(String s, Map<String, String> map) {
        // The header map is not used; the string is handed to startPlay later by start or
        // prepareAsync.
        this.dataSource = s;
    }

    @Override
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {

    }

    @Override
    public void start() {
        PlayerLog.info("HYVodPlayer start()");
        try {
            // A paused player resumes where it stopped; any other state starts playback of
            // dataSource. Any exception, including one thrown when player is still null, is
            // reported as onError.
            if (player.getPlaybackState() == HYConstant.VodPlayState.Paused) {
                player.resume();
            } else {
                player.startPlay(dataSource);
            }
        } catch (Exception e) {
            PlayerLog.error("HYVodPlayer,start error is " + e.getMessage());
            if (playerEventListener != null) {
                playerEventListener.onError();
            }
        }
    }

    @Override
    public void pause() {
        try {
            // Skipped unless the state is Playing, so calling pause while buffering or stopped
            // does nothing.
            if (isPlaying()) {
                player.pause();
            }
        } catch (Exception e) {
            PlayerLog.error("HYVodPlayer,pause error is " + e.getMessage());
            if (playerEventListener != null) {
                playerEventListener.onError();
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    public void prepareAsync() {
        PlayerLog.info("HYVodPlayer prepareAsync()");
        try {
            // Playback begins here rather than waiting for start; the Ready state reported later
            // is what triggers onPrepared.
            player.startPlay(dataSource);
        } catch (Exception e) {
            PlayerLog.error("HYVodPlayer,prepareAsync error is " + e.getMessage());
            if (playerEventListener != null) {
                playerEventListener.onError();
            }
        }
    }

    @Override
    public void reset() {
        // Releasing first also clears queued messages, so events of the old player do not reach
        // the listener after the new one exists.
        release();
        initPlayer();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == HYConstant.VodPlayState.Playing;
    }

    @Override
    public void seekTo(long l) {
        PlayerLog.info("HYVodPlayer seekTo() time:" + l + ",mPlayer:" + player);
        // Before initPlayer or after release, the time is kept and becomes the start time of the
        // next initPlayer.
        if (player != null) {
            player.seekTo(l);
        } else {
            pendingSeekTime = l;
        }
    }

    @Override
    public void release() {
        // Stopping precedes release, and player is set to null so isPlaying, position and duration
        // fall back to false or 0.
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
        // Removing every queued message keeps MessageHandler from reporting states of the released
        // player.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getCurrentPosition() {
        return (player != null) ? player.getPlaybackTime() : 0;
    }

    @Override
    public long getDuration() {
        return (player != null) ? player.getTotalTime() : 0;
    }



    @Override
    public int getBufferedPercentage() {
        // Holds the last percent from onBufferingChanged; it starts at 0 and release does not
        // clear it.
        return bufferingPercent;
    }

    @Override
    public float getSpeed() {
        //无具体实现
        return 1;
    }

    @Override
    public void setSpeed(float v) {
        //无具体实现
    }

    @Override
    public long getTcpSpeed() {
        //无具体实现
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
        //无具体实现
    }

    @Override
    public void setView(IRenderView renderView) {
        PlayerLog.info("HYVodPlayer setView() renderView is " + renderView);
        // Only an HYMVideoLayout can host the SDK's video, scaled with AspectFit; any other
        // IRenderView is refused with onError.
        if (renderView instanceof HYMVideoLayout) {
            HYMVideoLayout hyVideoView = (HYMVideoLayout) renderView;
            player.addVideoView(appContext, hyVideoView);
            player.setVideoScaleMode(hyVideoView, HYConstant.ScaleMode.AspectFit);
        } else {
            PlayerLog.error("HYVodPlayer is only for HYMVideoLayout");
            if (playerEventListener != null) {
                playerEventListener.onError();
            }
        }

    }


    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player == null) {
            return;
        }

        volumeLeft = leftVolume;
        volumeRight = rightVolume;

        // Levels are not applied; audio is muted only when both channels are 0, so (0, 0.5) leaves
        // sound on.
        player.setAudioMute(leftVolume == 0 && rightVolume == 0);
    }

    @Override
    public void setLooping(boolean looping) {
        // With no player the call is ignored and not remembered for the next initPlayer.
        if (player == null) {
            return;
        }

        player.setLoopPlay(looping);
    }


    // what: 1 = play state changed, 2 = video size changed, 3 = error
    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1: {
                    HYConstant.VodPlayState playState = (HYConstant.VodPlayState) msg.obj;
                    // Play states without a case here produce no callback.
                    switch (playState) {
                        case Buffering:
                            if (playerEventListener != null){
                                // 701: buffering start
                                playerEventListener.onInfo(701, 0);
                            }
                            break;
                        case Playing:
                            if (playerEventListener != null){
                                // 3: video rendering start
                                playerEventListener.onInfo(3, 0);
                            }
                            break;
                        case Ready:
                            if (playerEventListener != null){
                                playerEventListener.onPrepared();
                            }
                            break;
                        case Ended:
                            if (playerEventListener != null){
                                playerEventListener.onCompletion();
                            }
                            break;
                        case Error:
                            if (playerEventListener != null){
                                playerEventListener.onError();
                            }
                            break;
                    }
                } break;
                case 2: {
                    int width = msg.arg1;
                    int height = msg.arg2;
                    // A zero width or height is ignored, so the listener never gets an empty size.
                    if (width != 0 && height != 0 && playerEventListener != null){
                        playerEventListener.onVideoSizeChanged(width, height);
                    }
                } break;
                case 3: {
                    HYConstant.VodErrorCode errorCode = (HYConstant.VodErrorCode) msg.obj;
                    // The enum ordinal is logged; the listener gets onError without the code.
                    PlayerLog.error("HYVodPlayer,errorCode is " + errorCode.ordinal());
                    if (playerEventListener != null){
                        playerEventListener.onError();
                    }
                } break;

            }
        }
    };
}
