/*
 * Wraps a layout whose only mapped view is its LinearLayout root, so the view map is empty and
 * mapBindings fills a one-slot array. The constructor clears the root's tag, registers this
 * binding on the root and requests a rebind. setVariable refuses every id, and the scheduled
 * executeBindings only clears the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for item_layout_moment_super_comment; the layout has no bound views. No variables.
 */
public class LikeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public LikeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 1: only the root at slot 0, since sViewsWithIds has no entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        // Drops the tag that let mapBindings place the root in slot 0. setRootTag then ties the
        // root view to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
