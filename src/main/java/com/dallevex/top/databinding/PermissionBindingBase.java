/*
 * Holds five view references shared by permission-screen bindings. A subclass maps its layout,
 * casts the views and passes them through this constructor, which keeps them in public final
 * fields for screen code to read.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.CommonRefreshView;

public abstract class PermissionBindingBase extends ViewDataBinding {
    public final View headerView;
    public final FrameLayout permissionContainer;
    public final CommonRefreshView refreshView;
    public final TextView pushWarningText;
    public final TextView permissionText;

    /**
     * Arguments are stored exactly as given, and the first three go straight to ViewDataBinding;
     * the subclass shown passes 0 observed fields.
     */
    protected PermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView, FrameLayout permissionContainer, CommonRefreshView refreshView, TextView pushWarningText, TextView permissionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.permissionContainer = permissionContainer;
        this.refreshView = refreshView;
        this.pushWarningText = pushWarningText;
        this.permissionText = permissionText;
    }

}
