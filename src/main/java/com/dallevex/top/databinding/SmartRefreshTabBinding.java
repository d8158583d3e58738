/*
 * Binds the home feed tab layout into SmartRefreshTabBindingBase. mapBindings fills six slots,
 * with the LinearLayout root at 0 and the refresh layout, theme container, theme list, tab strip
 * and pager at 1 to 5, and the private constructor casts them in that order. It stores the binding
 * on the root and requests a rebind; with no variables, rebinding only clears mDirtyFlags.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dallevex.top.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the home feed tab: followed-theme strip and tag tabs under a pull-to-refresh layout. No variables.
 */
public class SmartRefreshTabBinding extends SmartRefreshTabBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers match the base constructor's parameter order, so slot n is parameter n
        // after the field count.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.subThemeLayout, 2);
        sViewsWithIds.put(R.id.themeRecyclerView, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public SmartRefreshTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SmartRefreshTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's view must be an instance of its cast type, for example slot 4 must be a
        // SmartTabLayout. Otherwise ClassCastException is thrown before any field is set.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartTabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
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
        // No variables exist, so every id is reported as not handled.
        variableSet = false;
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
