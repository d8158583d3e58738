/*
 * Binds an inflated tree by resolving the FrameLayout root from slot 0 and the RecyclerView from
 * slot 1. Both go to RecyclerLayoutBindingBase, so callers reach them through its public fields.
 * Construction clears the root's tag through that inherited field, registers the binding on the
 * root and requests a rebind. executeBindings then only resets the dirty flag, because no
 * variables or observables exist.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;

/**
 * Binding for picture_window_folder: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class RecyclerLayoutBinding extends RecyclerLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must match the RecyclerView cast in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    private long dirtyFlags = -1L;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 2 covers the tagged root and the one id-mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[1]);
        // Uses the field the super constructor just set, so it must come after super(...), which
        // Java already enforces.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns the comparison while still holding the lock. It is 0 only when the last
            // executeBindings ran after the latest invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // False for any variable ID, as the layout declares none.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 no observable is ever registered to
        // report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll from another thread
            // either lands before the clear or raises the flag again after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
