/*
 * Binds the theme details screen: mapBindings fills a 21-slot array, slot 0 being the
 * SmartRefreshLayout root and slots 1 to 20 the views keyed in viewIdIndexes, and the private
 * constructor passes them to ThemeDetailsBindingBase. Variable id 4 carries a TopicInfo that
 * setTopicInfo stores, but nothing here reads it, so executeBindings only clears dirtyFlags.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class ThemeDetailsBinding extends ThemeDetailsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

  /**
   * Starts with every bit set; invalidateAll, run by the constructor, replaces that with 0x2, and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;
  static {
    // The order of these puts doesn't matter; only the slot number does, and each slot must hold
    // the type it is cast to in the private constructor.
    viewIdIndexes.put(2131231297, 1);
    viewIdIndexes.put(2131231315, 2);
    viewIdIndexes.put(2131230805, 3);
    viewIdIndexes.put(2131231466, 4);
    viewIdIndexes.put(R.id.constraint_layout, 5);
    viewIdIndexes.put(R.id.theme_details_card_view, 6);
    viewIdIndexes.put(2131230825, 7);
    viewIdIndexes.put(R.id.theme_group_chat_view, 8);
    viewIdIndexes.put(2131231033, 9);
    viewIdIndexes.put(2131231040, 10);
    viewIdIndexes.put(2131231465, 11);
    viewIdIndexes.put(2131231414, 12);
    viewIdIndexes.put(2131231637, 13);
    viewIdIndexes.put(2131231471, 14);
    viewIdIndexes.put(2131231034, 15);
    viewIdIndexes.put(R.id.top_topic_title, 16);
    viewIdIndexes.put(2131231472, 17);
    viewIdIndexes.put(2131231041, 18);
    viewIdIndexes.put(R.id.group_chat_float_view, 19);
    viewIdIndexes.put(2131231043, 20);
  }

  public ThemeDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 21 is the slot count: the root plus the 20 keyed views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdIndexes));
  }
  private ThemeDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order: the AppBarLayout
      // from slot 3 comes first and the root SmartRefreshLayout from slot 0 is twelfth.
      super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.dallevex.top.theme.view.ThemeBannerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dallevex.top.homepage.view.HomepageGroupChatFloatView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.dallevex.top.theme.view.CoordinatorLayoutRefreshHeader) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[12]
            , (com.dallevex.top.theme.ThemeDetailsCardView) bindings[6]
            , (com.dallevex.top.theme.ThemeGroupChatView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // refreshLayout is the slot 0 root, the only view whose tag is cleared before setRootTag
        // attaches this binding.
        this.refreshLayout.setTag(null);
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
      // Id 4 is the only id accepted; any other returns false, and a value for id 4 that is not a
      // TopicInfo throws ClassCastException.
      if (4 == variableId) {
          setTopicInfo((com.duowan.topplayer.TopicInfo) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  /**
   * The value is only stored: no dirty bit is set and no rebind is requested, so no view changes
   * on this call.
   */
  public void setTopicInfo(@Nullable com.duowan.topplayer.TopicInfo topicInfo) {
      this.topicInfo = topicInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }
}
