/*
 * Declares the view fields of a moment card and the item variable that a subclass fills in. The
 * subclass resolves each view from the inflated layout and passes it to the constructor, which
 * stores it in a final field, so callers reach views directly without lookups. setItem is abstract
 * so the subclass can mark the binding dirty and request a rebind, while getItem only reads the
 * stored field.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.moment.bean.MomentItemBean;
import com.dallevex.top.moment.view.MomentSubscriptionView;

/**
 * A moment card: header, title and text, media, topic chip, theme and the like and comment actions.
 */
public abstract class MomentItemBindingBase extends ViewDataBinding {
    public final LinearLayout layoutTitle;
    public final ImageView ivAvatar;
    public final TextView tvNickName;
    public final TextView readTextView;
    public final TextView tvTime;
    public final TextView txtTop;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final LinearLayout momentContent;
    public final LinearLayout topicLayout;
    public final TextView topic;
    public final MomentSubscriptionView subscriptionView;
    public final LinearLayout llBottomLike;
    public final TextView tvBottomLike;
    public final LinearLayout commentLayout;

    @Bindable
    protected MomentItemBean mItem;

    /**
     * Arguments arrive in the same order as the fields; _localFieldCount is the number of
     * observable local fields the binding tracks and goes straight to ViewDataBinding.
     */
    protected MomentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutTitle
        , ImageView ivAvatar
        , TextView tvNickName
        , TextView readTextView
        , TextView tvTime
        , TextView txtTop
        , TextView tvTitle
        , TextView tvContent
        , LinearLayout momentContent
        , LinearLayout topicLayout
        , TextView topic
        , MomentSubscriptionView subscriptionView
        , LinearLayout llBottomLike
        , TextView tvBottomLike
        , LinearLayout commentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.readTextView = readTextView;
        this.tvTime = tvTime;
        this.txtTop = txtTop;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.momentContent = momentContent;
        this.topicLayout = topicLayout;
        this.topic = topic;
        this.subscriptionView = subscriptionView;
        this.llBottomLike = llBottomLike;
        this.tvBottomLike = tvBottomLike;
        this.commentLayout = commentLayout;
    }

    public abstract void setItem(MomentItemBean item);

    /**
     * Returns null until setItem has been called, since the field is never set anywhere else here.
     */
    public MomentItemBean getItem() {
        return mItem;
    }
}
