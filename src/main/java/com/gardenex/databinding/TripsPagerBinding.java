/*
 * Holds references to the trips pager screen's eight id'd views: a car image, title and
 * description texts, a dot indicator, a wrap-content pager and a button row with join and
 * create-trip buttons. mapBindings fills a nine-slot array from the static id table, and the
 * constructor casts each slot to its field type. The constructor then clears the root's layout
 * tag, records the binding on the root and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and with no bound data a rebind only
 * resets it.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.DotView;
import com.gardenex.ui.common.view.WrapContentHeightViewPager;

public class TripsPagerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 8 in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.imageCar, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textDesc, 3);
        sViewsWithIds.put(R.id.dots, 4);
        sViewsWithIds.put(R.id.tripsPager, 5);
        // The ids lrBtns, btnJoin and btnCreateTrip end up in the fields buttonsLayout, joinButton
        // and createTripButton.
        sViewsWithIds.put(R.id.lrBtns, 6);
        sViewsWithIds.put(R.id.btnJoin, 7);
        sViewsWithIds.put(R.id.btnCreateTrip, 8);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final Button createTripButton;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final DotView dots;
    @NonNull
    public final AppCompatImageView imageCar;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final WrapContentHeightViewPager tripsPager;

    public TripsPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight id'd views, so the highest index used is 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, including the custom DotView and
        // WrapContentHeightViewPager, or construction throws ClassCastException.
        this.createTripButton = (Button) bindings[8];
        this.joinButton = (Button) bindings[7];
        this.dots = (DotView) bindings[4];
        this.imageCar = (AppCompatImageView) bindings[1];
        this.buttonsLayout = (LinearLayout) bindings[6];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag after mapping has used it.
        this.mRootLayout.setTag(null);
        this.textDesc = (TextView) bindings[3];
        this.textTitle = (TextView) bindings[2];
        this.tripsPager = (WrapContentHeightViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit records that a rebind is owed, since no variables are tracked.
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
            // Copying and clearing under the lock keeps an invalidateAll that arrives afterwards
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
