/*
 * Holds typed references to card_area_item's root CardView and its image, title and distance
 * views, found by id once per inflation. Code that inflated the item some other way can attach it
 * through bind, which first checks the root's layout tag. No expressions are bound, so
 * invalidateAll and executeBindings only raise and clear one dirty bit.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds card_area_item: an area card with its image, name and distance.
 */
public class CardAreaItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the casts in the constructor. With the root at 0, the array size is
        // 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.txtDistance, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtDistance;

    public CardAreaItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the root's tag also means a later bind on this same view fails the tag check
        // below.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.txtDistance = (TextView) bindings[3];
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
            // There are no included bindings, so only this binding's own flag counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CardAreaItemBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardAreaItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the view is a child rather than this layout's root, comes from another layout,
        // or was already bound, since construction set its tag to null.
        if (!"layout/card_area_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardAreaItemBinding(bindingComponent, view);
    }
}
