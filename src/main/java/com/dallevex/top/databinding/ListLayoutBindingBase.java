/*
 * Carries the LinearLayout and RecyclerView that a subclass maps out of its inflated tree, as
 * final public fields. The constructor passes the component, root and observable-field count to
 * ViewDataBinding before storing the two views, so they stay fixed for the life of the binding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The discover page: the level 2 menu beside the container of the theme list.
 */
public abstract class ListLayoutBindingBase extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;

    protected ListLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

}
