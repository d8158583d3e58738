/*
 * Holds the description and title views of a comment notice as public final fields, set once by a
 * subclass from its mapped views.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A comment notice: the comment and what it answered (item_layout_user_message_comment).
 */
public abstract class ItemSimpleBinding extends ViewDataBinding {
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Description comes before title, matching the subclass's slot order.
     */
    protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDescription
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
