/*
 * Stand-in for the video player UI library's error tip (outside code): shown when playback fails;
 * a tap tries again.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PlayXTipController extends BaseComponentView {
    public PlayXTipController(Context context) {
        this(context, null);
    }

    public PlayXTipController(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tip = new TextView(context);
        tip.setText("视频加载失败，点击重试");
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (controller != null) {
                controller.start();
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        setVisibility(playState == -1 ? VISIBLE : GONE);
    }
}
