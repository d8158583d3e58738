/*
 * Binds a message tab layout rooted at a LinearLayout to a toolbar view, three
 * MessageRedCircleView badges and a FragmentContainerView. The public constructor gets a 6-slot
 * array from mapBindings, five ids plus the root. The private constructor casts the slots into
 * MessageTabBindingBase's order and then requests the first rebind. mDirtyFlags carries one bit
 * that invalidateAll sets and executeBindings clears; both, and hasPendingBindings, lock on the
 * instance.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dallevex.top.R;
import com.dallevex.top.message.view.MessageRedCircleView;

public class MessageTabBinding extends MessageTabBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.message_badge_1, 2);
        sViewsWithIds.put(R.id.message_badge_2, 3);
        sViewsWithIds.put(R.id.message_badge_3, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public MessageTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the container, is passed before the badges at slots 2 to 4 so that it matches
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FragmentContainerView) bindings[5]
            , (MessageRedCircleView) bindings[2]
            , (MessageRedCircleView) bindings[3]
            , (MessageRedCircleView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
