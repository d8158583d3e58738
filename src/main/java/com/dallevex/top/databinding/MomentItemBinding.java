/*
 * Binds a card in a LinearLayout root through views whose ids cover a title, status, menu image,
 * content, an image row, a video container and its MomentVideoView, a topic and theme row, and
 * time, like and share texts. mapBindings fills fourteen slots by id. Slots 1 to 13 are cast to
 * their view types and passed to the parent in table order, while slot 0 stays as the root. The
 * constructor then tags the root and requests a rebind, which only clears the dirty flag because
 * no values are bound.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallevex.core.view.AspectFrameLayout;
import com.dallevex.top.moment.view.MomentVideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

/**
 * Binds layout/item_layout_moment_in_user_profile: a LinearLayout root; no variables are bound.
 */
public class MomentItemBinding extends ItemMomentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.txt_status, 2);
        sViewsWithIds.put(R.id.img_menu, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.yl_images, 5);
        // Slot 6 is an AspectFrameLayout and slot 7 a MomentVideoView. Each must be cast to
        // exactly that type below.
        sViewsWithIds.put(R.id.moment_video_view_container, 6);
        sViewsWithIds.put(R.id.moment_video_view, 7);
        sViewsWithIds.put(R.id.ll_topic_theme_container, 8);
        sViewsWithIds.put(R.id.topic, 9);
        sViewsWithIds.put(R.id.txt_theme_name, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_bottom_like, 12);
        sViewsWithIds.put(R.id.tv_bottom_share, 13);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public MomentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 14 = the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MomentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (AspectFrameLayout) bindings[6]
            , (MomentVideoView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind is requested only after every view field is set.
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
            // Resets the flag so hasPendingBindings turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
