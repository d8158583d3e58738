/*
 * Binds the notification settings layout into SettingsBindingBase. mapBindings fills fourteen
 * slots, with the root in slot 0 and each of the thirteen mapped ids in its numbered slot, and the
 * private constructor casts those slots in the base constructor's parameter order. After storing
 * the binding on the root, it requests a first rebind; with nothing bound, rebinding only clears
 * mDirtyFlags.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for setting_notification_activity. No variables.
 */
public class SettingsBinding extends SettingsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers differ from the base constructor's argument order, so the constructor
        // reads the array out of sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.target_layout, 1);
        sViewsWithIds.put(R.id.total_text_view, 2);
        sViewsWithIds.put(R.id.total_state_text_view, 3);
        sViewsWithIds.put(R.id.permission_layout, 4);
        sViewsWithIds.put(R.id.open_notification, 5);
        sViewsWithIds.put(R.id.like_layout, 6);
        sViewsWithIds.put(R.id.like_toggle, 7);
        sViewsWithIds.put(R.id.comment_layout, 8);
        sViewsWithIds.put(R.id.comment_toggle, 9);
        sViewsWithIds.put(R.id.follow_layout, 10);
        sViewsWithIds.put(R.id.follow_toggle, 11);
        sViewsWithIds.put(R.id.official_layout, 12);
        sViewsWithIds.put(R.id.official_toggle, 13);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in SettingsBindingBase parameter order. comment_layout is mapped to slot 8
        // and passed first as commentLayout, comment_toggle (9) second, then follow (10, 11), like
        // (6, 7), official (12, 13), open_notification (5), permission_layout (4), target_layout
        // (1), total_state_text_view (3) and total_text_view (2). Reordering either list means
        // updating both.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (SwitchButton) bindings[9]
                , (LinearLayout) bindings[10]
                , (SwitchButton) bindings[11]
                , (LinearLayout) bindings[6]
                , (SwitchButton) bindings[7]
                , (LinearLayout) bindings[12]
                , (SwitchButton) bindings[13]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit suffices since there are no variables to track separately;
            // requestRebind schedules executeBindings, which sets it back to zero.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
