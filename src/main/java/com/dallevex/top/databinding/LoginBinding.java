/*
 * Finds ten views by id in an inflated ConstraintLayout layout: an ImageView for the logo, four
 * more ImageViews, and TextViews for the phone number, the two login actions, and the agreement
 * and policy links. mapBindings places them in slots 1 to 10 of an eleven-slot array. The
 * constructor casts each slot to its type and passes them, in that order, to the parent's public
 * fields, while the root keeps slot 0. No values are bound, so a rebind only clears the dirty flag
 * set by invalidateAll.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binds layout/fragment_mobile_quick_login: a ConstraintLayout root; no variables are bound.
 */
public class LoginBinding extends LoginBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ImageView and TextView slots alternate in runs. Each cast below must use the type of the
        // view at that id, or it throws ClassCastException.
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_phone_num, 2);
        sViewsWithIds.put(R.id.quick_login, 3);
        sViewsWithIds.put(R.id.other_login, 4);
        sViewsWithIds.put(R.id.huya_login, 5);
        sViewsWithIds.put(R.id.qq_login, 6);
        sViewsWithIds.put(R.id.weibo_login, 7);
        sViewsWithIds.put(R.id.weixin_login, 8);
        sViewsWithIds.put(R.id.user_agreement, 9);
        sViewsWithIds.put(R.id.privacy_policy, 10);
    }
    // views
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 11 = the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag for this layout.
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
