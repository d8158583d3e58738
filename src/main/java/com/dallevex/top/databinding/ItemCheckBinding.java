/*
 * Exposes the title, content, time and unread-mark views of an official message row as public
 * final fields. The subclass constructor sets them once from its mapped views.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * An official message: title, text, time and the unread dot (item_layout_official_message).
 */
public abstract class ItemCheckBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so callers get no text methods on it.
     */
    public final View unreadView;

    /**
     * Parameter order (content, time, title, unread) must match the slots the subclass passes in.
     */
    protected ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvTime
        , TextView tvTitle
        , View unreadView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.unreadView = unreadView;
    }
}
