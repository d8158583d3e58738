/*
 * Stand-in for the video player UI library's cover (outside code): shows the thumbnail while the
 * video is idle, prepares or has ended, and hides once it plays.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.vod_player.videoplayer.controller.VideoController;

public class PrepareView extends BaseComponentView implements VideoController {
    private final ImageView thumb;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The library's cover image carries the id "thumb" in the app's resources.
        thumb.setId(context.getResources().getIdentifier("thumb", "id", context.getPackageName()));
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 3:
            case 4:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }
}
