/*
 * Finds the views of the text style popup layout and hands them to EditorTextStyleWindowBinding.
 * The public constructor has mapBindings walk the root view into a 13-slot array, using
 * sViewsWithIds to place each view that has an id. The private constructor then casts the slots
 * into the parent's fields. There are no variables or observables, so the dirty flag only records
 * whether the rebind queued at construction has run.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for editor_text_style_window: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class EditorToolbarBindingImpl extends EditorTextStyleWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are array indexes: R.id.scaleFrame goes to slot 7, which the constructor
        // passes as the scaleFrame argument; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.boldFrame, 1);
        sViewsWithIds.put(R.id.boldImageView, 2);
        sViewsWithIds.put(R.id.italicFrame, 3);
        sViewsWithIds.put(R.id.italicImageView, 4);
        sViewsWithIds.put(R.id.underlineFrame, 5);
        sViewsWithIds.put(R.id.underlineImageView, 6);
        sViewsWithIds.put(R.id.scaleFrame, 7);
        sViewsWithIds.put(R.id.scaleImageView, 8);
        sViewsWithIds.put(R.id.bulletFrame, 9);
        sViewsWithIds.put(R.id.bulletImageView, 10);
        sViewsWithIds.put(R.id.numberFrame, 11);
        sViewsWithIds.put(R.id.numberImageView, 12);
    }
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public EditorToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is root slot 0 plus slots 1 to 12 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EditorToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used the root's tag to place it in slot 0, so the tag is
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the rebind; executeBindings then clears the flag.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
