/*
 * Holds the toolbar, the fragment container and three badge views of a message tab binding as
 * public final fields, and forwards the binding component, root and observable-field count to
 * ViewDataBinding. Fields are filled strictly by parameter position, so messageBadge1 to
 * messageBadge3 receive whatever the subclass passes third to fifth.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dallevex.top.message.view.MessageRedCircleView;

public abstract class MessageTabBindingBase extends ViewDataBinding {
    public final View commonToolbar;
    public final FragmentContainerView container;
    public final MessageRedCircleView messageBadge1;
    public final MessageRedCircleView messageBadge2;
    public final MessageRedCircleView messageBadge3;

    protected MessageTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , FragmentContainerView container
        , MessageRedCircleView messageBadge1
        , MessageRedCircleView messageBadge2
        , MessageRedCircleView messageBadge3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.container = container;
        this.messageBadge1 = messageBadge1;
        this.messageBadge2 = messageBadge2;
        this.messageBadge3 = messageBadge3;
    }

}
