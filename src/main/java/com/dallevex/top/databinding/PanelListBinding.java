/*
 * Keeps the list's RecyclerView and its EasySideBar in final public fields set once by a subclass
 * constructor, which passes the binding component, root and local field count unchanged to
 * ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.core.view.EasySideBar;

/**
 * The group member list with its letter index bar (activity_group_member_list).
 */
public abstract class PanelListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EasySideBar sideBar;

    protected PanelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , EasySideBar sideBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }
}
