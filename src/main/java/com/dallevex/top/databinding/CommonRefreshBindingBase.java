/*
 * Exposes one CommonRefreshView as a public final refreshView. It is assigned once in the
 * protected constructor, right after ViewDataBinding receives the component, root and field count.
 */
package com.dallevex.top.databinding;

import android.view.View;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.ViewDataBinding;

/**
 * A refreshable list filling a ConstraintLayout.
 */
public abstract class CommonRefreshBindingBase extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected CommonRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }
}
