/*
 * Binds a list item whose five child views, one ImageView and four TextViews, are found by id at
 * slots 1 to 5, with the ConstraintLayout root at slot 0. The views go to the superclass
 * constructor in its own parameter order rather than slot order: slot 1, then slots 4, 3, 5 and 2.
 * No variables are bound. invalidateAll sets the single dirty bit and executeBindings just clears
 * it, so hasPendingBindings only tells whether a rebind is still queued.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class MomentItemBinding2 extends ItemMomentBinding2  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_desc, 3);
        sViewsWithIds.put(R.id.txt_browse, 4);
        sViewsWithIds.put(R.id.txt_num_moments, 5);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public MomentItemBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must follow the superclass parameter list; swapping two TextView slots would
     * still compile but would wire the wrong text views.
     */
    private  MomentItemBinding2(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Returns true whatever the id; the value is not kept.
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
