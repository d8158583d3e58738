/*
 * Stand-in for the video player library's render view factory (outside code).
 */
package com.dallevex.vod_player.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
