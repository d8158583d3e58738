/*
 * Stand-in for the video player library's controller (outside code): it holds the components,
 * passes the player's state and progress to each, and gives each the player to act on.
 * Components added with isDissociate true stay in their own layout and are dropped when the
 * player is released.
 */
package com.dallevex.vod_player.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.vod_player.videoplayer.player.Controller;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This controller is concrete and has no layout of its own; the library's controller is abstract
 * and inflates the layout its subclass names.
 */
public class BaseVideoController extends FrameLayout {
    private final Map<ControlComponent, Boolean> components = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Controller player;
    private boolean enableOrientation;
    private boolean canChangePosition;
    private int playState;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                int duration = (int) player.getDuration();
                int position = (int) player.getCurrentPosition();
                for (ControlComponent component : components.keySet()) {
                    component.setProgress(duration, position);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(Controller player) {
        this.player = player;
        for (ControlComponent component : components.keySet()) {
            component.attach(player);
        }
    }

    public void addControlComponent(ControlComponent component) {
        addControlComponent(component, false);
    }

    public void addControlComponent(ControlComponent component, boolean isDissociate) {
        if (component == null) {
            return;
        }
        components.put(component, isDissociate);
        if (player != null) {
            component.attach(player);
        }
        if (!isDissociate && component.getView() != null && component.getView().getParent() == null) {
            addView(component.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        component.onPlayStateChanged(playState);
    }

    public void removeControlComponent(ControlComponent component) {
        Boolean dissociate = components.remove(component);
        if (dissociate != null && !dissociate && component.getView() != null) {
            removeView(component.getView());
        }
    }

    public void removeAllDissociateComponents() {
        components.values().removeIf(Boolean::booleanValue);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public boolean isEnableOrientation() {
        return enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public boolean isCanChangePosition() {
        return canChangePosition;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Here this only forwards the state and starts or stops the progress tick; the library's
     * controller also acts on idle itself, resetting its lock and shown flags and removing its
     * dissociate components.
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        for (ControlComponent component : components.keySet().toArray(new ControlComponent[0])) {
            component.onPlayStateChanged(playState);
        }
        handler.removeCallbacks(progressTick);
        if (playState == 3) {
            handler.post(progressTick);
        }
    }

    public void setPlayerState(int playerState) {
        for (ControlComponent component : components.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }
}
