/*
 * Holds typed views for the similar-trips screen and also applies one value itself. Each bind sets
 * the description text through ViewUtils.setColoredTextRes with a fixed string resource. The
 * constructor maps eleven slots, then schedules the first bind. The description is found by its
 * binding tag rather than by an id. executeBindings clears the flags under the lock and applies
 * the text only when bit 0x1 was set. The initial value -1 and each markDirty call both set that
 * bit.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.utils.ViewUtils;

public class FragmentSimilarTripsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView card;
    @NonNull
    public final Button changeParams;
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout lrLineText;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ViewPager pagerTrips;
    @NonNull
    public final RelativeLayout rlSimilar;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button waitTrip;
    /**
     * Bit 0x1 means the description text must be reapplied. The field is guarded by this object's
     * lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.card, 2);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.image, 3);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.title, 4);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.line, 5);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.changeParams, 6);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.waitTrip, 7);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.rlSimilar, 8);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.lrLineText, 9);
        FragmentSimilarTripsBinding.sViewsWithIds.put(R.id.pagerTrips, 10);
        sIncludes = null;
    }

    public FragmentSimilarTripsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All ones sets bit 0x1, so the first bind writes the description.
        this.mDirtyFlags = -1L;
        // Size 11 is the root, the tagged description and nine ids.
        final Object[] os = mapBindings(bindingComponent, root, 11, FragmentSimilarTripsBinding.sIncludes, FragmentSimilarTripsBinding.sViewsWithIds);
        this.card = (CardView) os[2];
        this.changeParams = (Button) os[6];
        this.description = (TextView) os[1];
        // The binding marker tag has served its purpose once slot 1 is filled, so it is cleared.
        this.description.setTag(null);
        this.image = (AppCompatImageView) os[3];
        this.line = (View) os[5];
        this.lrLineText = (LinearLayout) os[9];
        this.root = (RelativeLayout) os[0];
        // Clears the root's layout marker after slot 0 is resolved.
        this.root.setTag(null);
        this.pagerTrips = (ViewPager) os[10];
        this.rlSimilar = (RelativeLayout) os[8];
        this.title = (TextView) os[4];
        this.waitTrip = (Button) os[7];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        this.markDirty();
    }

    /**
     * Sets bit 0x1 under the lock and requests a rebind, so the next bind writes the description
     * again.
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
        // Copies the flags to a local inside the lock, so the text update below runs without
        // holding it. A markDirty arriving after the reset sets the flag again and is not lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked case: after construction the flags are -1, whose low bit is set, so the first
        // bind writes the text. Once they are reset to 0, a second executeBindings skips the write
        // until markDirty stores 1 again.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            ViewUtils.setColoredTextRes(this.description, R.string.textview_text_desc_similar_trip);
        }
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentSimilarTripsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_similar_trips and casts it. If attachToParent is false, viewGroup
     * only supplies layout params.
     */
    @NonNull
    public static FragmentSimilarTripsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentSimilarTripsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_similar_trips, viewGroup, attachToParent, bindingComponent);
    }
}
