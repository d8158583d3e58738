/*
 * Keeps the single letter TextView of a member-list header as a public final field, set once at
 * construction.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A letter header of the member list (item_layout_group_member_letter).
 */
public abstract class ItemLayoutGroupMemberLetterBinding extends ViewDataBinding {
    public final TextView tvLetter;

    /**
     * The letter view is the only view argument.
     */
    protected ItemLayoutGroupMemberLetterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLetter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLetter = tvLetter;
    }
}
