/*
 * Binds a ConstraintLayout row holding a LottieAnimationView under group_icon and five TextViews:
 * group_name, group_online and three message views. mapBindings builds a seven-slot array with the
 * root at 0. The constructor casts slots 1 to 6 and passes them to the parent in table order, then
 * tags the root and requests a rebind. Because the layout binds no values, setVariable rejects
 * every id and executeBindings only clears the dirty flag.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.top.R;

/**
 * Binding for one group chat row: icon, name, online count and two message lines. No variables.
 */
public class LiveGroupItemBinding extends ItemGroupChatBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Here the Lottie view takes slot 1, so the parent receives it first and the five
        // TextViews after it.
        sViewsWithIds.put(R.id.group_icon, 1);
        sViewsWithIds.put(R.id.group_name, 2);
        sViewsWithIds.put(R.id.group_online, 3);
        sViewsWithIds.put(R.id.message_one, 4);
        sViewsWithIds.put(R.id.message_one_copy, 5);
        sViewsWithIds.put(R.id.message_two, 6);
    }
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public LiveGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to put the root in slot 0, before setRootTag
        // stores this binding on the root.
        this.mRoot.setTag(null);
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
        // False for every id, because the layout has no variables to set.
        variableSet = false;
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
