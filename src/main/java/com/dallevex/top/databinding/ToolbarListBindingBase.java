/*
 * Holds a toolbar view and a FrameLayout as public final fields of a binding. It hands the binding
 * component, root and observable-field count to ViewDataBinding, then assigns the fields by
 * parameter position.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBindingBase extends ViewDataBinding {
    public final View commonToolbar;
    public final FrameLayout frameLayout;

    protected ToolbarListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.frameLayout = frameLayout;
    }

}
