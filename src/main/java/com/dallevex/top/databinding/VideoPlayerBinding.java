/*
 * Binds a video player layout that has several root views. With no id map, mapBindings finds all
 * three views through layout tags across the roots array, and roots[0] serves as the base root.
 * Slot 0 is the VideoView, slot 1 the title and slot 2 the image. Their tags are cleared after
 * mapping, and the roots are tagged with this binding. No data is bound, so executeBindings only
 * clears the single dirty bit that invalidateAll sets.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.vod_player.videoplayer.player.VideoView;

public class VideoPlayerBinding extends VideoPlayerBaseBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public VideoPlayerBinding(
            DataBindingComponent bindingComponent,
            View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private  VideoPlayerBinding(
            DataBindingComponent bindingComponent, 
            View[] roots, 
            Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (VideoView) bindings[0]
            );
        
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.videoView.setTag(null);
        setRootTag(roots);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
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
            this.dirtyFlags = 0;
        }
    }
}
