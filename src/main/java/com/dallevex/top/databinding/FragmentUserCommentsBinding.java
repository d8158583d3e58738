/*
 * Stores a CommonRefreshView and an ImageView button as public final fields; a subclass passes
 * both views to the constructor, which keeps them and does no other work.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.ViewDataBinding;

/**
 * A user's comment list with a back-to-top button.
 */
public abstract class FragmentUserCommentsBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;
    public final ImageView btnScrollTop;

    /**
     * Argument order: the refresh view first, then the button.
     */
    protected FragmentUserCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
        , ImageView btnScrollTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.btnScrollTop = btnScrollTop;
    }
}
