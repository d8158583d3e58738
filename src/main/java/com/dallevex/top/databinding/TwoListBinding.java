package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One tag page of the theme tab: the level 2 menu on the left and the theme list in a container.
 */
public abstract class TwoListBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView listView;
    public final RecyclerView recyclerView;

    protected TwoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView listView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listView = listView;
        this.recyclerView = recyclerView;
    }

}
