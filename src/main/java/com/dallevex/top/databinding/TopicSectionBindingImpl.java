/*
 * Wraps a LinearLayout root whose four child views are found by id and handed to
 * TopicSectionBinding's public fields: a RecyclerView, a SecondBezierView and two TextViews. No
 * variable is bound. setVariable stores nothing, and executeBindings only clears the dirty flag
 * that invalidateAll sets, so the binding serves as typed access to views.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;
import com.dallevex.top.homepage.view.SecondBezierView;

/**
 * Binds item_layout_homepage_group_chat_list. No variables are bound.
 */
public class TopicSectionBindingImpl extends TopicSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 1 to 4 here must match both the count of 5 passed to mapBindings and the casts
        // in the private constructor; if they disagree, a field gets the wrong view or a cast
        // throws.
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.second_bezier_view, 2);
        sViewsWithIds.put(R.id.topic_more, 3);
        sViewsWithIds.put(R.id.tv_show_all, 4);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public TopicSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SecondBezierView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root, and setRootTag then tags the root with
        // this binding so it can be looked up from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable has a flag of its own.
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
            // Returns true for every id without storing the value.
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
