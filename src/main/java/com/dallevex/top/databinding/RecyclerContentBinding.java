/*
 * Binds an inflated tree by pulling out four views by id: a LinearLayout, two plain Views and a
 * RecyclerView. They go to the BaseRecyclerContentBinding constructor in slot order, and the
 * FrameLayout root stays here. After mapping, the constructor clears the root's tag, attaches the
 * binding to the root and calls invalidateAll. The scheduled rebind only resets the dirty flag,
 * since nothing is bound.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;

/**
 * Binds dialog_fragment_all_theme_tag. No variables are bound.
 */
public class RecyclerContentBinding extends BaseRecyclerContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 follow the order of these puts, and the private constructor's casts depend
        // on it. For example, slot 2 (cover) is cast to View and slot 4 to RecyclerView, so
        // renumbering here without changing the casts hands the parent the wrong views.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.cover_top_view, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public RecyclerContentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        // Drops the tag that let mapBindings find the root at slot 0. setRootTag then stores this
        // binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there is no per-variable state to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a concurrent invalidateAll or executeBindings is never seen
            // half done.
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
