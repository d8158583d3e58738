/*
 * Looks up eight views by id under a LinearLayout root and hands them to ThemeItemBindingBase in
 * the order its constructor declares, binding no data into them. mapBindings fills a nine-slot
 * array: slot 0 is the root and slots 1 to 8 follow the id table. The constructor then attaches
 * the binding to the root and calls invalidateAll. Each later executeBindings pass only clears the
 * dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binds theme_all_acitivty. No variables are bound.
 */
public class ThemeItemBinding extends ThemeItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor. For example,
     * R.id.subscribe goes to slot 4, which is cast to TextView and passed as the base class's
     * subscribe view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.all_layout, 2);
        sViewsWithIds.put(R.id.layout_theme, 3);
        sViewsWithIds.put(R.id.subscribe, 4);
        sViewsWithIds.put(R.id.subscribe_layout, 5);
        sViewsWithIds.put(R.id.theme_icon, 6);
        sViewsWithIds.put(R.id.theme_icon_right, 7);
        sViewsWithIds.put(R.id.theme_title, 8);
    }
    // views
    private final LinearLayout mRootLayout;

    /**
     * Starts with every bit set, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ThemeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count must be at least one more than the highest slot in sViewsWithIds: one root
        // slot plus eight ids gives 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThemeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores the binding on root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling a rebind never runs while the monitor
        // is held.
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
        // Nothing is bound, so the pass only resets the flag to zero, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
