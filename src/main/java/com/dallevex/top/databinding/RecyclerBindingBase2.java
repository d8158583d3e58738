/*
 * Holds a toolbar view and a RecyclerView for a binding subclass, and forwards the binding
 * component, root and observable-field count to ViewDataBinding. Each field keeps the value passed
 * at its parameter position.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {
    public final View commonToolbar;
    public final RecyclerView recyclerView;

    protected RecyclerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.recyclerView = recyclerView;
    }

}
