/*
 * Binds the topic details card and shows the bound TopicInfo's topic name in topicNameView.
 * mapBindings fills 16 slots, the CoordinatorLayout root in slot 0 and topicNameView in slot 1,
 * the one slot without a viewIdIndexes entry. setTopicInfo sets bit 0x1 and requests a rebind,
 * invalidateAll sets 0x2, and executeBindings takes and clears the bits under the lock and
 * rewrites the name text when either was set.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopicDetailsCardBinding extends TopicDetailsCardBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

  /**
   * -1 holds only until the constructor's invalidateAll sets 0x2; setTopicInfo ORs in 0x1 without
   * dropping a pending 0x2.
   */
  private long dirtyFlags = -1;
  static {
    // Keys start at slot 2 because slot 1, topicNameView, gets no entry here.
    viewIdIndexes.put(2131230805, 2);
    viewIdIndexes.put(2131231466, 3);
    viewIdIndexes.put(2131230820, 4);
    viewIdIndexes.put(2131231033, 5);
    viewIdIndexes.put(2131231040, 6);
    viewIdIndexes.put(2131231478, 7);
    viewIdIndexes.put(2131231465, 8);
    viewIdIndexes.put(2131231414, 9);
    viewIdIndexes.put(2131231637, 10);
    viewIdIndexes.put(2131231471, 11);
    viewIdIndexes.put(2131231034, 12);
    viewIdIndexes.put(2131231470, 13);
    viewIdIndexes.put(2131231041, 14);
    viewIdIndexes.put(2131231043, 15);
  }

  public TopicDetailsCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 16 covers the root, topicNameView and the 14 keyed views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndexes));
  }
  private TopicDetailsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.dallevex.top.topic.TopicDetailsCardView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.coordinatorLayout.setTag(null);
        // Both the root and topicNameView, the view executeBindings writes to, have their tags
        // cleared before setRootTag.
        this.topicNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  
  @Override
  public void invalidateAll()  {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (4 == variableId) {
          setTopicInfo((com.duowan.topplayer.TopicInfo) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setTopicInfo(@Nullable com.duowan.topplayer.TopicInfo topicInfo) {
      this.topicInfo = topicInfo;
      synchronized(this) {
          dirtyFlags |= 0x1L;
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
      // Copying the flags and zeroing them under one lock means a setTopicInfo arriving during the
      // update sets a fresh bit and schedules another pass instead of being lost.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      java.lang.String topicInfoTopicName = null;
      com.duowan.topplayer.TopicInfo topicInfo = this.topicInfo;

      // Mask 0x3 covers both bits: right after construction the flags are 0x2, so the text is
      // written even before any TopicInfo is set.
      if ((dirtyFlags & 0x3L) != 0) {

      
              // A null topicInfo leaves topicInfoTopicName null, and that null is what reaches
              // setText.
              if (topicInfo != null) {
                  // read topicInfo.topicName
                  topicInfoTopicName = topicInfo.getTopicName();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNameView, topicInfoTopicName);
      }
  }

      /* flag mapping
          flag 0 (0x1L): topicInfo
          flag 1 (0x2L): null
      flag mapping end*/
}
