/*
 * Holds a typed, final reference to each view of the article detail screen, so callers reach views
 * as fields instead of looking them up by id. It also holds one bindable CommentViewModel slot
 * named article. A subclass finds the views in the inflated layout and passes them to the
 * constructor. The constructor registers the root with the ViewDataBinding superclass first and
 * only then stores the views. Each view field is final and set once, so the set of views is fixed
 * for the life of the binding; only article can change.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.richtext.RichEditor;
import com.dallevex.top.article.CommentViewModel;
import com.dallevex.top.article.DetailsVideoView;

/**
 * Abstract, so only a subclass that knows the layout's slot order can build it. Adding or removing
 * a view means editing this field list, the constructor parameters and the subclass's cast list
 * together, because they are matched by position.
 */
public abstract class ArticleDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView articleTime;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final TextView authorNickname;
    @NonNull
    public final ImageView avatarImageView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final CollapsingToolbarLayout collLayout;
    @NonNull
    public final TextView commentCountTextView;
    @NonNull
    public final LinearLayout commentEmptyLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final RecyclerView commentRecyclerView;
    @NonNull
    public final TextView commentTextView;
    /**
     * DetailsVideoView is a project view type. The subclass casts its slot to this type, so the
     * layout must declare this class at that id or the cast throws ClassCastException.
     */
    @NonNull
    public final DetailsVideoView detailsVideoView;
    @NonNull
    public final TextView editTextView;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final LinearLayout godCommentLayout;
    @NonNull
    public final RecyclerView godCommentRecyclerView;
    @NonNull
    public final TextView greatCountTextView;
    /**
     * A ConstraintLayout Group: its visibility applies to each view it references in the layout,
     * so toggling it shows or hides those views together.
     */
    @NonNull
    public final Group groupTopLayout;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView iconExpand;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final TextView likeTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ImageView navImageView;
    /**
     * The root view of the inflated layout; the subclass passes slot 0 here and clears its tag
     * after construction.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RichEditor richView;
    /**
     * Filled from the view the subclass maps to slot 1.
     */
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ConsecutiveScrollerLayout scrollLayout;
    @NonNull
    public final TextView shareTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout topLayout;
    /**
     * Named topicContainer here but taken from the view with id topicLayout, so look for that id,
     * not this name, in the layout.
     */
    @NonNull
    public final FrameLayout topicContainer;
    @NonNull
    public final TextView topicTextView;
    @NonNull
    public final TextView underReview;
    @NonNull
    public final TextView unlikeTextView;
    @NonNull
    public final LinearLayout videoAuthorLayout;
    @NonNull
    public final TextView videoAuthorTextView;
    @NonNull
    public final ImageView videoAvatarImageView;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final TextView videoDetails;
    @NonNull
    public final TextView videoFollowButton;
    @NonNull
    public final TextView videoNameTextView;
    @NonNull
    public final TextView videoReadTextView;
    @NonNull
    public final ConstraintLayout videoTitleLayout;
    /**
     * The one bindable variable. It starts null, is set through the subclass's setArticle or
     * setVariable, and may be set back to null.
     */
    @Nullable
    @Bindable
    protected CommentViewModel article;

    /**
     * Receives views already cast by the subclass, matched to this parameter list by position
     * only. Swapping two arguments of the same type would still compile but bind the wrong views.
     */
    protected ArticleDetailBaseBinding(final Object bindingComponent, final View root, final int fieldIndex, final AppBarLayout appBar, final TextView articleTime, final ImageView authorAvatar, final LinearLayout authorLayout, final TextView authorNickname, final ImageView avatarImageView, final ImageView backImageView, final CollapsingToolbarLayout collLayout, final TextView commentCountTextView, final LinearLayout commentEmptyLayout, final LinearLayout commentLayout, final RecyclerView commentRecyclerView, final TextView commentTextView, final DetailsVideoView detailsVideoView, final TextView editTextView, final TextView followButton, final LinearLayout godCommentLayout, final RecyclerView godCommentRecyclerView, final TextView greatCountTextView, final Group groupTopLayout, final LinearLayout header, final ImageView iconExpand, final ImageView imageView, final LinearLayout inputLayout, final TextView likeTextView, final TextView nameTextView, final ImageView navImageView, final FrameLayout rootLayout, final RichEditor richView, final FrameLayout headerContainer, final ConsecutiveScrollerLayout scrollLayout, final TextView shareTextView, final TextView titleTextView, final Toolbar toolbar, final ConstraintLayout topLayout, final FrameLayout topicContainer, final TextView topicTextView, final TextView underReview, final TextView unlikeTextView, final LinearLayout videoAuthorLayout, final TextView videoAuthorTextView, final ImageView videoAvatarImageView, final FrameLayout videoContainer, final TextView videoDetails, final TextView videoFollowButton, final TextView videoNameTextView, final TextView videoReadTextView, final ConstraintLayout videoTitleLayout) {
        // The superclass receives the component, root and field index before any field is
        // assigned; the subclass passes 0 as fieldIndex.
        super(bindingComponent, root, fieldIndex);
        this.appBar = appBar;
        this.articleTime = articleTime;
        this.authorAvatar = authorAvatar;
        this.authorLayout = authorLayout;
        this.authorNickname = authorNickname;
        this.avatarImageView = avatarImageView;
        this.backImageView = backImageView;
        this.collLayout = collLayout;
        this.commentCountTextView = commentCountTextView;
        this.commentEmptyLayout = commentEmptyLayout;
        this.commentLayout = commentLayout;
        this.commentRecyclerView = commentRecyclerView;
        this.commentTextView = commentTextView;
        this.detailsVideoView = detailsVideoView;
        this.editTextView = editTextView;
        this.followButton = followButton;
        this.godCommentLayout = godCommentLayout;
        this.godCommentRecyclerView = godCommentRecyclerView;
        this.greatCountTextView = greatCountTextView;
        this.groupTopLayout = groupTopLayout;
        this.header = header;
        this.iconExpand = iconExpand;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.likeTextView = likeTextView;
        this.nameTextView = nameTextView;
        this.navImageView = navImageView;
        this.rootLayout = rootLayout;
        this.richView = richView;
        this.headerContainer = headerContainer;
        this.scrollLayout = scrollLayout;
        this.shareTextView = shareTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.topicContainer = topicContainer;
        this.topicTextView = topicTextView;
        this.underReview = underReview;
        this.unlikeTextView = unlikeTextView;
        this.videoAuthorLayout = videoAuthorLayout;
        this.videoAuthorTextView = videoAuthorTextView;
        this.videoAvatarImageView = videoAvatarImageView;
        this.videoContainer = videoContainer;
        this.videoDetails = videoDetails;
        this.videoFollowButton = videoFollowButton;
        this.videoNameTextView = videoNameTextView;
        this.videoReadTextView = videoReadTextView;
        this.videoTitleLayout = videoTitleLayout;
    }
}
