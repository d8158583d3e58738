/*
 * Holds the RecyclerView of a horizontal strip of followed themes as a public final field. Callers
 * attach the adapter and layout manager to it.
 */
package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of followed themes.
 */
public abstract class ItemLayoutHomeSubscriptionFollowBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The list is the only view passed up.
     */
    protected ItemLayoutHomeSubscriptionFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
