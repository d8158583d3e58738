/*
 * Holds the tips and title views of a like notice as public final fields, set once by a subclass
 * from its mapped layout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A like notice: what was liked (item_layout_user_message_flavor).
 */
public abstract class ItemTitleBinding extends ViewDataBinding {
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * Tips comes first, then title, matching the slots the subclass passes.
     */
    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTips
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }
}
