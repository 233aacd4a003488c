/*
 * Exposes the zoomable preview image and its root layout as fields, filled once by the constructor
 * from the layout's view tree. A dirty-flag word guarded by the object's lock tracks whether a
 * rebind is pending: markDirty sets it and executeBindings clears it.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.TouchImageView;

public class ImagePreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePreview, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final TouchImageView preview;
    @NonNull
    private final RelativeLayout mboundView0;

    public ImagePreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Two slots: slot 0 receives the root and slot 1 the view with id imagePreview.
        final Object[] bindings = mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds);
        this.preview = (TouchImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read, and setRootTag then stores this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, hasPendingBindings returns false until
            // markDirty runs again.
            mDirtyFlags = 0;
        }
    }

}
