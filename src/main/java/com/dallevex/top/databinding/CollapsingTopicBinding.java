/*
 * Concrete binding for theme_rank_activity with no variables. The constructor maps the root plus
 * seventeen id-tagged views into an eighteen-slot array and passes them to the base constructor in
 * its parameter order. It then clears the root's tag and schedules a first rebind. Rebinding only
 * clears the dirty flag, so the binding's job ends once the views are located.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dallevex.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds theme_rank_activity. The root refresh layout is slot 0, found by its layout tag.
 */
public class CollapsingTopicBinding extends CollapsingTopicBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide where each view lands; they follow neither the base
     * constructor's order nor alphabetical order, so the casts below must be checked against this
     * table by number.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.icon_share, 3);
        sViewsWithIds.put(R.id.image_back_ground, 4);
        sViewsWithIds.put(R.id.tv_introduce_details_icon, 5);
        sViewsWithIds.put(R.id.tv_introduce_details, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.icon_back_black, 10);
        sViewsWithIds.put(R.id.top_layout, 11);
        sViewsWithIds.put(R.id.icon_share_black, 12);
        sViewsWithIds.put(R.id.top_topic_title, 13);
        sViewsWithIds.put(R.id.tv_description, 14);
        sViewsWithIds.put(R.id.tv_introduce_content, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
    }

    private long mDirtyFlags = -1L;

    public CollapsingTopicBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: slot 0 for the root and slots 1 to 17 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CollapsingTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 0, the
        // root refresh layout, goes in seventh, between tv_introduce_details and tab_layout.
        // Reordering either side without the other mis-assigns views or fails a cast at runtime.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (SmartRefreshLayout) bindings[0]
            , (SmartTabLayout) bindings[7]
            , (Toolbar) bindings[8]
            , (CollapsingToolbarLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ViewPager) bindings[17]
            );
        // The root is reached through the inherited refreshLayout field, since this class keeps no
        // separate root reference; clearing its tag and calling setRootTag tie the root to this
        // binding.
        this.refreshLayout.setTag(null);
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
        // Accepts any id and stores nothing, since the binding declares no variables.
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
