/*
 * Binds an inflated layout by mapping only the root FrameLayout, extending ViewDataBinding
 * directly with no views to hand up. Construction follows the same order as the other bindings:
 * map, clear the root tag, attach to the root, then invalidateAll. That schedules one rebind,
 * which merely zeroes the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds home_theme_list_fragment, which the mapper names and no screen inflates. Only the root is
 * bound.
 */
public class RefreshViewFrameBindingImpl extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings looks up no views by id, so only the tagged root lands in the array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public RefreshViewFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A one-slot array, holding just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RefreshViewFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the parent, so mRootLayout is the only view reference kept.
        super(bindingComponent, root, 0);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding stale, and requestRebind defers the work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only after invalidateAll and before the next executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
