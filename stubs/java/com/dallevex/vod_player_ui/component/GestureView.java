/*
 * Stand-in for the video player UI library's gesture layer (outside code): a tap toggles play and
 * pause.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;

public class GestureView extends BaseComponentView {
    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (controller == null) {
                return;
            }
            if (controller.isPlaying()) {
                controller.pause();
            } else if (playState == 4) {
                controller.start();
            }
        });
    }
}
