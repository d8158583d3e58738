/*
 * Works like the tab pager binding but without a divider. mapBindings fills four slots; slot 0 is
 * kept as the ConstraintLayout root, and slots 1 to 3 (toolbar, tab layout, view pager) go to
 * TabPagerAltBaseBinding in that order. invalidateAll sets dirtyFlags to nonzero, and
 * executeBindings clears it without writing any view.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.top.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ToolbarViewPagerBinding extends TabPagerAltBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_toolbar, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.view_pager, 3);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ToolbarViewPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (SmartTabLayout) bindings[2], (ViewPager) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // it to 0.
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

    /**
     * Returns false: nothing is observed, so no field change requests a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns true for any id; no value is kept.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
