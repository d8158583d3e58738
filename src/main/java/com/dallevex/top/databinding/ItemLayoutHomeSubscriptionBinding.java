/*
 * Exposes a theme card's views as public final fields, set once by a subclass from its mapped
 * layout. These are the icon, title, count, the subscribe area with its label and an embedded
 * RecyclerView for the moment strip.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recommended theme card: icon, title, count, subscribe button and a moment strip.
 */
public abstract class ItemLayoutHomeSubscriptionBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvCount;
    /**
     * The container around tvSubscript, typed as a LinearLayout, separate from the label inside
     * it.
     */
    public final LinearLayout layoutSubscript;
    public final TextView tvSubscript;
    /**
     * A nested list: callers must give it its own adapter and layout manager.
     */
    public final RecyclerView recyclerView;

    /**
     * Order: icon, title, count, subscribe container, subscribe label, list.
     */
    protected ItemLayoutHomeSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvTitle
        , TextView tvCount
        , LinearLayout layoutSubscript
        , TextView tvSubscript
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.layoutSubscript = layoutSubscript;
        this.tvSubscript = tvSubscript;
        this.recyclerView = recyclerView;
    }
}
