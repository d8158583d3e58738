/*
 * Keeps one CommonRefreshView as a final public field for the moments list. A subclass constructor
 * sets it once from the mapped view tree, and the local field count reaches ViewDataBinding as
 * given.
 */
package com.dallevex.top.databinding;

import android.view.View;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.ViewDataBinding;

/**
 * The refreshable list of browsed moments.
 */
public abstract class RefreshViewBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected RefreshViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }
}
