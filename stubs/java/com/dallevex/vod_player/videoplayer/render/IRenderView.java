/*
 * Stand-in for the video player library's render view contract (outside code).
 */
package com.dallevex.vod_player.videoplayer.render;

import android.view.View;

import com.dallevex.vod_player.videoplayer.player.AbstractPlayer;

public interface IRenderView {
    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    void setScaleType(int scaleType);

    View getView();

    void release();
}
