/*
 * Stand-in for the video player library's player factory (outside code).
 */
package com.dallevex.vod_player.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory {
    public abstract AbstractPlayer create(Context context);
}
