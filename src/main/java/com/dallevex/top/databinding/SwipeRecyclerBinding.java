/*
 * Binds a layout made of a FrameLayout root and one SwipeRecyclerView. mapBindings fills two
 * slots: the recycler by its id at slot 1 and the root at slot 0. No data flows through this
 * binding. The dirty bit that invalidateAll sets in the constructor is cleared by executeBindings,
 * which leaves the views untouched.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeRecyclerBinding extends RecyclerBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycleView, 1);
    }
    private final FrameLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll resets the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public SwipeRecyclerBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private  SwipeRecyclerBinding(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[1]
            );
        
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag left from mapping; setRootTag then stores this binding on
        // the root view so the binding can be looked up from it.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id returns true; nothing is stored.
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
            this.dirtyFlags = 0;
        }
    }
}
