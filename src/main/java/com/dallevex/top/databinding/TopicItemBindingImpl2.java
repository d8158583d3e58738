/*
 * Connects a LinearLayout root holding one TextView to a TopicInfo variable. The constructor maps
 * the views from the inflated tree, tags the root with this binding and marks everything dirty.
 * setTopicInfo stores the value, sets a dirty bit and schedules a rebind. That rebind runs
 * executeBindings, which writes no view and only clears the flags. mDirtyFlags is shared between
 * the setters and the rebind, so each access to it holds the instance lock.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;
import com.duowan.topplayer.TopicInfo;

/**
 * Binding for one hot topic cell; variable topicInfo (id 4).
 */
public class TopicItemBindingImpl2 extends TopicItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 of the bindings array is the view with id topic_title; slot 0 is always the root,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.topic_title, 1);
    }
    private final LinearLayout mRoot;

    /**
     * Starts with every bit set, so bindings read as pending before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TopicItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopicItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for everything; setTopicInfo adds 0x1, so setting a topic after this
            // gives 0x3 until executeBindings resets it to 0.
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
        // Only variable id 4 is accepted and any other id returns false; a value for id 4 that is
        // not a TopicInfo fails the cast with ClassCastException.
        if (4 == variableId) {
            setTopicInfo((TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicInfo(TopicInfo topicInfo) {
        this.mTopicInfo = topicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
