/*
 * Holds a divider and a FrameLayout as final fields set once by a subclass; the divider is a plain
 * View, so only generic View calls apply to it.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A divider line over a fragment frame.
 */
public abstract class BaseFrameDividerBinding extends ViewDataBinding {
    public final View divider;
    public final FrameLayout frame;

    protected BaseFrameDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.frame = frame;
    }
}
