/*
 * Stand-in for the video player UI library's centre play button (outside code): asks the action
 * listener before playing, then toggles play and pause.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

public class VideoCenterController extends BaseComponentView {
    private final ImageView button;
    private IVideoActionListener listener;

    public VideoCenterController(Context context) {
        this(context, null);
    }

    public VideoCenterController(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new ImageView(context);
        button.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, Gravity.CENTER));
        button.setOnClickListener(v -> {
            if (controller == null) {
                return;
            }
            if (controller.isPlaying()) {
                controller.pause();
            } else if (listener == null || !listener.shouldInterceptPlay(false)) {
                controller.start();
            }
            if (listener != null) {
                listener.onVideoAction();
            }
        });
    }

    public void setOnVideoActionListener(IVideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        button.setImageResource(playState == 3
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public interface IVideoActionListener {
        boolean shouldInterceptPlay(boolean mobileNetworkLost);

        void onMobileNetworkChanged(boolean mobileNetworkLost);

        void onVideoAction();
    }
}
