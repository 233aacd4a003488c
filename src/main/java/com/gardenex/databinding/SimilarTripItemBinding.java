/*
 * Exposes the image, the from, to and time texts and the detail button as typed fields. Callers go
 * through the two inflate overloads, which hand the layout to DataBindingUtil; that produces the
 * binding, whose constructor casts the six slots of the mapBindings array into fields. No
 * variables are declared, so invalidateAll only sets the dirty flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds similar_trip_item: one page of the similar trips pager.
 */
public class SimilarTripItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 5; slot 0 is the CardView root, hence the count of 6.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.txtFrom, 2);
        sViewsWithIds.put(R.id.txtTo, 3);
        sViewsWithIds.put(R.id.txtTime, 4);
        sViewsWithIds.put(R.id.detailTripButton, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final Button detailTripButton;
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView txtFrom;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTo;

    public SimilarTripItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, so each index comes from the map above; for example,
        // txtTime reads slot 4.
        this.detailTripButton = (Button) bindings[5];
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFrom = (TextView) bindings[2];
        this.txtTime = (TextView) bindings[4];
        this.txtTo = (TextView) bindings[3];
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
            // The return outside the block runs after the lock is released.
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
    public static SimilarTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimilarTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the new view is added to root; if false, root only supplies
        // LayoutParams, and a null root supplies none.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.similar_trip_item, root, attachToRoot, bindingComponent);
    }
}
