/*
 * Binds a LinearLayout root with a divider View and a FrameLayout, both found by id, into the
 * slots that BaseFrameDividerBinding defines, and binds no data. The public constructor builds a
 * three-slot array with mapBindings, and the private one casts slot 1 to View and slot 2 to
 * FrameLayout and then marks the binding dirty. executeBindings only clears that mark.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for the group chat list screen: a divider under the toolbar and the fragment frame. No variables.
 */
public class ToolbarLinearBinding extends BaseFrameDividerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * divider takes slot 1 and frame takes slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.frame, 2);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public ToolbarLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast to plain View, so the divider may be any view type in the layout. The frame must be
        // a FrameLayout or the cast throws.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Forces one pass after construction, so hasPendingBindings starts out true.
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
        // No variables exist, so every id is reported as not handled and the value is ignored.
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
        synchronized(this) {
            // Only the flag is reset; no view changes.
            mDirtyFlags = 0;
        }
    }
}
