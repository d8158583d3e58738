/*
 * Factory that returns a new VodPlayer on each create call; createPlayer gives callers the
 * concrete type without a cast.
 */
package com.dallevex.vodplayer;

import android.content.Context;

import com.dallevex.vod_player.videoplayer.player.AbstractPlayer;
import com.dallevex.vod_player.videoplayer.player.PlayerFactory;

public class VodPlayerFactory extends PlayerFactory {
    @Override
    public AbstractPlayer create(Context context) {
        return createPlayer(context);
    }

    public VodPlayer createPlayer(Context context) {
        return new VodPlayer(context);
    }
}
