/*
 * Gives typed access to the icon, place name and distance views: the constructor receives a
 * four-slot array from mapBindings, with slot 0 the LinearLayout root, and casts each slot into a
 * final field. Nothing is bound, so the dirty flag only tracks whether a rebind was asked for, and
 * executeBindings resets it. Callers obtain an instance through bind, which first checks the
 * root's tag.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds simple_area_item: an area row with its icon, name and distance.
 */
public class SimpleAreaItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 in this order (image 1, place 2, distance 3), matching the constructor's
        // indexes.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.place, 2);
        sViewsWithIds.put(R.id.distance, 3);
    }

    /**
     * -1 at field initialization, then 1 once the constructor's invalidateAll runs, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView place;

    public SimpleAreaItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.distance = (TextView) bindings[3];
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once its tag is cleared, the root no longer matches the marker, so bind cannot wrap the
        // same view twice.
        this.mboundView0.setTag(null);
        this.place = (TextView) bindings[2];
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SimpleAreaItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleAreaItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Exact match on the literal; a null tag also reaches the throw.
        if (!"layout/simple_area_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleAreaItemBinding(bindingComponent, view);
    }
}
