/*
 * Exposes the one image view as a field: mapBindings fills a two-slot array, with slot 0 the
 * FrameLayout root and slot 1 the image, and the constructor casts both. With no variables, a
 * rebind only resets the dirty flag that invalidateAll sets. bind is the entry point and checks
 * the root's tag first.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardenex.R;

/**
 * Binds photo_item, one tile of the photo grid.
 */
public class PhotoItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
    }

    /**
     * -1 is replaced by 1 before the constructor returns, since the constructor ends with
     * invalidateAll; 1 means a rebind is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    public final ImageView imageView;

    public PhotoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Removes the layout marker from the root's tag, so a second bind on this view throws.
        this.mRootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/photo_item_0".equals(view.getTag())) {
            // A null tag, or any other tag such as the marker of another layout, lands in this
            // exception.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoItemBinding(bindingComponent, view);
    }
}
