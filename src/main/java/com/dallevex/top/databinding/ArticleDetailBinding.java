/*
 * Builds the concrete article detail binding. A static table maps layout view ids to slot numbers,
 * mapBindings walks the inflated tree to fill a 48-slot array, and the private constructor casts
 * each slot to the type the superclass expects. After that, invalidateAll, hasPendingBindings and
 * executeBindings work through dirtyFlags, which is nonzero while a rebind is pending and zero
 * after executeBindings runs. The article model can be set, but executeBindings writes nothing to
 * the views.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.richtext.RichEditor;
import com.dallevex.top.R;
import com.dallevex.top.article.CommentViewModel;
import com.dallevex.top.article.DetailsVideoView;

public class ArticleDetailBinding extends ArticleDetailBaseBinding {

    /**
     * Null because this layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root and is not
     * listed.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 becomes headerContainer in the constructor call below.
        viewIdMap.put(2131231315, 1);
        viewIdMap.put(R.id.appBar, 2);
        viewIdMap.put(R.id.collLayout, 3);
        viewIdMap.put(R.id.header, 4);
        viewIdMap.put(R.id.titleTextView, 5);
        viewIdMap.put(R.id.iconExpand, 6);
        viewIdMap.put(R.id.videoAuthorLayout, 7);
        viewIdMap.put(R.id.videoAuthorTextView, 8);
        viewIdMap.put(R.id.videoReadTextView, 9);
        viewIdMap.put(R.id.videoTitleLayout, 10);
        viewIdMap.put(R.id.videoAvatarImageView, 11);
        viewIdMap.put(R.id.videoNameTextView, 12);
        viewIdMap.put(R.id.videoDetails, 13);
        viewIdMap.put(R.id.videoFollowButton, 14);
        viewIdMap.put(R.id.toolbar, 15);
        viewIdMap.put(R.id.scrollLayout, 16);
        viewIdMap.put(R.id.authorLayout, 17);
        viewIdMap.put(R.id.authorAvatar, 18);
        viewIdMap.put(R.id.authorNickname, 19);
        viewIdMap.put(R.id.articleTime, 20);
        viewIdMap.put(R.id.richView, 21);
        // The view with id topicLayout fills slot 22, which the constructor passes as
        // topicContainer.
        viewIdMap.put(R.id.topicLayout, 22);
        viewIdMap.put(R.id.topicTextView, 23);
        viewIdMap.put(R.id.godCommentLayout, 24);
        viewIdMap.put(R.id.greatCountTextView, 25);
        viewIdMap.put(R.id.godCommentRecyclerView, 26);
        viewIdMap.put(R.id.commentLayout, 27);
        viewIdMap.put(R.id.commentCountTextView, 28);
        viewIdMap.put(R.id.commentRecyclerView, 29);
        viewIdMap.put(R.id.commentEmptyLayout, 30);
        viewIdMap.put(R.id.imageView, 31);
        viewIdMap.put(R.id.videoContainer, 32);
        viewIdMap.put(R.id.detailsVideoView, 33);
        viewIdMap.put(R.id.underReview, 34);
        viewIdMap.put(R.id.backImageView, 35);
        viewIdMap.put(R.id.topLayout, 36);
        viewIdMap.put(R.id.navImageView, 37);
        viewIdMap.put(R.id.avatarImageView, 38);
        viewIdMap.put(R.id.nameTextView, 39);
        viewIdMap.put(R.id.followButton, 40);
        viewIdMap.put(R.id.groupTopLayout, 41);
        viewIdMap.put(R.id.inputLayout, 42);
        viewIdMap.put(R.id.editTextView, 43);
        viewIdMap.put(R.id.likeTextView, 44);
        viewIdMap.put(R.id.unlikeTextView, 45);
        viewIdMap.put(R.id.commentTextView, 46);
        viewIdMap.put(R.id.shareTextView, 47);
    }

    /**
     * Nonzero means bindings are pending; the constructor's call to invalidateAll replaces this
     * starting value at once.
     */
    private long dirtyFlags = -1L;

    public ArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the slot count: the root in slot 0 plus the 47 ids listed in viewIdMap at 1
        // through 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includedLayouts, viewIdMap));
    }

    private ArticleDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot is cast to the type the superclass expects, matched by position. For example,
        // slot 29 holds the view with id commentRecyclerView, is cast to RecyclerView and becomes
        // commentRecyclerView; slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (TextView) bindings[20], (ImageView) bindings[18], (LinearLayout) bindings[17], (TextView) bindings[19], (ImageView) bindings[38], (ImageView) bindings[35], (CollapsingToolbarLayout) bindings[3], (TextView) bindings[28], (LinearLayout) bindings[30], (LinearLayout) bindings[27], (RecyclerView) bindings[29], (TextView) bindings[46], (DetailsVideoView) bindings[33], (TextView) bindings[43], (TextView) bindings[40], (LinearLayout) bindings[24], (RecyclerView) bindings[26], (TextView) bindings[25], (Group) bindings[41], (LinearLayout) bindings[4], (ImageView) bindings[6], (ImageView) bindings[31], (LinearLayout) bindings[42], (TextView) bindings[44], (TextView) bindings[39], (ImageView) bindings[37], (FrameLayout) bindings[0], (RichEditor) bindings[21], (FrameLayout) bindings[1], (ConsecutiveScrollerLayout) bindings[16], (TextView) bindings[47], (TextView) bindings[5], (Toolbar) bindings[15], (ConstraintLayout) bindings[36], (FrameLayout) bindings[22], (TextView) bindings[23], (TextView) bindings[34], (TextView) bindings[45], (LinearLayout) bindings[7], (TextView) bindings[8], (ImageView) bindings[11], (FrameLayout) bindings[32], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[9], (ConstraintLayout) bindings[10]);
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root view
        // so it can be found from that view later.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and requests a first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. The lock keeps this write consistent with the reads
            // in hasPendingBindings and the reset in executeBindings when these run on different
            // threads.
            this.dirtyFlags = 2L;
        }
        // Called outside the lock; requestRebind schedules the pass that ends in executeBindings.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 10 is routed to setArticle. Its cast throws ClassCastException if the value
     * is not a CommentViewModel, and any other id returns false so the caller knows nothing was
     * set.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.setArticle((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only: it sets no dirty flag and requests no rebind, so no view changes when
     * it is called.
     */
    public void setArticle(@Nullable final CommentViewModel article) {
        this.article = article;
    }

    /**
     * Clears the pending state without writing any view, so a pass here only brings
     * hasPendingBindings back to false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns false for each field: the binding observes nothing, so no change marks it dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
