/*
 * Binds a tag choice cell: a LinearLayout root, an image, a text view and one TagItem variable.
 * setItem, directly or through setVariable, stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings then reads the item's checked ObservableField, watches it as local field 0 and
 * sets the root's selected state from it. Later changes to that field come back through
 * onFieldChange, which marks the same bit so the next rebind reapplies the selection.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;
import com.dallevex.top.editor.model.TagItem;

/**
 * Binding for choose_tag_item: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class EditorItemBinding extends BaseEditorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public EditorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, the one the checked field takes in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a bit apart from the item's 0x1. executeBindings recomputes everything
            // whichever bit is set, so any nonzero value leads to a full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8, the id setItem reports through notifyPropertyChanged, is accepted; any other
        // id returns false. A non-TagItem object throws ClassCastException in the cast.
        if (8 == variableId) {
            setItem((TagItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TagItem item) {
        // The item is stored before the flag is raised, so a rebind triggered by the flag reads
        // the new item.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0 is the bound tag's checked flag
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagItem item = mItem;
        // A null item leaves checked null, which unregisters slot 0 and leaves the root
        // unselected.
        ObservableField<Boolean> checked = item != null ? item.getChecked() : null;
        // the checked field is watched, so toggling it redraws the cell
        updateRegistration(0, checked);
        // Boolean.TRUE.equals treats a null value as false, so the cell is selected only when the
        // field holds TRUE. For example, a field holding null or FALSE gives false and one holding
        // TRUE gives true.
        this.mboundView0.setSelected(checked != null && Boolean.TRUE.equals(checked.get()));
    }
}
