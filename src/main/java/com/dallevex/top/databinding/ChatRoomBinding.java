/*
 * Holds typed references to every view of the group chat screen, including the project's
 * MenuMonitorEditText for input and two PanelView panels from the panel library. A subclass
 * performs the lookup and passes all sixteen views to the constructor, which stores them in final
 * fields for the life of the binding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.core.view.MenuMonitorEditText;
import com.effective.android.panel.view.panel.PanelView;

/**
 * Views of the group chat screen (group_chat_activity): title bar, message list, reply bar, input bar, join button and the two bottom panels.
 */
public abstract class ChatRoomBinding extends ViewDataBinding {
    public final ImageView backImageView;
    public final ImageView cancelReplyView;
    public final ImageView emotionImageView;
    /**
     * Typed as MenuMonitorEditText rather than a plain EditText, so callers can use that class's
     * own methods without a cast.
     */
    public final MenuMonitorEditText inputEdittext;
    public final LinearLayout inputLayout;
    /**
     * Despite its layout-like name this is a TextView, so it takes text and click listeners but
     * holds no children.
     */
    public final TextView joinLayout;
    public final ImageView moreImageView;
    public final ImageView moreInputImageView;
    /**
     * The more-options and emotion panels are both PanelView instances, held apart from the
     * moreImageView and emotionImageView fields.
     */
    public final PanelView moreLayout;
    public final PanelView panelEmotion;
    public final RecyclerView recyclerView;
    public final TextView replyContent;
    public final LinearLayout replyLayout;
    public final TextView replyNick;
    public final TextView sendTextView;
    public final TextView titleTextView;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass the views in
     * that order; several share a type, so a swap compiles and binds the wrong view.
     */
    protected ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImageView
        , ImageView cancelReplyView
        , ImageView emotionImageView
        , MenuMonitorEditText inputEdittext
        , LinearLayout inputLayout
        , TextView joinLayout
        , ImageView moreImageView
        , ImageView moreInputImageView
        , PanelView moreLayout
        , PanelView panelEmotion
        , RecyclerView recyclerView
        , TextView replyContent
        , LinearLayout replyLayout
        , TextView replyNick
        , TextView sendTextView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.cancelReplyView = cancelReplyView;
        this.emotionImageView = emotionImageView;
        this.inputEdittext = inputEdittext;
        this.inputLayout = inputLayout;
        this.joinLayout = joinLayout;
        this.moreImageView = moreImageView;
        this.moreInputImageView = moreInputImageView;
        this.moreLayout = moreLayout;
        this.panelEmotion = panelEmotion;
        this.recyclerView = recyclerView;
        this.replyContent = replyContent;
        this.replyLayout = replyLayout;
        this.replyNick = replyNick;
        this.sendTextView = sendTextView;
        this.titleTextView = titleTextView;
    }
}
