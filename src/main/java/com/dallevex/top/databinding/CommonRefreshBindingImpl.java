/*
 * Binds a layout made of a FrameLayout root and one CommonRefreshView, found by R.id.refresh_view
 * and placed in slot 1. The refresh view goes up to CommonRefreshBinding as refreshView. With no
 * variables, invalidateAll sets one dirty bit and executeBindings clears it.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.CommonRefreshView;
import com.dallevex.top.R;

/**
 * Binding for fragment_comment_message. No variables.
 */
public class CommonRefreshBindingImpl extends CommonRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This index must equal the slot cast to CommonRefreshView in the constructor, or the cast
        // fails.
        sViewsWithIds.put(R.id.refresh_view, 1);
    }

    private final FrameLayout mboundView0;
    /**
     * Set to all bits until invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public CommonRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 2: the root at 0 and the refresh view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommonRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonRefreshView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
