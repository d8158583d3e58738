/*
 * Builds a view holder for a row made of a text view, an arrow image and a progress bar.
 * mapBindings fills a four-slot array, with the LinearLayout root in slot 0 and those three views
 * in slots 1 to 3. The three views are passed on to ArticleDetailExpandCommentItemBinding. With no
 * variables or observed fields, the dirty flag only tracks whether the rebind queued at
 * construction has run.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for article_detail_expand_comment_item: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class ExpandArrowBindingImpl extends ArticleDetailExpandCommentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.expandTextView, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public ExpandArrowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpandArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the map: slot 1 must be a TextView, slot 2 an ImageView and slot 3 a
        // ProgressBar, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // True from construction until executeBindings next runs, because the field starts at
            // -1 and invalidateAll sets it to 1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always false: the row declares no variables.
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
