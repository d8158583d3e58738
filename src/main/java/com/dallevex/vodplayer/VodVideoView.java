/*
 * Render view that is itself an HYMVideoLayout, so VodPlayer.setView accepts it and the SDK draws
 * video into it. Size, rotation and scale settings go to a MeasureHelper and request a new layout;
 * release does nothing.
 */
package com.dallevex.vodplayer;

import android.content.Context;
import android.view.View;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.vod_player.videoplayer.player.AbstractPlayer;
import com.dallevex.vod_player.videoplayer.render.IRenderView;
import com.dallevex.vod_player.videoplayer.render.MeasureHelper;

public class VodVideoView extends HYMVideoLayout implements IRenderView {
    private MeasureHelper delegate;

    public VodVideoView(Context context) {
        super(context);
        delegate = new MeasureHelper();
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        player.setView(this);
    }

    @Override
    public void setVideoSize(int sarNum, int sarDen) {
        // Non-positive values are ignored, leaving the last valid size in the MeasureHelper.
        if (sarNum <= 0 || sarDen <= 0) {
            return;
        }
        delegate.setVideoSize(sarNum, sarDen);
        requestLayout();
    }

    @Override
    public void setVideoRotation(int rotation) {
        delegate.setVideoRotation(rotation);
        // Rotation is both recorded for measurement and applied to the view itself.
        setRotation(rotation);
    }

    @Override
    public void setScaleType(int scaleType) {
        delegate.setScaleType(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
    }
}
