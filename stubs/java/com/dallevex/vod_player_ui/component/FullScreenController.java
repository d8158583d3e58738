/*
 * Stand-in for the video player UI library's full-screen button (outside code).
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

public class FullScreenController extends BaseComponentView {
    public FullScreenController(Context context) {
        this(context, null);
    }

    public FullScreenController(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView button = new ImageView(context);
        button.setImageResource(android.R.drawable.ic_menu_crop);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        button.setOnClickListener(v -> {
            if (controller == null) {
                return;
            }
            if (controller.isFullScreen()) {
                controller.stopFullScreen();
            } else {
                controller.startFullScreen();
            }
        });
    }
}
