/*
 * Binds a user card layout without a separate base class: it declares its eleven view fields
 * itself and fills them from the array mapBindings returns, with slot 0 as the LinearLayout root.
 * The public constructor passes a 12-slot count and the id-to-slot table; the private one casts
 * each slot, stores this binding on the root and marks everything dirty. Dirty state is one bit,
 * set by invalidateAll and cleared by executeBindings, and no observable fields are watched.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binds layout/dialog_fragment_user_profile (the user card); the dialog itself looks its views up by id.
 */
public class ProfileSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the private constructor; R.id.iv_sex at slot 3 is cast
     * to ImageView, R.id.divider at slot 7 to plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.iv_sex, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.tv_followering, 5);
        sViewsWithIds.put(R.id.tv_follower, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.layout_folllow, 8);
        sViewsWithIds.put(R.id.iv_follow, 9);
        sViewsWithIds.put(R.id.tv_follow, 10);
        sViewsWithIds.put(R.id.tv_homepage, 11);
    }
    public final ImageView ivAvatar;
    public final TextView tvNickName;
    public final ImageView ivSex;
    public final TextView tvId;
    public final TextView tvFollowering;
    public final TextView tvFollower;
    /**
     * Typed as plain View, so slot 7 can hold a view of any class.
     */
    public final View divider;
    public final LinearLayout layoutFolllow;
    public final ImageView ivFollow;
    public final TextView tvFollow;
    public final TextView tvHomepage;
    // views
    private final LinearLayout mRootLayout;

    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the eleven ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then casts slots 1 to 11 in sViewsWithIds order; a layout
        // view whose type differs from its field fails with ClassCastException.
        super(bindingComponent, root, 0);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvNickName = (TextView) bindings[2];
        this.ivSex = (ImageView) bindings[3];
        this.tvId = (TextView) bindings[4];
        this.tvFollowering = (TextView) bindings[5];
        this.tvFollower = (TextView) bindings[6];
        this.divider = (View) bindings[7];
        this.layoutFolllow = (LinearLayout) bindings[8];
        this.ivFollow = (ImageView) bindings[9];
        this.tvFollow = (TextView) bindings[10];
        this.tvHomepage = (TextView) bindings[11];
        // Slot 0 is the root; clearing its tag removes the layout marker, and setRootTag stores
        // this binding on the root view.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; requestRebind then schedules executeBindings.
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
        // The value is not stored anywhere, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
