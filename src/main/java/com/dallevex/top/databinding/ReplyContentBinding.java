package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A text message row (chat_text_item, chat_text_mine_item); the list inflates these rows itself.
 */
public abstract class ReplyContentBinding extends ViewDataBinding {
    public final TextView contentTextView;

    protected ReplyContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
    }
}
