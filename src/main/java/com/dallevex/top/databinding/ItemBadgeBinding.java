/*
 * Holds the avatar, nickname and time views of a follow notice row as public final fields. A
 * subclass constructor fills them once from its mapped views, so callers read them directly and
 * never look them up by id.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A follow notice: who followed and when (item_layout_user_message_follow).
 */
public abstract class ItemBadgeBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvNickName;
    public final TextView tvTime;

    /**
     * The views arrive in the order the subclass reads them from its bindings array: avatar,
     * nickname, time.
     */
    protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , TextView tvNickName
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
    }
}
