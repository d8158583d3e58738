/*
 * Exposes a single CommonRefreshView as a public final refreshView, assigned once by the protected
 * constructor right after ViewDataBinding receives the component, root and field count.
 */
package com.dallevex.top.databinding;

import android.view.View;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.ViewDataBinding;

/**
 * The refreshable list of followed topics.
 */
public abstract class ConstraintRefreshBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected ConstraintRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }
}
