/*
 * Holds one CommonRefreshView as a public final refreshView, set once by the protected constructor
 * after ViewDataBinding gets the component, root and local field count.
 */
package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dallevex.core.view.CommonRefreshView;

/**
 * A theme's moment tab: one refresh view with its list.
 */
public abstract class CommonRefreshViewBindingBase extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected CommonRefreshViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }

}
