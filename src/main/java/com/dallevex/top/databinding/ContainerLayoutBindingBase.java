/*
 * Holds the FrameLayout that a concrete binding finds, as a public final field, after passing the
 * binding component, root and observable-field count up to ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected ContainerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
