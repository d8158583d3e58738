/*
 * Exposes the views of a group chat row as public final fields, set once by a subclass constructor
 * from its mapped views. The icon is a Lottie animation view, and the row shows the group's name,
 * its online count and the message lines.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * A group chat row: icon, name, online count and message lines (one copy for the scroll animation).
 */
public abstract class ItemGroupChatBinding extends ViewDataBinding {
    /**
     * LottieAnimationView, so callers can play an animation in it rather than set a still image
     * only.
     */
    public final LottieAnimationView groupIcon;
    public final TextView groupName;
    public final TextView groupOnline;
    public final TextView messageOne;
    public final TextView messageOneCopy;
    public final TextView messageTwo;

    /**
     * The six views come in this order: icon, name, online count, first message, its copy, second
     * message.
     */
    protected ItemGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView groupIcon
        , TextView groupName
        , TextView groupOnline
        , TextView messageOne
        , TextView messageOneCopy
        , TextView messageTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupIcon = groupIcon;
        this.groupName = groupName;
        this.groupOnline = groupOnline;
        this.messageOne = messageOne;
        this.messageOneCopy = messageOneCopy;
        this.messageTwo = messageTwo;
    }
}
