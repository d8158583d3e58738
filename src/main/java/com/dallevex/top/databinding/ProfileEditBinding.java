/*
 * Binds a profile editing layout rooted at a LinearLayout to its toolbar, avatar image, avatar
 * edit button, and the name and sex rows with their texts. mapBindings fills an 8-slot array from
 * seven ids plus the root. The private constructor casts the slots into
 * ActivityNewUserInfoSettingBinding's parameter order and requests a first rebind. No variable or
 * observable field is handled, so the only state is the mDirtyFlags bit shared by invalidateAll,
 * hasPendingBindings and executeBindings.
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

import com.dallevex.top.R;

public class ProfileEditBinding extends ActivityNewUserInfoSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.btn_modify_avatar, 3);
        sViewsWithIds.put(R.id.fl_name, 4);
        sViewsWithIds.put(R.id.txt_name, 5);
        sViewsWithIds.put(R.id.fl_sex, 6);
        sViewsWithIds.put(R.id.txt_sex, 7);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_modify_avatar) is passed first and slot 2 (img_avatar) fifth. Both are
        // ImageView casts, so swapping them would still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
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
            // Clearing to 0 is all a rebind does here; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
