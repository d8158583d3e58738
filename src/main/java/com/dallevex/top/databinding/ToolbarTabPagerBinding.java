/*
 * Concrete binding for a layout with a toolbar, tab strip, divider and view pager. mapBindings
 * fills five slots (root at 0, mapped ids at 1 to 4), and the constructor passes slots 1 to 4 by
 * position to TabPagerBaseBinding2. invalidateAll in the constructor leaves a pending rebind,
 * which executeBindings clears without touching any view.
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

public class ToolbarTabPagerBinding extends TabPagerBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_toolbar, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.divider_view, 3);
        viewIdMap.put(R.id.view_pager, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarTabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ToolbarTabPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // dividerView comes from slot 3 and tabLayout from slot 2, so argument order does not
        // follow slot order; the ViewPager is slot 4.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[3], (SmartTabLayout) bindings[2], (ViewPager) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once the root tag is cleared, setRootTag attaches this binding to the root view.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
     * Returns true for any id and stores nothing, since the class has no variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
