/*
 * Binds the third-party share dialog's layout directly to ViewDataBinding, holding its six
 * ShareItemView entries in its own fields rather than in a base class. mapBindings fills seven
 * slots, with the root at 0 and the share targets at 1 to 6. The private constructor casts each
 * slot into its field, stores the binding on the root and requests a rebind; with no variables,
 * the rebind only clears mDirtyFlags.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;
import com.dallevex.top.share.ShareItemView;

/**
 * Binding for dialog_fragment_third_share: one item per share target and the copy-link item. No
 * variables (the dialog inflates the layout itself).
 */
public class ShareDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run wx, wx moments, qq, qq zone, weibo, copy link. The constructor's assignments
        // read these indices by number, so moving an id here means changing its assignment too.
        sViewsWithIds.put(R.id.share_wx, 1);
        sViewsWithIds.put(R.id.share_wx_moments, 2);
        sViewsWithIds.put(R.id.share_qq, 3);
        sViewsWithIds.put(R.id.share_qq_zone, 4);
        sViewsWithIds.put(R.id.share_weibo, 5);
        sViewsWithIds.put(R.id.share_copy_link, 6);
    }

    public final ShareItemView shareCopyLink;
    public final ShareItemView shareQq;
    public final ShareItemView shareQqZone;
    public final ShareItemView shareWeibo;
    public final ShareItemView shareWx;
    public final ShareItemView shareWxMoments;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are assigned in field order, not slot order: shareCopyLink reads slot 6 and
        // shareWx reads slot 1. A missing id leaves its field null rather than failing.
        this.shareCopyLink = (ShareItemView) bindings[6];
        this.shareQq = (ShareItemView) bindings[3];
        this.shareQqZone = (ShareItemView) bindings[4];
        this.shareWeibo = (ShareItemView) bindings[5];
        this.shareWx = (ShareItemView) bindings[1];
        this.shareWxMoments = (ShareItemView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call is what first sets this bit, so a rebind is queued as soon as
            // the dialog's view is bound.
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
