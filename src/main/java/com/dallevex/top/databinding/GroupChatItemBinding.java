package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * One group chat card of a theme: name, online count, live icon and two chat lines, plus the copy
 * line used while the lines cycle.
 */
public abstract class GroupChatItemBinding extends ViewDataBinding {
    public final TextView groupName;
    public final TextView groupOnline;
    public final LottieAnimationView ivLiving;
    public final TextView messageOne;
    public final TextView messageOneCopy;
    public final TextView messageTwo;

    protected GroupChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , TextView groupOnline
        , LottieAnimationView ivLiving
        , TextView messageOne
        , TextView messageOneCopy
        , TextView messageTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.groupOnline = groupOnline;
        this.ivLiving = ivLiving;
        this.messageOne = messageOne;
        this.messageOneCopy = messageOneCopy;
        this.messageTwo = messageTwo;
    }

}
