/*
 * Binds a folder row layout. The constructor maps the inflated views into a five-slot array, hands
 * them to the base class and marks everything dirty. Each of the two setters stores its value,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose bits were set. The bits are 0x1 for the
 * folder name, 0x2 for visibility and 0x4 for a full refresh.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallevex.top.R;

public class FolderItemBinding extends FolderItemBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to slots 3 and 4 of the array that mapBindings fills; slots 0 to 2 are
     * found through layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.tv_folder_name, 4);
    }
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public FolderItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private  FolderItemBinding(
            DataBindingComponent bindingComponent, 
            View root, 
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        
        this.rootLayout = (RelativeLayout) bindings[0];
        // The views found through tags (the root, the icon and the name text) have their tags
        // cleared after mapping; setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.folderNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 5 and 2 return false, so the caller knows the variable was not taken. A
        // value of the wrong type throws ClassCastException, and null for id 2 throws
        // NullPointerException on unboxing.
        if (5 == variableId) {
            setFolderName((String) variable);
        }
        else if (2 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

      @Override
      public void setFolderName(String folderName) {
          this.mFolderName = folderName;
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(5);
          super.requestRebind();
      }
      @Override
      public void setVisible(boolean visible) {
          this.mVisible = visible;
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(2);
          super.requestRebind();
      }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String folderName = mFolderName;
        int iconVisibility = 0;
        boolean visible = mVisible;

        // Example: after only setVisible, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so the
        // icon visibility is updated, while 0x2 & 0x5 is 0, so the name text is left alone. After
        // invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x6L) != 0) {
                iconVisibility = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.folderNameView, folderName);
        }
    }
}
