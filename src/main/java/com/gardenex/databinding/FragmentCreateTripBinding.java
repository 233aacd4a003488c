/*
 * Gives the create-trip screen typed access to nine identified views. The views are found in one
 * pass over an already inflated root and kept in final fields. The static table at the end maps
 * each view id to an array slot, and the constructor casts those slots into fields. Three small
 * methods set, report and clear a single pending-rebind flag. The class declares no inflate
 * helper, so a caller hands an inflated root to the constructor.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.circles.NikoCircleGroup;
import com.gardenex.ui.common.view.closeEditText.CloseEditText;

public class FragmentCreateTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns. The static initializer
     * fills it once at class load, before any constructor reads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton button;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final NikoCircleGroup circlesGroup;
    @NonNull
    public final CloseEditText calendarEdit;
    @NonNull
    public final CloseEditText fromEdit;
    @NonNull
    public final CloseEditText toEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    private long mDirtyFlags;

    public FragmentCreateTripBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1L has every bit set, so the binding already counts as pending before invalidateAll
        // narrows the value to 1L.
        this.mDirtyFlags = -1L;
        // Ten slots cover the root at 0 plus the table values 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, FragmentCreateTripBinding.sIncludes, FragmentCreateTripBinding.sViewsWithIds);
        this.button = (FloatingActionButton) bindings[9];
        this.firstCard = (CardView) bindings[1];
        // Slots follow the table, not the field order: thirdCard reads slot 7 (R.id.cardThree) and
        // secondCard reads slot 3 (R.id.cardTwo).
        this.thirdCard = (CardView) bindings[7];
        this.secondCard = (CardView) bindings[3];
        this.circlesGroup = (NikoCircleGroup) bindings[2];
        this.calendarEdit = (CloseEditText) bindings[6];
        this.fromEdit = (CloseEditText) bindings[4];
        this.toEdit = (CloseEditText) bindings[5];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.descriptionText = (TextView) bindings[8];
        // The root's plain tag was just cleared to null, and setRootTag then records this binding
        // on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only the flag write is locked; requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Any nonzero value counts, so both -1L and 1L report true until executeBindings resets the
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cardOne, 1);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.circles, 2);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.cardTwo, 3);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.editFrom, 4);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.editTo, 5);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.editCalendar, 6);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.cardThree, 7);
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.textDesc, 8);
        // R.id.btn takes the highest slot, 9, which is why 10 slots are passed to mapBindings.
        FragmentCreateTripBinding.sViewsWithIds.put(R.id.btn, 9);
    }
}
