/*
 * Binds the topic detail header. mapBindings fills nine slots: the eight child views by id at
 * slots 1 to 8 and the ConstraintLayout root at slot 0. The views reach the superclass in its
 * parameter order, which differs from slot order for the text views. setVariable passes id 4 to
 * setTopicInfo, which keeps the topic in mTopicInfo. executeBindings clears the dirty bits and
 * writes nothing to the views.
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

public class TopicDetailBinding extends TopicDetailBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_back_ground, 1);
        sViewsWithIds.put(R.id.image_back_ground_cover, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_subscript, 5);
        sViewsWithIds.put(R.id.tv_introduce_content, 6);
        sViewsWithIds.put(R.id.tv_introduce_details_icon, 7);
        sViewsWithIds.put(R.id.tv_introduce_details, 8);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public TopicDetailBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private  TopicDetailBinding(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        // Fields follow parameter order, not layout ids. tv_description in slot 4 becomes
        // descriptionView, but tv_introduce_content in slot 6 becomes titleView, tv_subscript in
        // slot 5 becomes introduceView, and tv_title in slot 3 becomes introduceDetailsView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false; a value that is not a TopicInfo throws
            // ClassCastException.
            if (4 == variableId) {

                setTopicInfo((TopicInfo) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

        
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

      public void setTopicInfo(TopicInfo topicInfo) {
          this.mTopicInfo = topicInfo;
      }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
