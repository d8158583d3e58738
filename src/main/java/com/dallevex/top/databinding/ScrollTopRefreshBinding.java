/*
 * Holds the refresh view and back-to-top button for subclasses that look them up. The constructor
 * only forwards the field count to ViewDataBinding and stores both views.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.ViewDataBinding;

/**
 * A user's liked moments with a back-to-top button.
 */
public abstract class ScrollTopRefreshBinding extends ViewDataBinding {
    public final CommonRefreshView refreshView;
    public final ImageView btnScrollTop;

    /**
     * Parameter order is refreshView then btnScrollTop, and subclasses pass their casts in that
     * order.
     */
    protected ScrollTopRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
        , ImageView btnScrollTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.btnScrollTop = btnScrollTop;
    }
}
