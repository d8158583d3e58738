/*
 * Holds the three views that the subclass pulls out of the inflated tree, as final public fields
 * that callers use directly. The constructor forwards the component, root and observable-field
 * count to ViewDataBinding, then stores each view in the order given.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A header with a "more" entry, a paged grid of topics and a page indicator.
 */
public abstract class LinearRecyclerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView refreshView;
    public final View tabLayout;

    protected LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView refreshView
        , View tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshView = refreshView;
        this.tabLayout = tabLayout;
    }
}
