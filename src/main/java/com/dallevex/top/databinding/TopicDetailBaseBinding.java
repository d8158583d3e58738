/*
 * Holds the views of a topic detail header, three images and five texts, plus a bindable TopicInfo
 * that a subclass stores through its own setter. The subclass maps the views from its layout and
 * passes them in this constructor's fixed order, and each is kept as a final field for direct
 * access.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;

public abstract class TopicDetailBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ImageView backgroundCover;

  public final TextView descriptionView;

  public final TextView titleView;

  public final TextView subscriptView;

  public final ImageView detailsIcon;

  public final TextView introduceView;

  public final TextView introduceDetailsView;

  @Bindable
  protected TopicInfo mTopicInfo;

  protected TopicDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView backgroundCover, TextView descriptionView, TextView titleView,
      TextView subscriptView, ImageView detailsIcon, TextView introduceView,
      TextView introduceDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backgroundCover = backgroundCover;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.subscriptView = subscriptView;
    this.detailsIcon = detailsIcon;
    this.introduceView = introduceView;
    this.introduceDetailsView = introduceDetailsView;
  }
}
