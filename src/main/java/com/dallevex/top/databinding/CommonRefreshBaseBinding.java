/*
 * Abstract binding for a layout holding a toolbar view and a CommonRefreshView; the constructor
 * hands setup to ViewDataBinding and keeps both views as public final fields for subclasses such
 * as CommonRefreshLayoutBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.CommonRefreshView;

public abstract class CommonRefreshBaseBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;
  @NonNull
  public final CommonRefreshView content;

  protected CommonRefreshBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, CommonRefreshView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.content = content;
  }
}
