/*
 * Supplies a new VodVideoView on each createRenderView call, giving VodPlayer a view type it
 * accepts.
 */
package com.dallevex.vodplayer;

import android.content.Context;

import com.dallevex.vod_player.videoplayer.render.IRenderView;
import com.dallevex.vod_player.videoplayer.render.RenderViewFactory;

public class
VodVideoViewFactory extends RenderViewFactory {

    @Override
    public IRenderView createRenderView(Context context) {
        return new VodVideoView(context);
    }

}
