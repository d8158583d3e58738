/*
 * Concrete binding for group_chat_activity. The constructor maps the root and sixteen id-tagged
 * views into a seventeen-slot array, then casts each slot to its view type for the base
 * constructor. It also clears the root's layout tag and schedules a first rebind. With no
 * variables and no observed fields, rebinding does nothing beyond resetting the dirty flag, so the
 * binding serves only to locate the views.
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

import com.dallevex.core.view.MenuMonitorEditText;
import com.dallevex.top.R;
import com.effective.android.panel.view.panel.PanelView;

/**
 * Binding for group_chat_activity. It declares no variables, so a rebind only clears the dirty flag.
 */
public class ChatRoomBindingImpl extends ChatRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is the array slot its view lands in; slots run 1 to 16 in the same
     * alphabetical order as the base constructor's parameters, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 1);
        sViewsWithIds.put(R.id.cancelReplyView, 2);
        sViewsWithIds.put(R.id.emotionImageView, 3);
        sViewsWithIds.put(R.id.inputEdittext, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.joinLayout, 6);
        sViewsWithIds.put(R.id.moreImageView, 7);
        sViewsWithIds.put(R.id.moreInputImageView, 8);
        sViewsWithIds.put(R.id.moreLayout, 9);
        sViewsWithIds.put(R.id.panel_emotion, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.replyContent, 12);
        sViewsWithIds.put(R.id.replyLayout, 13);
        sViewsWithIds.put(R.id.replyNick, 14);
        sViewsWithIds.put(R.id.sendTextView, 15);
        sViewsWithIds.put(R.id.titleTextView, 16);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: one for the root plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class there are no observable fields to watch,
        // which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (MenuMonitorEditText) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (PanelView) bindings[9]
                , (PanelView) bindings[10]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that the view is mapped; setRootTag then stores this
        // binding on the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit this binding uses; requestRebind then schedules
            // executeBindings.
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
        // Only clears the flag, so hasPendingBindings turns false after the first pass and stays
        // false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
