/*
 * Holds the avatar, host badge and nickname views of a group member row as public final fields. A
 * subclass constructor sets them once from the mapped layout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One member row: avatar, nickname and the host badge (item_layout_group_member).
 */
public abstract class ItemLayoutGroupMemberBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvHost;
    public final TextView tvNickName;

    /**
     * Order is avatar, host badge, nickname. Subclasses must pass their slots in this order.
     */
    protected ItemLayoutGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , TextView tvHost
        , TextView tvNickName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvHost = tvHost;
        this.tvNickName = tvNickName;
    }
}
