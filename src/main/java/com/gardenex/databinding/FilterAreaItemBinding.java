/*
 * Holds the street label and image of a filter area row layout, located once by mapBindings using
 * the static id table. The constructor stores both views, clears the root's layout tag, records
 * the binding on the root and sets a dirty bit. invalidateAll, hasPendingBindings and
 * executeBindings share that bit under the instance lock. No values are bound, so executeBindings
 * only resets it.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FilterAreaItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id textStreet goes to slot 1 and ends up in the field named street.
        sViewsWithIds.put(R.id.textStreet, 1);
        // image takes slot 2.
        sViewsWithIds.put(R.id.image, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TextView street;

    public FilterAreaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, street label and image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 1 is textStreet from the id table.
        this.street = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means an invalidateAll that comes later is
            // not overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static FilterAreaItemBinding inflate(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterAreaItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the filter area layout passes; otherwise the exception reports
        // the actual tag.
        if (!"layout/filter_area_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FilterAreaItemBinding(bindingComponent, root);
    }

}
