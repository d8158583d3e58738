/*
 * Binds an inflated row by finding one RecyclerView by id and passing it to the
 * ItemLayoutHomeSubscriptionFollowBinding constructor, while the LinearLayout root stays in a
 * private field. Construction runs mapBindings over a two-slot array, clears the root's tag and
 * registers the binding on the root. It then marks itself dirty so a rebind is scheduled. Because
 * no variables or observable fields exist, that rebind only resets the flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;

/**
 * Binding for the followed-theme strip row. No variables.
 */
public class RecyclerBinding extends ItemLayoutHomeSubscriptionFollowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sends the view with this id to slot 1 of the array mapBindings fills, and the
        // constructor casts slot 1 to RecyclerView. Slot 0 holds the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private final LinearLayout mRoot;

    /**
     * All bits start set, but the constructor's invalidateAll narrows this to the single bit 0x1
     * before any caller can see it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to spot the root, so setRootTag can then attach this
        // binding to the root view.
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
        // The result ends as false, so every variable ID is rejected whatever object is passed.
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
            // Clearing under the same lock that hasPendingBindings takes means a later check
            // reports false. No view is touched because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
