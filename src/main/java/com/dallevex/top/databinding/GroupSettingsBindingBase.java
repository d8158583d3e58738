/*
 * Holds final references to the fourteen views of the group settings screen, so that a concrete
 * binding can look them up once and hand them over through the protected constructor. No method
 * here reads or changes the views. The public final fields are the only way they are exposed, and
 * each is set exactly once.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of the group settings screen (activity_group_setting), in the parameter order GroupSettingsBinding passes them; group_quit is the exit button, layout_group_member the member list entry and layout_qr_code the QR code entry.
 */
public abstract class GroupSettingsBindingBase extends ViewDataBinding {
    public final View commonToolbar;
    public final SwitchButton disturbToggle;
    public final TextView groupAnnouncement;
    public final ImageView groupAvatar;
    public final TextView groupId;
    public final TextView groupName;
    public final TextView exitButton;
    public final LinearLayout memberListButton;
    public final FrameLayout qrcodeButton;
    public final ImageView memberArrow;
    public final TextView memberCount;
    public final RecyclerView memberRecyclerView;
    public final SwitchButton topToggle;
    public final TextView tvUnfold;

    /**
     * Arguments are matched to fields by position only, so a subclass must pass views in exactly
     * this order. Several share a type: two SwitchButtons, two ImageViews and six TextViews. A
     * swap such as topToggle for disturbToggle still compiles but wires the wrong view.
     */
    protected GroupSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , SwitchButton disturbToggle
        , TextView groupAnnouncement
        , ImageView groupAvatar
        , TextView groupId
        , TextView groupName
        , TextView exitButton
        , LinearLayout memberListButton
        , FrameLayout qrcodeButton
        , ImageView memberArrow
        , TextView memberCount
        , RecyclerView memberRecyclerView
        , SwitchButton topToggle
        , TextView tvUnfold
    ) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding unchanged, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.disturbToggle = disturbToggle;
        this.groupAnnouncement = groupAnnouncement;
        this.groupAvatar = groupAvatar;
        this.groupId = groupId;
        this.groupName = groupName;
        this.exitButton = exitButton;
        this.memberListButton = memberListButton;
        this.qrcodeButton = qrcodeButton;
        this.memberArrow = memberArrow;
        this.memberCount = memberCount;
        this.memberRecyclerView = memberRecyclerView;
        this.topToggle = topToggle;
        this.tvUnfold = tvUnfold;
    }
}
