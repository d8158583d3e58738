/*
 * Stand-in for the video player library's playback control surface (outside code): what the
 * controller and its components may ask of the player view.
 */
package com.dallevex.vod_player.videoplayer.player;

public interface Controller {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    int getPlayState();
}
