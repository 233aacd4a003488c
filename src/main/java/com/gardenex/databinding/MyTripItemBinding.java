/*
 * Turns the my_trip_item view tree into typed fields: the constructor has mapBindings fill a
 * fifteen-slot array, with slot 0 the CardView root and slots 1 to 14 the ids registered below,
 * then casts each slot into its field. The layout declares no variables, so the dirty-flag methods
 * only note that a rebind is due, and executeBindings clears that note. An instance comes from
 * bind, which checks the root's tag first.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds my_trip_item. Field names differ from some ids: lrTop is topLayout, lrDetailTrip is
 * detailLayout, btnActionOne and btnActionTwo are actionOneButton and actionTwoButton.
 */
public class MyTripItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, not the field order. For example, btnActionOne gets slot
        // 9, so actionOneButton reads bindings[9], and descActionTwo gets 14, the highest slot.
        sViewsWithIds.put(R.id.lrTop, 1);
        sViewsWithIds.put(R.id.txtTime, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.lrDetailTrip, 4);
        sViewsWithIds.put(R.id.txtFrom, 5);
        sViewsWithIds.put(R.id.txtTo, 6);
        sViewsWithIds.put(R.id.seatsLayout, 7);
        sViewsWithIds.put(R.id.imagesLayout, 8);
        sViewsWithIds.put(R.id.btnActionOne, 9);
        sViewsWithIds.put(R.id.imageActionOne, 10);
        sViewsWithIds.put(R.id.descActionOne, 11);
        sViewsWithIds.put(R.id.btnActionTwo, 12);
        sViewsWithIds.put(R.id.imageActionTwo, 13);
        sViewsWithIds.put(R.id.descActionTwo, 14);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout actionOneButton;
    @NonNull
    public final LinearLayout actionTwoButton;
    @NonNull
    public final TextView descActionOne;
    @NonNull
    public final TextView descActionTwo;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView imageActionOne;
    @NonNull
    public final ImageView imageActionTwo;
    @NonNull
    public final LinearLayout imagesLayout;
    /**
     * The CardView root from slot 0; it is private, so callers reach the tree through the public
     * fields or getRoot.
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final LinearLayout seatsLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtFrom;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTo;

    public MyTripItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 15 must exceed the highest slot, 14, so every registered view has room in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // A view of another type under one of these ids makes its cast throw ClassCastException
        // during construction.
        this.actionOneButton = (LinearLayout) bindings[9];
        this.actionTwoButton = (LinearLayout) bindings[12];
        this.descActionOne = (TextView) bindings[11];
        this.descActionTwo = (TextView) bindings[14];
        this.detailLayout = (LinearLayout) bindings[4];
        this.imageActionOne = (ImageView) bindings[10];
        this.imageActionTwo = (ImageView) bindings[13];
        this.imagesLayout = (LinearLayout) bindings[8];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the root's tag drops the layout marker, so calling bind on the same view again
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.seatsLayout = (LinearLayout) bindings[7];
        this.topLayout = (LinearLayout) bindings[1];
        this.txtDate = (TextView) bindings[3];
        this.txtFrom = (TextView) bindings[5];
        this.txtTime = (TextView) bindings[2];
        this.txtTo = (TextView) bindings[6];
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
            // The flag is read under the lock, but false is returned only after leaving it; the
            // result equals mDirtyFlags != 0.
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
    public static MyTripItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyTripItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view also fails, because equals is called on the literal.
        if (!"layout/my_trip_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyTripItemBinding(bindingComponent, view);
    }
}
