/*
 * Stand-in base for the video player UI library's components (outside code): a frame that keeps
 * the player it is attached to and the last play state.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.vod_player.videoplayer.controller.ControlComponent;
import com.dallevex.vod_player.videoplayer.player.Controller;

public class BaseComponentView extends FrameLayout implements ControlComponent {
    protected Controller controller;
    protected int playState;

    public BaseComponentView(Context context) {
        this(context, null);
    }

    public BaseComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(Controller controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
