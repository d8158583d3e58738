/*
 * Keeps the more text, more icon and RecyclerView of a list row in final public fields set once by
 * the subclass constructor, so callers reach them without view lookups.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A titled horizontal list with a "see all" text and icon.
 */
public abstract class MoreRecyclerBinding extends ViewDataBinding {
    public final TextView moreText;
    public final ImageView moreIcon;
    public final RecyclerView recyclerView;

    protected MoreRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreText
        , ImageView moreIcon
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = moreText;
        this.moreIcon = moreIcon;
        this.recyclerView = recyclerView;
    }
}
