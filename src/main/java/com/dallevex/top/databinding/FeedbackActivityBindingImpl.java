/*
 * Binds a feedback screen layout into TopicEditBinding. mapBindings fills a nine-slot array from
 * the root, placing eight views by id in slots 1 to 8 and the LinearLayout root in slot 0. The
 * private constructor passes the eight views up to the parent. Construction ends with
 * invalidateAll, which sets the dirty flag and schedules a rebind that only resets it.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.top.R;

/**
 * Binding for activity_feedback. No variables.
 */
public class FeedbackActivityBindingImpl extends TopicEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_description, 1);
        sViewsWithIds.put(R.id.et_description, 2);
        sViewsWithIds.put(R.id.tv_contact, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
        sViewsWithIds.put(R.id.tv_screen_shot, 5);
        sViewsWithIds.put(R.id.rv_images, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the parent's constructor lists its views, not in index
        // order: 8 (TextView), 7 (plain View), 4 and 2 (the two EditTexts), 6 (RecyclerView), then
        // 3, 1 and 5 (TextViews). Reordering these arguments changes which field receives which
        // view.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (View) bindings[7]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
