package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A menu list beside a content list in a frame.
 */
public abstract class TwoListBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    protected TwoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , FrameLayout container
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
