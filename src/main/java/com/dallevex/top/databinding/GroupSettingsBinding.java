/*
 * Binds a settings layout rooted at a LinearLayout to fourteen id-bearing views, among them a
 * toolbar, avatar, name and id texts, a member list, two SwitchButton toggles and a quit text.
 * mapBindings fills a 15-slot array. The private constructor casts each slot and passes it to
 * GroupSettingsBindingBase, then invalidateAll schedules a first rebind. No variable or observed
 * field is bound, so executeBindings only clears mDirtyFlags, which hasPendingBindings reads under
 * the same lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.top.R;
import com.kyleduo.switchbutton.SwitchButton;

public class GroupSettingsBinding extends GroupSettingsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array; the 14 ids plus the root at slot 0 give the
     * count of 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.group_avatar, 2);
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.group_id, 4);
        sViewsWithIds.put(R.id.tv_unfold, 5);
        sViewsWithIds.put(R.id.group_announcement, 6);
        sViewsWithIds.put(R.id.layout_group_member, 7);
        sViewsWithIds.put(R.id.member_arrow, 8);
        sViewsWithIds.put(R.id.member_count, 9);
        sViewsWithIds.put(R.id.member_recycler_view, 10);
        sViewsWithIds.put(R.id.layout_qr_code, 11);
        sViewsWithIds.put(R.id.top_toggle, 12);
        sViewsWithIds.put(R.id.disturb_toggle, 13);
        sViewsWithIds.put(R.id.group_quit, 14);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public GroupSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GroupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 13
        // comes second. Each cast must match the view type in the layout, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (SwitchButton) bindings[13]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (SwitchButton) bindings[12]
            , (TextView) bindings[5]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag of the view at slot 0; setRootTag then records this binding on the root
        // before the first rebind is requested.
        this.mRootLayout.setTag(null);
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
        boolean variableSet = true;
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
