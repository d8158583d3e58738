/*
 * Binds a layout with a FrameLayout root that holds a LinearLayout and a RecyclerView, found by
 * the ids linearLayout and recyclerView. mapBindings fills a three-slot array: slots 1 and 2 go to
 * the parent's public fields, and slot 0 stays here as the root. The binding carries no values, so
 * the rebind requested by invalidateAll only resets the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;

/**
 * Binds theme_discover_fragment. No variables are bound.
 */
public class ListLayoutBinding extends ListLayoutBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 and 2 here must match the bindings[1] and bindings[2] casts below. Swapping
        // them would cast a LinearLayout to RecyclerView and throw ClassCastException.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for the whole layout.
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
