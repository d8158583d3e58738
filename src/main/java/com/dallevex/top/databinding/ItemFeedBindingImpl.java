/*
 * Maps a comment row into an eleven-slot array and hands slots 1 to 10 to ItemUserCommentBinding.
 * Those slots cover the header, status, menu, content, referrer container, avatar and name, quote,
 * moment and time. The LinearLayout root is slot 0 and stays private. There are no variables and
 * no observables. invalidateAll raises the dirty flag and requests a rebind, and executeBindings
 * clears it without writing to any view.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binds layout/item_user_comment: a LinearLayout root; no variables are bound.
 */
public class ItemFeedBindingImpl extends ItemUserCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Insertion order fixes each view's slot: txt_header is 1, tv_time is 10. The parent
        // constructor expects its arguments in that same order.
        sViewsWithIds.put(R.id.txt_header, 1);
        sViewsWithIds.put(R.id.txt_status, 2);
        sViewsWithIds.put(R.id.img_menu, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.fl_referer_container, 5);
        sViewsWithIds.put(R.id.img_referer_avatar, 6);
        sViewsWithIds.put(R.id.txt_referer_name, 7);
        sViewsWithIds.put(R.id.txt_refer, 8);
        sViewsWithIds.put(R.id.txt_moment, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus ten ids. Adding an id needs a matching slot, cast and parent
        // parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its view's class in the layout. Slot 5 is a FrameLayout and slots 3
        // and 6 are ImageViews; the rest are TextViews.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag ties this binding to the
        // root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are final so the first rebind finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, the same lock executeBindings uses for its
                // clear.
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
            // Returns true for every id and value; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just resets the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
