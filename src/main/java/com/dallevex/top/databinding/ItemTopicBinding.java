package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A topic row (layout item_user_topics): icon, title, introduction, views and moment count.
 * TopicViewHolder binds through this type, so every binding of that layout descends from it.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
    public final ImageView imgAvatar;
    public final TextView txtBrowse;
    public final TextView txtDesc;
    public final TextView txtNumMoments;
    public final TextView txtTitle;

    protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgAvatar
        , TextView txtBrowse
        , TextView txtDesc
        , TextView txtNumMoments
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.txtBrowse = txtBrowse;
        this.txtDesc = txtDesc;
        this.txtNumMoments = txtNumMoments;
        this.txtTitle = txtTitle;
    }
}
