/*
 * Holds the two ImageViews shared by both video message row bindings, so callers can use either
 * through one type. Subclasses pass the play view first and the video view second; both are
 * ImageView, so a swap would still compile.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * A video message row (chat_video_item, chat_video_mine_item); the list inflates these rows itself.
 */
public abstract class VideoReplyBindingBase extends ViewDataBinding {
    public final ImageView playImageView;
    public final ImageView videoImageView;

    protected VideoReplyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playImageView
        , ImageView videoImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playImageView = playImageView;
        this.videoImageView = videoImageView;
    }
}
