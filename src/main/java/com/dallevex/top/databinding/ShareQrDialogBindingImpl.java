/*
 * Fills ShareBinding from an inflated RelativeLayout. mapBindings builds a thirteen-slot array
 * with the root at 0 and the twelve mapped ids at 1 to 12, and the private constructor casts slots
 * 1 to 12 in order into the base constructor. It then clears the root's tag, stores the binding on
 * the root and requests a first rebind, which only resets the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binding for activity_group_qrcode. No variables.
 */
public class ShareQrDialogBindingImpl extends ShareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Unlike the settings binding, these slot numbers follow ShareBinding's parameter order
        // exactly, so slot n feeds parameter n. Adding an id in the middle shifts every later slot
        // and cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelText, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.copyLinkItem, 3);
        sViewsWithIds.put(R.id.group_id, 4);
        sViewsWithIds.put(R.id.group_name, 5);
        sViewsWithIds.put(R.id.launchIcon, 6);
        sViewsWithIds.put(R.id.layout_qr_code, 7);
        sViewsWithIds.put(R.id.qqItem, 8);
        sViewsWithIds.put(R.id.qzoneItem, 9);
        sViewsWithIds.put(R.id.wechatItem, 10);
        sViewsWithIds.put(R.id.wechatMomentItem, 11);
        sViewsWithIds.put(R.id.weiboItem, 12);
    }

    private final RelativeLayout mboundView0;
    /**
     * Set to all bits until the constructor's invalidateAll, so hasPendingBindings is true from
     * the start.
     */
    private long mDirtyFlags = -1L;

    public ShareQrDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ShareQrDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in sequence: slots 2 and 6 are ImageView, slot 7 is LinearLayout and the
        // rest are TextView. A view whose type differs under any id throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
