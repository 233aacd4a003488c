/*
 * Exposes typed references to a user profile layout: two cards, a rating bar, trip-count and
 * registration-date texts, and a report button. One mapBindings pass over the inflated tree fills
 * a ten-slot array. The constructor casts each slot into its field, stores the binding on the root
 * and schedules a bind. Because executeBindings only resets the dirty flag, the code that owns the
 * binding writes the rating and the text values.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentProfileUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnReport;
    @NonNull
    public final CardView cardCountTrips;
    @NonNull
    public final CardView cardRating;
    @NonNull
    public final TextView countTrip;
    @NonNull
    public final TextView dateRegistration;
    @NonNull
    public final LinearLayout lrCountTrips;
    @NonNull
    public final AppCompatRatingBar rating;
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView titleCountTrips;
    @NonNull
    public final TextView titleDateRegistration;
    /**
     * Nonzero while a bind is pending. Access is synchronized on this object.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slot numbers must be unique and below the size passed to mapBindings. cardRating takes
        // 1, so os[1] is later cast to CardView.
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.cardRating, 1);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.rating, 2);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.cardCountTrips, 3);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.lrCountTrips, 4);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.titleCountTrips, 5);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.countTrip, 6);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.titleDateRegistration, 7);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.dateRegistration, 8);
        FragmentProfileUserBinding.sViewsWithIds.put(R.id.btnReport, 9);
    }

    public FragmentProfileUserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set, so the binding is pending from the moment it exists.
        this.mDirtyFlags = -1L;
        // Size 10 is the root plus nine ids. A view type that differs from a cast below makes the
        // constructor throw ClassCastException.
        final Object[] os = mapBindings(bindingComponent, root, 10, FragmentProfileUserBinding.sIncludes, FragmentProfileUserBinding.sViewsWithIds);
        this.btnReport = (TextView) os[9];
        this.cardCountTrips = (CardView) os[3];
        this.cardRating = (CardView) os[1];
        this.countTrip = (TextView) os[6];
        this.dateRegistration = (TextView) os[8];
        this.lrCountTrips = (LinearLayout) os[4];
        this.rating = (AppCompatRatingBar) os[2];
        this.root = (NestedScrollView) os[0];
        // Removes the root's layout marker tag after mapBindings has used it to fill slot 0.
        this.root.setTag(null);
        this.titleCountTrips = (TextView) os[5];
        this.titleDateRegistration = (TextView) os[7];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // Schedules the first bind, which clears the initial all-ones flags.
        this.markDirty();
    }

    /**
     * Sets the dirty bit inside the lock and then requests a rebind, which the framework runs
     * later as executeBindings.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies DataBindingUtil's default component to the overload below.
     */
    @NonNull
    public static FragmentProfileUserBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_profile_user and casts the result. viewGroup gives layout params
     * and, when attachToParent is true, receives the root.
     */
    @NonNull
    public static FragmentProfileUserBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentProfileUserBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_profile_user, viewGroup, attachToParent, bindingComponent);
    }
}
