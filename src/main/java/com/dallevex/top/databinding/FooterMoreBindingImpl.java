/*
 * Wraps a FrameLayout-rooted row as a FooterMoreBinding. mapBindings fills a three-slot array: the
 * root in slot 0, and the text view and progress bar in slots 1 and 2. The private constructor
 * hands slots 1 and 2 up to the parent. Construction queues a single rebind, and executeBindings
 * does nothing except clear the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for article_detail_more_great: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class FooterMoreBindingImpl extends FooterMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.moreTextView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    private final FrameLayout mboundView0;

    private long dirtyFlags = -1L;

    public FooterMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FooterMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Construction throws ClassCastException if slot 1 is not a TextView or slot 2 is not a
        // ProgressBar.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ProgressBar) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Reads the flag under the same lock that executeBindings uses to clear it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The row has no variables, so any id is rejected.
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
