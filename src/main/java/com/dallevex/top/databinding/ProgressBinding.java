/*
 * Stores one ProgressBar in a final public field, set once by the subclass constructor after the
 * other arguments are forwarded unchanged to ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the topic list footer.
 */
public abstract class ProgressBinding extends ViewDataBinding {
  public final ProgressBar progress;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }
}
