/*
 * Binds the common refresh layout: mapBindings fills a three-slot array with the ConstraintLayout
 * root in slot 0, the toolbar in slot 1 and the refresh view in slot 2, and the private
 * constructor hands slots 1 and 2 to CommonRefreshBaseBinding. No variable is bound, so dirtyFlags
 * only records whether a rebind is pending.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class CommonRefreshLayoutBinding extends CommonRefreshBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets 0x1 and executeBindings clears
   * it to 0.
   */
  private long dirtyFlags = -1;
  static {
    viewIdIndexes.put(R.id.common_toolbar, 1);
    viewIdIndexes.put(R.id.content, 2);
  }

  public CommonRefreshLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Three is the slot count, one more than the highest index in viewIdIndexes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
  }
  private CommonRefreshLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dallevex.core.view.CommonRefreshView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located the root, so its tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

  
  @Override
  public void invalidateAll()  {
      synchronized(this) {
          dirtyFlags = 0x1L;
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
          // Returns true for every variableId and stores nothing.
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
