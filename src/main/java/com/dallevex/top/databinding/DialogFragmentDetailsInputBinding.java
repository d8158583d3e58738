/*
 * Holds the two views of the input dialog, its FrameLayout root and an EditText, as public final
 * fields. The protected constructor assigns both once, after ViewDataBinding receives the
 * component, root and field count.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the one-line comment input dialog.
 */
public abstract class DialogFragmentDetailsInputBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public final EditText editText;

  protected DialogFragmentDetailsInputBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editText = editText;
  }
}
