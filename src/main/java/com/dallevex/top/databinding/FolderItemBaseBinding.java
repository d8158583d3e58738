/*
 * Declares the view handles of a folder row and two bindable values, a folder name and a
 * visibility flag, whose setters a subclass must implement so that new values reach the views.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FolderItemBaseBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView icon;

  public final TextView label;

  public final TextView folderNameView;

  @Bindable
  protected String mFolderName;

  @Bindable
  protected boolean mVisible;

  /**
   * Keeps the four views the subclass passes in after mapping its layout; the first three
   * arguments go straight to the data binding base class.
   */
  protected FolderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView icon, TextView label, TextView folderNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.icon = icon;
    this.label = label;
    this.folderNameView = folderNameView;
  }

  public abstract void setFolderName(String folderName);

  public abstract void setVisible(boolean visible);
}
