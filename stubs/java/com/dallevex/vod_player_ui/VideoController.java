/*
 * Stand-in for the video player UI library's standard controller (outside code).
 */
package com.dallevex.vod_player_ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.vod_player.videoplayer.controller.BaseVideoController;

public class VideoController extends BaseVideoController {
    public VideoController(Context context) {
        super(context);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
