/*
 * Binds a topic detail layout rooted at a ConstraintLayout to its background image, title,
 * description, subscript and introduction views, and accepts a TopicInfo through setVariable.
 * mapBindings fills a 9-slot array, eight ids plus the root, which the private constructor casts
 * in TopicItemBindingBase's parameter order. Unlike the other bindings here, invalidateAll sets
 * bit 0x2. executeBindings writes nothing to the views, so a TopicInfo reaches only the inherited
 * topicInfo field.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;
import com.dallevex.top.R;

public class TopicDetailBinding2 extends TopicItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_back_ground, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.tv_subscript, 4);
        sViewsWithIds.put(R.id.tv_introduce_title, 5);
        sViewsWithIds.put(R.id.tv_introduce_details_icon, 6);
        sViewsWithIds.put(R.id.tv_introduce_details, 7);
        sViewsWithIds.put(R.id.tv_introduce_content, 8);
    }
    // views
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public TopicDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopicDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. executeBindings clears the whole value and
                // hasPendingBindings tests only for nonzero, so the choice of bit does not change
                // behavior here.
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
        // 4 is the generated variable id of topicInfo
        if (4 == variableId) {
            // A value that is not a TopicInfo throws ClassCastException here; null passes the cast
            // and is stored.
            setTopicInfo((TopicInfo) variable);
        }
        else {
            // Any other id leaves this binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the inherited field; it neither sets a dirty bit nor calls requestRebind.
     */
    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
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
