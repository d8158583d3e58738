/*
 * Binds a reply row with the same shape as a comment row: a ConstraintLayout root, an avatar, a
 * title LinearLayout and four TextViews. mapBindings places the root at slot 0 and the rest at the
 * indices in sViewsWithIds, and the constructor passes slots 1 to 6 to
 * ArticleDetailCommentReplyItemBinding. With no variable bound, rebinding only sets and clears one
 * dirty bit.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for article_detail_comment_reply_item: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class CommentItemViewBindingImpl extends ArticleDetailCommentReplyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices must line up with the bindings[1] to bindings[6] casts below. A mismatch
        // hands a view to the wrong field or throws ClassCastException.
        sViewsWithIds.put(R.id.avatarImageView, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.timeTextView, 4);
        sViewsWithIds.put(R.id.likeTextView, 5);
        sViewsWithIds.put(R.id.contentTextView, 6);
    }
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set initially; the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1L;

    public CommentItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CommentItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removing the tag clears the marker used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is stored, so the requested rebind never runs on a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that guards every write of dirtyFlags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing happen together under the lock, so a flag set during the swap is not
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
