/*
 * Binds a notification-permission layout whose root is a LinearLayout. The constructor gathers the
 * views listed in sViewsWithIds into an array and hands five of them to PermissionBindingBase. The
 * layout has no variables or expressions, so binding comes down to a dirty flag: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.CommonRefreshView;
import com.dallevex.top.R;

public class NotificationPermissionBinding extends PermissionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view resource id to its slot in the bindings array; slot 0 is kept for the
        // root, so the five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.fl_request_notification_permission, 2);
        sViewsWithIds.put(R.id.txt_request_notification_permission, 3);
        sViewsWithIds.put(R.id.txt_push_warning, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public NotificationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the five mapped views; it has to grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields. The casts follow the slot numbers above, so
        // recycler_view in slot 5 is passed third, ahead of the two text views in slots 4 and 3.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (FrameLayout) bindings[2]
                , (CommonRefreshView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings each read or write mDirtyFlags
        // under this same lock.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
