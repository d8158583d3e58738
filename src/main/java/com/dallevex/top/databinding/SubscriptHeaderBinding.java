/*
 * Binds a LinearLayout root and six child views, found by id, into the slots that
 * ItemLayoutHomeSubscriptionBinding expects, and puts no data into them. The public constructor
 * calls mapBindings to fill a seven-slot array, and the private one casts each slot to its view
 * type. invalidateAll then marks the binding dirty and asks for a rebind. executeBindings later
 * only clears that mark.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.R;

/**
 * Binding for a recommended theme card with its moments. No variables.
 */
public class SubscriptHeaderBinding extends ItemLayoutHomeSubscriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 6 and the array length passed below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.layout_subscript, 4);
        sViewsWithIds.put(R.id.tv_subscript, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    private final LinearLayout mRoot;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public SubscriptHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SubscriptHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then stores this binding on root
        // so it can be found from the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass even though no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, but requestRebind is called after the lock is
        // released, so scheduling never runs while this object's monitor is held.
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
        // This layout has no variable ids, so every id is reported as not handled and the value is
        // ignored.
        boolean variableSet = true;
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
            // Only clears the dirty bits and changes no view, so hasPendingBindings returns false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
}
