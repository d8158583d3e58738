/*
 * Stand-in for the video player library's controller component contract (outside code): a view
 * that follows the player's state and may act on it through the Controller it is attached to.
 */
package com.dallevex.vod_player.videoplayer.controller;

import android.view.View;

import com.dallevex.vod_player.videoplayer.player.Controller;

public interface ControlComponent {
    void attach(Controller controller);

    View getView();

    /** Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered. */
    void onPlayStateChanged(int playState);

    /** Player states: 10 normal, 11 full screen. */
    void onPlayerStateChanged(int playerState);

    /** Duration and position in ms. */
    void setProgress(int duration, int position);
}
