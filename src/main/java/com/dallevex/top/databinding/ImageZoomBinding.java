/*
 * Binds a zoomable image layout that has no data variables. The constructor maps three slots: the
 * ImageViewTouch and the download image by id at slots 1 and 2, and the FrameLayout root at slot
 * 0. The dirty flag uses a single bit, set by invalidateAll and cleared by executeBindings, which
 * touches no view.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageZoomBinding extends ImageZoomBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewTouch, 1);
        sViewsWithIds.put(R.id.downloadImageView, 2);
    }
    private final FrameLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public ImageZoomBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private  ImageZoomBinding(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageViewTouch) bindings[1]
            );
        
        this.rootLayout = (FrameLayout) bindings[0];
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
        // Returns true for any id; the value is not stored.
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
