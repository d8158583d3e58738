/*
 * Binds a tab-pager layout: mapBindings fills a four-slot array with the ConstraintLayout root in
 * slot 0 and the header, tab strip and pager in slots 1 to 3, which the private constructor passes
 * to TabPagerBaseBinding in that order. No variable is bound, so dirtyFlags only marks a pending
 * rebind.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class TabPagerBinding extends TabPagerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  static {
    // Each key maps a view id to a slot; the casts in the private constructor fix what each slot
    // must hold, so if slot 2 is not a SmartTabLayout, construction fails with ClassCastException.
    viewIdIndexes.put(R.id.common_toolbar, 1);
    viewIdIndexes.put(2131231414, 2);
    viewIdIndexes.put(2131231637, 3);
  }

  public TabPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
  }
  private TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

  
  @Override
  public void invalidateAll()  {
      synchronized(this) {
          dirtyFlags = 0x1L;
      }
      // requestRebind schedules executeBindings, which here only clears dirtyFlags.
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
          // Accepts any variableId and stores nothing.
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
          this.dirtyFlags = 0;
      }
  }
}
