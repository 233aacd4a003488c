/*
 * Gives typed access to a small card item's image, text and inner layout, and lets an already
 * inflated view be wrapped through the static bind methods. bind checks the root's layout tag
 * before constructing. The constructor maps the four slots, clears that tag, stores itself on the
 * root and marks itself dirty for the first rebind.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class SmallCardImageItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout item;
    @NonNull
    public final TextView text;

    public SmallCardImageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Four slots: the root CardView at 0, then item, image and text at 1 to 3 as registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.item = (RelativeLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Because this clears the root's tag, calling bind on the same view a second time fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[3];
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SmallCardImageItemBinding bind(@NonNull View view) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallCardImageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the small_card_image_item layout tag passes. A null tag or any
        // other string throws before any cast is attempted.
        if (!"layout/small_card_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallCardImageItemBinding(bindingComponent, view);
    }

}
