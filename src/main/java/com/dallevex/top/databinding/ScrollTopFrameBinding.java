/*
 * Does the same lookup as the constraint variant, but over a FrameLayout root and into
 * ImageRefreshBindingBase. mapBindings fills three slots, and the private constructor casts them,
 * stores this binding on the root and requests a first rebind. Nothing is bound, so each rebind
 * just resets the dirty flag to zero.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.core.view.CommonRefreshView;
import com.dallevex.top.R;

/**
 * Binding for the subscribed feed: the refreshable list and its back-to-top button. No variables.
 */
public class ScrollTopFrameBinding extends ImageRefreshBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_scroll_top, 1);
        sViewsWithIds.put(R.id.refresh_view, 2);
    }
    private final FrameLayout mRoot;

    /**
     * The value -1 keeps hasPendingBindings true from construction until the first
     * executeBindings; invalidateAll replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ScrollTopFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScrollTopFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments 1 and 2 must match the ids' slots in sViewsWithIds and the base constructor's
        // order. The 0 means no observable fields are tracked, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CommonRefreshView) bindings[2]
            );
        this.mRoot = (FrameLayout) bindings[0];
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
        // The layout declares no variables, so every id is reported as unused.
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
            mDirtyFlags = 0;
        }
    }
}
