/*
 * Maps a news-style moment row into a seven-slot array and hands slots 1 to 6 to
 * ItemVideoCoverBinding. These are the title, pinned label, read count, cover container, cover and
 * play mark. The LinearLayout root stays private. No variables or observables exist. invalidateAll
 * raises the dirty flag and requests a rebind; executeBindings only clears it.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for a news-style moment row. No variables.
 */
public class ItemVideoCoverBindingImpl extends ItemVideoCoverBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Insertion order sets the slots: txt_title is 1 and start_play is 6, matching the
        // parent's parameters.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_top, 2);
        sViewsWithIds.put(R.id.txt_viewer, 3);
        sViewsWithIds.put(R.id.img_container, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.start_play, 6);
    }
    private final LinearLayout mRoot;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemVideoCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is a FrameLayout and slots 5 and 6 are ImageViews; a different class in the
        // layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag links this binding to the
        // root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called last, once every field is final, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Taken under the instance lock so it cannot race the clear in executeBindings.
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
        // The initial true is overwritten, so every id is reported as not set.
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
            // No expressions exist, so a pass only resets the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
