/*
 * Maps a trip list card's views onto fields of one object: time, seat label and count, origin and
 * destination texts, and the inner layout. The static bind pair validates a view's tag and builds
 * the binding. The constructor fills the fields from a seven-slot array, replaces the root's tag
 * with this binding and requests a rebind.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

public class TripItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids take slots 1 to 6 and the CardView root takes slot 0, giving the seven slots
        // used below.
        sViewsWithIds.put(R.id.lrTripItem, 1);
        sViewsWithIds.put(R.id.txtTime, 2);
        sViewsWithIds.put(R.id.textSeats, 3);
        sViewsWithIds.put(R.id.seatCount, 4);
        sViewsWithIds.put(R.id.txtFrom, 5);
        sViewsWithIds.put(R.id.txtTo, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView seatCount;
    @NonNull
    public final TextView seatsLabel;
    @NonNull
    public final TextView from;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout tripItem;
    @NonNull
    public final TextView to;

    public TripItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 7 , sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the root's layout tag here means a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.seatCount = (TextView) bindings[4];
        this.seatsLabel = (TextView) bindings[3];
        // txtFrom in slot 5 becomes from, txtTo in slot 6 becomes to, and textSeats in slot 3
        // becomes seatsLabel.
        this.from = (TextView) bindings[5];
        this.time = (TextView) bindings[2];
        this.tripItem = (LinearLayout) bindings[1];
        this.to = (TextView) bindings[6];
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
                // Either the initial -1 or a value left by markDirty counts as pending.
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
    public static TripItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the trip_item layout tag; a trip_user_item view, whose tag differs, throws
        // here.
        if (!"layout/trip_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripItemBinding(bindingComponent, view);
    }

}
