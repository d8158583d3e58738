/*
 * Binds a tabbed main screen rooted at a LinearLayout: a NoScrollViewPager, a bottom bar with
 * home, theme and edit entries, and three SelectorLottieAnimationView instances. mapBindings
 * resolves ten ids into an 11-slot array. The private constructor casts the slots and hands them
 * to MainTabBindingBase, and invalidateAll sets the single dirty bit and schedules a rebind.
 * executeBindings has nothing to write, so a rebind only clears the flag that hasPendingBindings
 * reports.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.SelectorLottieAnimationView;
import com.dallevex.top.R;
import com.dallevex.top.theme.view.NoScrollViewPager;

public class MainTabBinding extends MainTabBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.home_tab, 3);
        sViewsWithIds.put(R.id.lottie_view_home, 4);
        sViewsWithIds.put(R.id.theme_tab, 5);
        sViewsWithIds.put(R.id.lottie_view_theme, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.ll_edit, 8);
        sViewsWithIds.put(R.id.lottie_view_edit, 9);
        sViewsWithIds.put(R.id.edit_tab, 10);
    }
    // views
    private final LinearLayout mRootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (id icon) becomes the base's rootLayout, slot 10 (id edit_tab) becomes its icon,
        // and slot 8 (id ll_edit) becomes its editTab. The view at slot 0 is kept separately as
        // mRootLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (SelectorLottieAnimationView) bindings[9]
            , (SelectorLottieAnimationView) bindings[4]
            , (SelectorLottieAnimationView) bindings[6]
            , (NoScrollViewPager) bindings[1]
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
            mDirtyFlags = 0;
        }
    }
}
