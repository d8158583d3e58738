/*
 * Holds no views of its own; the constructor only passes the component, root and local field count
 * up to ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The recommended-themes title row.
 */
public abstract class ItemLayoutHomeSubscriptionTitleBinding extends ViewDataBinding {

    protected ItemLayoutHomeSubscriptionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
