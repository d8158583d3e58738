/*
 * Fills a topic row from a TopicItem. The topic's icon goes to imageView through
 * CornerImageBindings.setCornerImage, with mCount as its extra argument, and the topic's name and
 * introduction go to the two TextViews. setItem and setCount each store their value, set their own
 * dirty bit, notify listeners and request a rebind, and setVariable routes to them by id.
 * executeBindings takes and clears the dirty bits under the lock, then rewrites all three views if
 * any bit was set.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dallevex.top.CornerImageBindings;
import com.dallevex.top.R;
import com.dallevex.top.editor.model.TopicItem;
import com.duowan.topplayer.TopicInfo;

/**
 * Binding for editor_choose_topic_item: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class TopicItemBindingImpl extends TopicItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageView, nameTextView and descTextView map to slots 1, 2 and 3, matching the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.nameTextView, 2);
        sViewsWithIds.put(R.id.descTextView, 3);
    }
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so the row reads as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public TopicItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is a bit beyond the two variable bits (0x1 for item, 0x2 for count) and marks
            // everything stale. The 0x7 mask in executeBindings includes it, so the first pass
            // writes all three views even before any variable is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with the setters and executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 and 3 are the property ids that setItem and setCount pass to notifyPropertyChanged.
        // Any other id returns false and leaves both values unchanged.
        if (9 == variableId) {
            setItem((TopicItem) variable);
        }
        else if (3 == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException and a non-Integer
            // value throws ClassCastException.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TopicItem item) {
        this.mItem = item;
        synchronized(this) {
            // ORs in bit 0x1 instead of assigning, so a pending count change (0x2) or full
            // invalidation (0x4) is kept.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told at once. The views themselves change later, when the
        // requested pass runs executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized(this) {
            // Bit 0x2 is added to any bits already pending. A count of 0 is stored and rebound
            // like any other value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running after this point
            // marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicItem item = mItem;
        // A null item, or an item whose getTopicInfo returns null, gives a null topic, and then
        // the icon argument and both texts are null.
        TopicInfo topic = item != null ? item.getTopicInfo() : null;
        // 0x7 covers item (0x1), count (0x2) and full invalidation (0x4), so a change to either
        // variable rewrites all three views. For example, after setCount alone dirtyFlags is 0x2,
        // 0x2 & 0x7 is 0x2, and the name and description are also set again from the current item.
        if ((dirtyFlags & 0x7L) != 0) {
            // mCount is read from the field, not from the locked snapshot, so the latest stored
            // count is what reaches setCornerImage.
            CornerImageBindings.setCornerImage(this.imageView, topic != null ? topic.icon : null, mCount);
            // A null topic passes null text, which leaves the view showing no text.
            TextViewBindingAdapter.setText(this.nameTextView, topic != null ? topic.topicName : null);
            TextViewBindingAdapter.setText(this.descTextView, topic != null ? topic.introduction : null);
        }
    }
}
