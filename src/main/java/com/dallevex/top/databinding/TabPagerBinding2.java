/*
 * Binds a LinearLayout that holds a ViewPager and a CheckedTextView, found by id at slots 1 and 2
 * of a three-slot array, with the root at slot 0. The superclass takes them in the opposite order,
 * text view first, so the casts read slot 2 before slot 1. No variables are bound: invalidateAll
 * sets one dirty bit, and executeBindings clears it without touching the views.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.top.R;

public class TabPagerBinding2 extends TabPagerBaseBinding3  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.checkedTextView, 2);
    }
    private final LinearLayout rootLayout;

    /**
     * Begins at -1 so the binding reads as pending; the constructor's invalidateAll replaces it
     * with 0x1.
     */
    private long dirtyFlags = -1L;

    public TabPagerBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private  TabPagerBinding2(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[2]
            , (ViewPager) bindings[1]
            );
        
        this.rootLayout = (LinearLayout) bindings[0];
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
        // True for every id, and the value is discarded.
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
