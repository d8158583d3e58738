/*
 * Holds the views of the all-tags dialog: the content container with its RecyclerView, and two
 * cover views typed as plain View. A subclass passes all four through the constructor in
 * declaration order, and the fields stay fixed afterwards.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The all-tags dialog: a dimming cover, the strip above it, and the content holding the tag grid.
 */
public abstract class BaseRecyclerContentBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final View cover;
    public final View coverTopView;
    public final RecyclerView recyclerView;

    protected BaseRecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , View cover
        , View coverTopView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.coverTopView = coverTopView;
        this.recyclerView = recyclerView;
    }

}
