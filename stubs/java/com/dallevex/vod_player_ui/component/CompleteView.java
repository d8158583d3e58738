/*
 * Stand-in for the video player UI library's end screen (outside code): shown when playback has
 * completed; a tap plays again.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class CompleteView extends BaseComponentView {
    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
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
        setVisibility(playState == 5 ? VISIBLE : GONE);
    }
}
