/*
 * Binds the profile screen on top of HomepageBinding: mapBindings collects 19 slots, slot 0 is the
 * ScrollView root and slots 1 to 18 are cast and handed to the HomepageBinding constructor in
 * id-table order. After setup the binding tracks only one dirty bit, set by invalidateAll and
 * cleared by executeBindings, because it takes no variables and watches no observable fields.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for the "me" tab: profile summary, counts, unread badge and entries. No variables.
 */
public class ProfileBinding extends HomepageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the super constructor's arguments; for example
     * R.id.item_followings at slot 4 is cast to LinearLayout, while R.id.txt_num_followerings at
     * slot 5 is cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.txt_id, 3);
        sViewsWithIds.put(R.id.item_followings, 4);
        sViewsWithIds.put(R.id.txt_num_followerings, 5);
        sViewsWithIds.put(R.id.item_followers, 6);
        sViewsWithIds.put(R.id.txt_num_followers, 7);
        sViewsWithIds.put(R.id.item_subscription, 8);
        sViewsWithIds.put(R.id.txt_num_subscription, 9);
        sViewsWithIds.put(R.id.item_my_message, 10);
        sViewsWithIds.put(R.id.tv_message_count, 11);
        sViewsWithIds.put(R.id.item_history, 12);
        sViewsWithIds.put(R.id.item_my_publish, 13);
        sViewsWithIds.put(R.id.item_profile, 14);
        sViewsWithIds.put(R.id.s10_push_message_box, 15);
        sViewsWithIds.put(R.id.s10_push_setting, 16);
        sViewsWithIds.put(R.id.item_feedback, 17);
        sViewsWithIds.put(R.id.item_setting, 18);
    }
    private final ScrollView mRoot;

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus the 18 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts are the only type check between layout and fields: slot 1 is an ImageView,
        // slots 4, 6, 8 and 10 are LinearLayouts, the rest are TextViews, and a layout view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // The root is cast to ScrollView, so the layout's top element must be one; its tag is
        // cleared and this binding is stored on the root view.
        this.mRoot = (ScrollView) bindings[0];
        this.mRoot.setTag(null);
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
        // No variable id is accepted, so each call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so field changes never arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit makes hasPendingBindings false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
