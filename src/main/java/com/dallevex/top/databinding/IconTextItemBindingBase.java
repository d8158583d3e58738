/*
 * Holds the avatar ImageView and the name TextView of one member cell, which IconTextItemBinding
 * passes in that order.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A member avatar with its name (item_layout_group_setting_member).
 */
public abstract class IconTextItemBindingBase extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView textView;

    /**
     * The two parameters differ in type, so a swapped pair fails to compile.
     */
    protected IconTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.textView = textView;
    }
}
