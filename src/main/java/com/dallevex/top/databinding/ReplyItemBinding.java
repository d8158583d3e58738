package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * A picture message row (chat_picture_item, chat_picture_mine_item); the list inflates these rows itself.
 */
public abstract class ReplyItemBinding extends ViewDataBinding {
    public final ImageView contentImageView;

    protected ReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView contentImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImageView = contentImageView;
    }
}
