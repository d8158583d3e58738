/*
 * Holds the single CommonRefreshView of its layout as the public final refreshView. The protected
 * constructor sets it once, after ViewDataBinding gets the component, root and local field count.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.CommonRefreshView;

/**
 * A pull-to-refresh list filling the page (the message center tabs).
 */
public abstract class CommonRefreshBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected CommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }
}
