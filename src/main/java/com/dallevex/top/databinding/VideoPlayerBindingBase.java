/*
 * Holds the VideoView that a subclass binding finds as a public final field, after forwarding the
 * binding component, root and observable-field count to ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dallevex.vod_player.videoplayer.player.VideoView;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    public final VideoView videoView;

    protected VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

}
