/*
 * Binds a topic statistics card from a TopicInfo. With no id map, all ten views come from layout
 * tags across several root views, go to the superclass in its parameter order and then have their
 * tags cleared. setTopicInfo stores the topic, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it writes the view count, moment count, introduction and topic name into four
 * text views.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.duowan.topplayer.TopicInfo;

public class TopicStatsBinding extends  TopicDetailsCardBinding2  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public TopicStatsBinding(
            DataBindingComponent bindingComponent,
            View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private  TopicStatsBinding(
            DataBindingComponent bindingComponent, 
            View[] roots, 
            Object[] bindings) {
        // Slot 0 is cast only to View, so it may be any view type; the remaining casts must match
        // the superclass parameter order.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        
        this.viewsTitleView.setTag(null);
        this.viewCountView.setTag(null);
        this.statsTitleView.setTag(null);
        this.backgroundView.setTag(null);
        this.momentsTitleView.setTag(null);
        this.momentCountView.setTag(null);
        this.momentsUnitView.setTag(null);
        this.introductionView.setTag(null);
        this.topicImageView.setTag(null);
        this.topicNameView.setTag(null);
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

      @Override
      public void setTopicInfo(TopicInfo topicInfo) {
            this.mTopicInfo = topicInfo;
            // The bit is or-ed in under the same lock that executeBindings uses to read and reset
            // the flags, so a pending update is not lost between them.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies listeners for property id 4, the same id that setVariable routes here, then
            // requests a rebind so that executeBindings runs.
            notifyPropertyChanged(4);
            super.requestRebind();
      }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags to a local and zeroing them in one locked step means changes made
            // during the view updates set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicInfo topicInfo = mTopicInfo;
        String textViewTopicInfoTopicNameTextViewTopicInfo = null;
        int topicInfoMNum = 0;
        String textViewTopicInfoTopicViewTextViewTopicInfo = null;
        String textViewTopicInfoIntroduction = null;
        String textViewTopicInfoTopicName = null;
        String textViewTopicInfoMNumTextViewTopicInfo = null;
        int topicInfoTopicView = 0;

        // Mask 0x3 lets either a new topic (0x1) or a full refresh (0x2) trigger the reads.
        // Example: topicView 1500 and mNum 12 become the strings "1500" and "12" through
        // String.valueOf.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic, the numbers stay 0 and the strings stay null, so both counts
                // show "0" and null is passed for the name and introduction.
                if (topicInfo != null) {
                    // read topicInfo.topicView
                    topicInfoTopicView = topicInfo.getTopicView();
                    // read topicInfo.mNum
                    topicInfoMNum = topicInfo.getMNum();
                    // read topicInfo.topicName
                    textViewTopicInfoTopicName = topicInfo.getTopicName();
                    // read topicInfo.introduction
                    textViewTopicInfoIntroduction = topicInfo.getIntroduction();
                }


                // read String.valueOf(topicInfo.topicView)
                textViewTopicInfoTopicViewTextViewTopicInfo = String.valueOf(topicInfoTopicView);
                // read String.valueOf(topicInfo.mNum)
                textViewTopicInfoMNumTextViewTopicInfo = String.valueOf(topicInfoMNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.viewCountView, textViewTopicInfoTopicViewTextViewTopicInfo);
            TextViewBindingAdapter.setText(this.momentCountView, textViewTopicInfoMNumTextViewTopicInfo);
            TextViewBindingAdapter.setText(this.introductionView, textViewTopicInfoIntroduction);
            TextViewBindingAdapter.setText(this.topicNameView, textViewTopicInfoTopicName);
        }
    }
}
