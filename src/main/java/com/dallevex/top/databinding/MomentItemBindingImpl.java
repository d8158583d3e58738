/*
 * Builds a moment-card binding from an inflated view: the public constructor lets mapBindings
 * collect 16 slots, and the private one hands slots 1 to 15 to the base class and keeps slot 0 as
 * the root. A long of dirty bits records pending work: 0x1 marks a new item, 0x2 marks a full
 * invalidation. setItem and invalidateAll set bits and ask for a rebind, executeBindings clears
 * them, and hasPendingBindings reports whether any remain.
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
import com.dallevex.top.moment.bean.MomentItemBean;
import com.dallevex.top.moment.view.MomentSubscriptionView;

/**
 * Binding for a moment card; variable item (id 4).
 */
public class MomentItemBindingImpl extends MomentItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the slots must match the casts in
     * the private constructor; for example R.id.iv_avatar goes to slot 2, which is cast to
     * ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.read_text_view, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.txt_top, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.moment_content, 9);
        sViewsWithIds.put(R.id.topic_layout, 10);
        sViewsWithIds.put(R.id.topic, 11);
        sViewsWithIds.put(R.id.subscription_view, 12);
        sViewsWithIds.put(R.id.ll_bottom_like, 13);
        sViewsWithIds.put(R.id.tv_bottom_like, 14);
        sViewsWithIds.put(R.id.comment_layout, 15);
    }
    private final LinearLayout mRoot;

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MomentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array length: slot 0 for the root plus slots 1 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MomentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (MomentSubscriptionView) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            );
        // Slot 0 is the layout root; clearing its tag removes the layout marker mapBindings used
        // to find it, and setRootTag then stores this binding on the root so it can be fetched
        // from the view later.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so an earlier item bit is replaced by the
            // full-invalidation bit 0x2.
            mDirtyFlags = 0x2L;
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
        // Id 4 is the item variable; any other id leaves the binding unchanged and returns false.
        // A value that is not a MomentItemBean fails the cast with ClassCastException, while null
        // passes and clears the item.
        if (4 == variableId) {
            setItem((MomentItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MomentItemBean item) {
        this.mItem = item;
        synchronized(this) {
            // ORs so the new bit adds to what is already pending: right after construction the
            // flags are 0x2, and setItem turns them into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 4 are told before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields whose changes could
        // matter.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit, so hasPendingBindings stays false until setItem or
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
