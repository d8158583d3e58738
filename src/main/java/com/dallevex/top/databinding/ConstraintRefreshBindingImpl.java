/*
 * Binds a ConstraintLayout root and one CommonRefreshView. mapBindings places the root in slot 0
 * and the view found by R.id.refresh_view in slot 1. The refresh view goes to
 * ConstraintRefreshBinding as refreshView. With no variables, rebinding only sets and clears one
 * dirty bit.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallevex.core.view.CommonRefreshView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binds layout/fragment_user_subscribe_topics: a ConstraintLayout root; no variables are bound.
 */
public class ConstraintRefreshBindingImpl extends ConstraintRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 must agree with the bindings[1] cast in the constructor.
        sViewsWithIds.put(R.id.refresh_view, 1);
    }
    // views
    private final ConstraintLayout mRootLayout;

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ConstraintRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, the tagged root and the refresh view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConstraintRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonRefreshView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after both views are stored, so the first rebind sees them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the monitor that guards every write of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
