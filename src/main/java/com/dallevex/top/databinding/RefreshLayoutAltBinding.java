/*
 * Keeps one CommonRefreshView as a final public field, assigned once by a subclass that has mapped
 * it out of the inflated tree. The local field count passes to ViewDataBinding as given.
 */
package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dallevex.core.view.CommonRefreshView;

/**
 * A refreshable list.
 */
public abstract class RefreshLayoutAltBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected RefreshLayoutAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }
}
