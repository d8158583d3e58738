/*
 * Binds a layout whose LinearLayout root holds a RecyclerView and an EasySideBar, found by the ids
 * recyclerView and sideBar and given to the parent type. Building the binding maps three slots,
 * keeps slot 0 as the root, tags the root with this binding and marks it dirty, which schedules a
 * rebind. That rebind writes nothing into the views and only returns the dirty flag to zero.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.core.view.EasySideBar;
import com.dallevex.top.R;

/**
 * Binding for activity_group_member_list. No variables.
 */
public class ListPageBinding extends PanelListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Built in the static block, so the map is filled once when the class initializes, before
        // any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.sideBar, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, recyclerView and sideBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (EasySideBar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // Back to zero, so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
