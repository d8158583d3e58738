/*
 * Binds a layout made of a LinearLayout root, a toolbar and a RecyclerView, passing the two child
 * views to RecyclerBindingBase2. With no variables or observed fields, binding reduces to a dirty
 * flag that invalidateAll sets before requesting a rebind, hasPendingBindings reads, and
 * executeBindings clears.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.top.R;

public class ToolbarRecyclerBinding2 extends RecyclerBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar goes to slot 1 and the recycler to slot 2; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so pending bindings are reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings call.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to bind; it only clears the flag under the same lock that
        // invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
