/*
 * Resolves the user row's views for FollowButtonsBinding. The public constructor gets a seven-slot
 * array from mapBindings, with slot 0 as the root and slots 1 to 6 as the ids in sViewsWithIds.
 * The private constructor casts those slots and forwards them. Nothing is bound from data, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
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
 * Binds layout/item_my_following_user: a ConstraintLayout root; no variables are bound.
 */
public class FollowButtonsBindingImpl extends FollowButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 6 line up with the four follow buttons in the parent's constructor; changing
        // a number here moves a view into a different field.
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.btn_follow_no_following, 3);
        sViewsWithIds.put(R.id.btn_follow_other_following, 4);
        sViewsWithIds.put(R.id.btn_follow_self_following, 5);
        sViewsWithIds.put(R.id.btn_follow_each_following, 6);
    }
    // views
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public FollowButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FollowButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are passed in index order; a view of the wrong type in the layout makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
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
            // Pending until the first executeBindings, because the flag starts at -1 and
            // invalidateAll only narrows it to 1.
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
