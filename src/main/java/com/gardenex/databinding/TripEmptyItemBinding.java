/*
 * Exposes the views of an empty trip card: image, title, description and a floating action button.
 * Callers obtain it either through the constructor or through bind, which first checks that the
 * root view's tag is the trip_empty_item layout tag. Construction maps the view tree into five
 * slots, clears the root tag, stores the binding on the root and requests the first rebind.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gardenex.R;

public class TripEmptyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index the constructor reads; for example, btn at 4
        // is read as bindings[4] into button.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton button;
    @NonNull
    public final TextView desc;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView title;

    public TripEmptyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds);
        this.button = (FloatingActionButton) bindings[4];
        this.desc = (TextView) bindings[3];
        this.image = (AppCompatImageView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Once the tag is cleared, this view no longer passes the check in bind.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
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
    public static TripEmptyItemBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for the two-argument overload.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripEmptyItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constant is on the left, so a view with a null tag gets the RuntimeException rather
        // than a NullPointerException.
        if (!"layout/trip_empty_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripEmptyItemBinding(bindingComponent, view);
    }

}
