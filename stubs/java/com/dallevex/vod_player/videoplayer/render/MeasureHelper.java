/*
 * Stand-in for the video player library's render measuring (outside code): keeps the video's
 * aspect ratio inside the space offered (scale type 0, the default) or fills it (any other type).
 */
package com.dallevex.vod_player.videoplayer.render;

import android.view.View;

public class MeasureHelper {
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private int scaleType;

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setVideoRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /** Returns {width, height} in px for the given measure specs. */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rotation == 90 || rotation == 270) {
            int swap = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = swap;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && scaleType == 0 && width > 0 && height > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        return new int[]{width, height};
    }
}
