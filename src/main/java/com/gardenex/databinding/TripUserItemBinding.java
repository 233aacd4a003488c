/*
 * Binds a trip card that shows a user's circular avatar next to the time, seat label and count,
 * origin and destination. Its bind methods check the root's tag, and then the constructor maps
 * eight slots, stores each view, replaces the root's tag with this binding and marks it dirty. The
 * dirty flag word is the only mutable state; markDirty, hasPendingBindings and executeBindings
 * read and write it under the object's lock.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TripUserItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Shares ids such as lrTripItem and txtTime with the trip item layout, but the avatar
        // takes slot 2, so every later id sits one slot higher than there.
        sViewsWithIds.put(R.id.lrTripItem, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.txtTime, 3);
        sViewsWithIds.put(R.id.textSeats, 4);
        sViewsWithIds.put(R.id.seatCount, 5);
        sViewsWithIds.put(R.id.txtFrom, 6);
        sViewsWithIds.put(R.id.txtTo, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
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

    public TripUserItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Eight slots: the root plus seven ids, with txtTo at the top index of 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.seatCount = (TextView) bindings[5];
        this.seatsLabel = (TextView) bindings[4];
        this.from = (TextView) bindings[6];
        this.time = (TextView) bindings[3];
        this.tripItem = (LinearLayout) bindings[1];
        this.to = (TextView) bindings[7];
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            // Calling requestRebind after setting the flag lets the framework run executeBindings
            // later rather than immediately.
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
    public static TripUserItemBinding bind(@NonNull View view) {
        // Passes the default component so callers who have not set one up still get a binding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripUserItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is absent or names another layout is rejected before any cast.
        if (!"layout/trip_user_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripUserItemBinding(bindingComponent, view);
    }

}
