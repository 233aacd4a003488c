/*
 * Gives the excursion screen typed access to ten identified views and its scrolling root. These
 * include the guide's round avatar, a rating bar, a calendar list and a stepper. The static table
 * maps each id to a slot, mapBindings fills an 11-slot array from the root, and the constructor
 * casts each slot into its field. A flag guarded by the instance lock is set by invalidateAll and
 * cleared by executeBindings. No inflate helper is declared, so construction starts from an
 * inflated root.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.stepper.Stepper;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentExcursionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. The static initializer fills it before the first constructor reads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView guideAvatar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout tripItemLayout;
    /**
     * The root NestedScrollView is private here, unlike the public root field on the detail
     * screen.
     */
    @NonNull
    private final NestedScrollView rootScroll;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final RecyclerView calendarRecycler;
    @NonNull
    public final Stepper stepper;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView guideNameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView programText;
    private long mDirtyFlags;

    public FragmentExcursionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eleven slots: root 0 plus table values 1 to 10, with R.id.stepper at 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, FragmentExcursionBinding.sIncludes, FragmentExcursionBinding.sViewsWithIds);
        // guideAvatar reads slot 5 because R.id.avatarGuide is registered as 5. Moving an id in
        // the table means changing the matching index here.
        this.guideAvatar = (CircleImageView) bindings[5];
        this.image = (ImageView) bindings[2];
        this.tripItemLayout = (LinearLayout) bindings[1];
        this.rootScroll = (NestedScrollView) bindings[0];
        // The plain tag on the root is set to null before setRootTag stores this binding there.
        this.rootScroll.setTag((Object) null);
        this.ratingBar = (AppCompatRatingBar) bindings[7];
        this.calendarRecycler = (RecyclerView) bindings[8];
        this.stepper = (Stepper) bindings[10];
        this.descriptionText = (TextView) bindings[3];
        this.guideNameText = (TextView) bindings[6];
        this.priceText = (TextView) bindings[4];
        this.programText = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The lock covers only the flag write, and the rebind request follows outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Clears the flag under the lock; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.lrTripItem, 1);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.image, 2);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.txtDescExcursion, 3);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.txtPriceExcursion, 4);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.avatarGuide, 5);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.txtNameGuide, 6);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.rating, 7);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.recyclerCalendar, 8);
        FragmentExcursionBinding.sViewsWithIds.put(R.id.txtProgramExcursion, 9);
        // Last and highest slot, 10, which sets the array size of 11.
        FragmentExcursionBinding.sViewsWithIds.put(R.id.stepper, 10);
    }
}
