/*
 * Gives the trip detail screen typed access to seventeen identified views, from the join and leave
 * buttons to the map frame, plus the scrolling root. The views are located in one mapBindings pass
 * driven by the static id-to-slot table and held in final fields. Callers can build the binding
 * through the two static inflate helpers, which delegate to DataBindingUtil with
 * R.layout.fragment_detail, or they can pass an inflated root to the constructor. A single flag,
 * written under the instance lock by invalidateAll and executeBindings, records whether a rebind
 * is still pending.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.rectItem.RectItemSelector;
import com.gardenex.ui.common.view.usersAvatar.UsersAvatar;

public class FragmentDetailBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that no layouts are pulled in through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value in this table must equal the array index that the constructor casts for that
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final Button leaveButton;
    @NonNull
    public final CardView detailCard;
    @NonNull
    public final CardView meetCard;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageView placeImage;
    @NonNull
    public final LinearLayout joinTripLayout;
    @NonNull
    public final FrameLayout mapFrame;
    @NonNull
    public final NestedScrollView rootScroll;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView seatCountText;
    @NonNull
    public final RectItemSelector seatsSelector;
    @NonNull
    public final TextView seatsLabel;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView fromText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView toText;
    @NonNull
    public final UsersAvatar usersAvatar;
    /**
     * Pending-rebind flag. It is read and written under the instance lock everywhere except the
     * constructor's first assignment.
     */
    private long mDirtyFlags;

    public FragmentDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set, so hasPendingBindings is already true before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // The value 18 is root slot 0 plus the table values 1 to 17, and it has to exceed the
        // highest value in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, FragmentDetailBinding.sIncludes, FragmentDetailBinding.sViewsWithIds);
        this.joinButton = (Button) bindings[12];
        this.leaveButton = (Button) bindings[13];
        // Indexes come from the table, not the field order: detailCard is slot 2 (R.id.cardDetail)
        // while meetCard is slot 14 (R.id.cardMeet). Using the wrong index would cast another view
        // and throw ClassCastException if its type differs.
        this.detailCard = (CardView) bindings[2];
        this.meetCard = (CardView) bindings[14];
        this.contentContainer = (LinearLayout) bindings[1];
        this.placeImage = (ImageView) bindings[16];
        this.joinTripLayout = (LinearLayout) bindings[10];
        this.mapFrame = (FrameLayout) bindings[17];
        // Unlike the roots of the other screens, the root is exposed publicly as rootScroll. Its
        // plain tag is cleared before setRootTag attaches this binding.
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag((Object) null);
        this.scrollView = (HorizontalScrollView) bindings[8];
        this.seatCountText = (TextView) bindings[5];
        this.seatsSelector = (RectItemSelector) bindings[11];
        this.seatsLabel = (TextView) bindings[4];
        this.addressText = (TextView) bindings[15];
        this.fromText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[3];
        this.toText = (TextView) bindings[7];
        this.usersAvatar = (UsersAvatar) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Resets the flag to the single bit 1L under the lock, then asks for a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True for any nonzero flag, so it is true from construction until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Zeroing the flag is the whole effect; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies DataBindingUtil's default component. With attachToRoot false, root only provides
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_detail and returns the binding that DataBindingUtil creates for
     * it. The component may be null, as the annotation allows.
     */
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.content_container, 1);
        FragmentDetailBinding.sViewsWithIds.put(R.id.cardDetail, 2);
        FragmentDetailBinding.sViewsWithIds.put(R.id.txtTime, 3);
        FragmentDetailBinding.sViewsWithIds.put(R.id.textSeats, 4);
        FragmentDetailBinding.sViewsWithIds.put(R.id.seatCount, 5);
        FragmentDetailBinding.sViewsWithIds.put(R.id.txtFrom, 6);
        FragmentDetailBinding.sViewsWithIds.put(R.id.txtTo, 7);
        FragmentDetailBinding.sViewsWithIds.put(R.id.scroll, 8);
        FragmentDetailBinding.sViewsWithIds.put(R.id.usersAvatar, 9);
        FragmentDetailBinding.sViewsWithIds.put(R.id.lrJoinTrip, 10);
        FragmentDetailBinding.sViewsWithIds.put(R.id.seats, 11);
        FragmentDetailBinding.sViewsWithIds.put(R.id.btnJoin, 12);
        FragmentDetailBinding.sViewsWithIds.put(R.id.btnLeave, 13);
        FragmentDetailBinding.sViewsWithIds.put(R.id.cardMeet, 14);
        FragmentDetailBinding.sViewsWithIds.put(R.id.txtAddress, 15);
        FragmentDetailBinding.sViewsWithIds.put(R.id.imagePlace, 16);
        // R.id.map holds the highest slot, 17, which matches the 18 slots requested.
        FragmentDetailBinding.sViewsWithIds.put(R.id.map, 17);
    }
}
