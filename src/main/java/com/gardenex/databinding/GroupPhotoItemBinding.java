/*
 * Binds a layout whose root is a single CircleImageView and exposes it as photoImage. bind checks
 * that an already-inflated view carries the layout tag before wrapping it. The constructor takes
 * the root from a one-slot array, clears its tag and marks the binding dirty.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPhotoItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Null because no view besides the root is reached by id; the root fills slot 0.
        viewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CircleImageView photoImage;

    public GroupPhotoItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.photoImage = (CircleImageView) bindings[0];
        // After this, view.getTag() no longer returns the layout string, so a second bind on the
        // same view fails its check.
        this.photoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GroupPhotoItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupPhotoItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Equality is tested on the string literal, so a null tag or a different one, such as
        // another layout's tag, throws instead of casting.
        if (!"layout/group_photo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupPhotoItemBinding(bindingComponent, view);
    }
}
