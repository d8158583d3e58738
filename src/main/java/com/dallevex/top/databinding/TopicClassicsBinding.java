/*
 * Binds a topic item layout that has several root views, so mapping and root tagging work on the
 * roots array, and roots[0] is passed as the base root. Of the four slots, 0 to 2 come from layout
 * tags and are cleared after mapping, while slot 3, the title text, is found by id. setVariable
 * routes id 4 to setTopicInfo, which only stores the topic. executeBindings clears the dirty bits
 * and updates no view.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;
import com.dallevex.top.R;

public class TopicClassicsBinding extends TopicItemBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_classics_title, 3);
    }

    /**
     * Bit 0x2 is the full refresh that invalidateAll sets.
     */
    private long dirtyFlags = -1L;

    public TopicClassicsBinding(
            DataBindingComponent bindingComponent,
            View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private  TopicClassicsBinding(
            DataBindingComponent bindingComponent, 
            View[] roots, 
            Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(roots);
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
            // Id 4 carries the TopicInfo, and a value of another type throws ClassCastException.
            // Any other id returns false, so the caller can tell the variable was not taken.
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
