/*
 * Binds a FrameLayout-rooted layout to an inner FrameLayout, a ViewPager and a SmartTabLayout for
 * ViewPagerTabBindingBase. mapBindings resolves three ids into a 4-slot array. The private
 * constructor casts each slot into the base's parameter order, then invalidateAll sets the one
 * dirty bit and schedules a rebind. executeBindings only clears that bit, which is what
 * hasPendingBindings checks.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.top.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ViewPagerTabBinding extends ViewPagerTabBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    // views
    private final FrameLayout mRootFrameLayout;

    private long mDirtyFlags = -1L;

    public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tabLayout comes from slot 3 and viewPager from slot 2, the reverse of their id order,
        // because the arguments follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SmartTabLayout) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.mRootFrameLayout = (FrameLayout) bindings[0];
        this.mRootFrameLayout.setTag(null);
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
        // Reads the flag under the same lock that executeBindings writes it with, so a clear made
        // on another thread is seen.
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
