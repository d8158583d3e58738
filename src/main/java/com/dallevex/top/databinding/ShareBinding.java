/*
 * Holds the twelve views of the group QR code share page as public final fields: the name and id
 * texts, two images, the QR code container, a cancel text, a copy-link text and five share-target
 * texts. The constructor forwards the component, root and field count to ViewDataBinding and
 * stores every view argument as given.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The group QR code card and its save/share buttons (activity_group_qrcode); closeIcon shows the QR code.
 */
public abstract class ShareBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final ImageView closeIcon;
    public final TextView copyLinkItem;
    public final TextView groupId;
    public final TextView groupName;
    public final ImageView launchIcon;
    public final LinearLayout layoutQrCode;
    public final TextView qqItem;
    public final TextView qzoneItem;
    public final TextView wechatItem;
    public final TextView wechatMomentItem;
    public final TextView weiboItem;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass its casts in exactly
     * this sequence. Several adjacent parameters share the type TextView, so a swap would still
     * compile.
     */
    protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , ImageView closeIcon
        , TextView copyLinkItem
        , TextView groupId
        , TextView groupName
        , ImageView launchIcon
        , LinearLayout layoutQrCode
        , TextView qqItem
        , TextView qzoneItem
        , TextView wechatItem
        , TextView wechatMomentItem
        , TextView weiboItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.closeIcon = closeIcon;
        this.copyLinkItem = copyLinkItem;
        this.groupId = groupId;
        this.groupName = groupName;
        this.launchIcon = launchIcon;
        this.layoutQrCode = layoutQrCode;
        this.qqItem = qqItem;
        this.qzoneItem = qzoneItem;
        this.wechatItem = wechatItem;
        this.wechatMomentItem = wechatMomentItem;
        this.weiboItem = weiboItem;
    }
}
