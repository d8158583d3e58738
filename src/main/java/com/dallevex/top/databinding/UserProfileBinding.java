/*
 * Binds the user profile screen. viewIdMap gives the ids for slots 2 to 27, mapBindings fills a
 * 28-slot array, and the constructor casts 26 of those slots by position to the superclass's
 * parameter types. Slots 0 and 1 stay in this class as the CoordinatorLayout root and an inner
 * ConstraintLayout, and both have their tags cleared. As in the other bindings, invalidateAll in
 * the constructor sets dirtyFlags and executeBindings clears it without writing any view.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.top.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class UserProfileBinding extends UserProfileBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 go to the two layout fields below, which are
        // not listed in this table.
        viewIdMap.put(R.id.btn_follow_each_following, 2);
        viewIdMap.put(R.id.btn_follow_self_following, 3);
        viewIdMap.put(R.id.btn_follow_other_following, 4);
        viewIdMap.put(R.id.btn_follow_no_following, 5);
        // Slots 6 and 7 become the AppBarLayout and the CollapsingToolbarLayout in the constructor
        // call.
        viewIdMap.put(2131230805, 6);
        viewIdMap.put(2131231466, 7);
        viewIdMap.put(R.id.btn_back, 8);
        viewIdMap.put(R.id.img_avatar, 9);
        viewIdMap.put(R.id.txt_name, 10);
        viewIdMap.put(R.id.img_sex, 11);
        viewIdMap.put(R.id.txt_id, 12);
        viewIdMap.put(R.id.btn_edit, 13);
        viewIdMap.put(R.id.ll_followerings, 14);
        viewIdMap.put(R.id.txt_num_followerings, 15);
        viewIdMap.put(R.id.txt_followerings, 16);
        viewIdMap.put(R.id.ll_followers, 17);
        viewIdMap.put(R.id.txt_num_followers, 18);
        viewIdMap.put(R.id.txt_followers, 19);
        viewIdMap.put(R.id.ll_subscription, 20);
        viewIdMap.put(R.id.txt_num_subscription, 21);
        viewIdMap.put(R.id.txt_subscription, 22);
        viewIdMap.put(R.id.toolbar, 23);
        viewIdMap.put(R.id.btn_back_collapsed, 24);
        viewIdMap.put(R.id.txt_name_collapsed, 25);
        viewIdMap.put(R.id.tabLayout, 26);
        viewIdMap.put(R.id.view_pager, 27);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    /**
     * The view in slot 1. It has no entry in viewIdMap, so mapBindings fills this slot without an
     * id from that table.
     */
    @NonNull
    private final ConstraintLayout contentLayout;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: 0 and 1 for the two layout fields, plus the 26 ids mapped at 2 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private UserProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the four
        // follow-state buttons are passed as slots 2, 5, 4 and 3, and the collapsed back button
        // (slot 24) comes right after the expanded one (slot 8).
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (ImageView) bindings[8], (ImageView) bindings[24], (TextView) bindings[13], (View) bindings[2], (View) bindings[5], (View) bindings[4], (View) bindings[3], (ImageView) bindings[9], (ImageView) bindings[11], (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[20], (SmartTabLayout) bindings[26], (Toolbar) bindings[23], (CollapsingToolbarLayout) bindings[7], (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[25], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[22], (ViewPager) bindings[27]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag((Object) null);
        // Both held layouts have their tags cleared before setRootTag attaches this binding to the
        // outer root.
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pending rebind; the constructor's call sets it at once.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without keeping the value; this binding has no variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
