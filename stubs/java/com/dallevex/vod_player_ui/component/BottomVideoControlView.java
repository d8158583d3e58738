/*
 * Stand-in for the video player UI library's bottom bar (outside code): a back icon at the bottom.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class BottomVideoControlView extends TopVideoControlView {
    public BottomVideoControlView(Context context) {
        this(context, null);
    }

    public BottomVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs, Gravity.BOTTOM | Gravity.START);
    }
}
