/*
 * Stand-in for the video player UI library's control bar (outside code): play/pause, a seek bar
 * and a full-screen button, each reported to the action listener.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ControlView extends BaseComponentView {
    private final ImageView playButton;
    private final SeekBar seekBar;
    private final ImageView fullScreenButton;
    private OnVideoActionListener listener;
    private boolean fullScreen;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        seekBar = new SeekBar(context);
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bar.addView(playButton, new LinearLayout.LayoutParams(size, size));
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(fullScreenButton, new LinearLayout.LayoutParams(size, size));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));

        playButton.setOnClickListener(v -> {
            if (controller == null) {
                return;
            }
            boolean playing = controller.isPlaying();
            if (playing) {
                controller.pause();
            } else {
                controller.start();
            }
            if (listener != null) {
                listener.onPlayPause(playing);
            }
        });
        fullScreenButton.setOnClickListener(v -> {
            boolean handled = listener != null && listener.onFullScreen(fullScreen);
            if (!handled && controller != null) {
                if (controller.isFullScreen()) {
                    controller.stopFullScreen();
                } else {
                    controller.startFullScreen();
                }
            }
            fullScreen = !fullScreen;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (controller != null) {
                    long duration = controller.getDuration();
                    controller.seekTo(duration * bar.getProgress() / Math.max(1, bar.getMax()));
                }
                if (listener != null) {
                    listener.onDragProgress();
                }
            }
        });
    }

    public void setOnVideoActionListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        playButton.setImageResource(playState == 3
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration > 0) {
            seekBar.setProgress((int) ((long) position * seekBar.getMax() / duration));
        }
    }

    public interface OnVideoActionListener {
        void onDragProgress();

        /** Returns true when the tap was handled; otherwise the player toggles full screen. */
        boolean onFullScreen(boolean onFullScreen);

        void onPlayPause(boolean onPlay);
    }
}
