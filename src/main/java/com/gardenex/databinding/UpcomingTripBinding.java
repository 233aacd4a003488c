/*
 * Gives typed access to the views of R.layout.fragment_upcoming_trip under a NestedScrollView
 * root. These include a detail card, meeting point and distance text, an openMap image, a time
 * group, four numbered LinearLayout groups with their texts and buttons, a place image, a
 * FrameLayout map holder and a RecyclerView of users. The inflate methods build the layout through
 * DataBindingUtil. The constructor then casts twenty-two views out of a twenty-three-slot array by
 * fixed index and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * set, test and clear one shared flag under the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

public class UpcomingTripBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots run from 1 to 22 in id order, and slot 0 is the root, so mapBindings is asked for
        // 23. Adding an id means taking slot 23 and raising that count to 24.
        viewsWithIds.put(R.id.cardDetail, 1);
        viewsWithIds.put(R.id.txtMeetPoint, 2);
        viewsWithIds.put(R.id.openMap, 3);
        viewsWithIds.put(R.id.txtDistance, 4);
        viewsWithIds.put(R.id.timeViewGroup, 5);
        viewsWithIds.put(R.id.timeMeetDesc, 6);
        viewsWithIds.put(R.id.timeMeet, 7);
        viewsWithIds.put(R.id.firstViewGroup, 8);
        viewsWithIds.put(R.id.firstViewGroupText, 9);
        viewsWithIds.put(R.id.btnInPlace, 10);
        viewsWithIds.put(R.id.btnOnWay, 11);
        viewsWithIds.put(R.id.secondViewGroup, 12);
        viewsWithIds.put(R.id.secondButtonGroupText, 13);
        viewsWithIds.put(R.id.textWaitUsers, 14);
        viewsWithIds.put(R.id.thirdViewGroup, 15);
        viewsWithIds.put(R.id.willNotCome, 16);
        viewsWithIds.put(R.id.btnWillNotCome, 17);
        viewsWithIds.put(R.id.fourViewGroup, 18);
        viewsWithIds.put(R.id.imagePlace, 19);
        viewsWithIds.put(R.id.map, 20);
        viewsWithIds.put(R.id.txtYourTravelers, 21);
        viewsWithIds.put(R.id.recyclerUsers, 22);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button inPlaceButton;
    @NonNull
    public final Button onWayButton;
    @NonNull
    public final Button willNotComeButton;
    @NonNull
    public final CardView cardDetail;
    @NonNull
    public final LinearLayout firstViewGroup;
    @NonNull
    public final TextView firstViewGroupText;
    @NonNull
    public final LinearLayout fourViewGroup;
    @NonNull
    public final ImageView placeImage;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    private final NestedScrollView rootLayout;
    @NonNull
    public final ImageView openMapButton;
    @NonNull
    public final RecyclerView usersRecycler;
    @NonNull
    public final TextView secondButtonGroupText;
    @NonNull
    public final LinearLayout secondViewGroup;
    @NonNull
    public final TextView waitUsersText;
    @NonNull
    public final LinearLayout thirdViewGroup;
    @NonNull
    public final TextView timeMeetText;
    @NonNull
    public final TextView timeMeetDescText;
    @NonNull
    public final LinearLayout timeViewGroup;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView meetPointText;
    @NonNull
    public final TextView travelersText;
    @NonNull
    public final TextView willNotComeText;

    public UpcomingTripBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fields are assigned in name order, not slot order, so each index must be looked up in
        // viewsWithIds: btnInPlace is 10, btnOnWay 11 and btnWillNotCome 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds);
        this.inPlaceButton = (Button) bindings[10];
        this.onWayButton = (Button) bindings[11];
        this.willNotComeButton = (Button) bindings[17];
        this.cardDetail = (CardView) bindings[1];
        this.firstViewGroup = (LinearLayout) bindings[8];
        this.firstViewGroupText = (TextView) bindings[9];
        this.fourViewGroup = (LinearLayout) bindings[18];
        // imagePlace (slot 19) and map (slot 20) are read as placeImage and mapContainer. Here map
        // is cast to FrameLayout.
        this.placeImage = (ImageView) bindings[19];
        this.mapContainer = (FrameLayout) bindings[20];
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // openMap in slot 3 is cast to ImageView. The layout must declare it as an ImageView or a
        // subclass, or construction throws ClassCastException.
        this.openMapButton = (ImageView) bindings[3];
        this.usersRecycler = (RecyclerView) bindings[22];
        this.secondButtonGroupText = (TextView) bindings[13];
        this.secondViewGroup = (LinearLayout) bindings[12];
        this.waitUsersText = (TextView) bindings[14];
        this.thirdViewGroup = (LinearLayout) bindings[15];
        // timeMeet (slot 7) and timeMeetDesc (slot 6) are read in the reverse of their slot order.
        // Swapping the two indexes would silently swap the texts, since both are TextViews.
        this.timeMeetText = (TextView) bindings[7];
        this.timeMeetDescText = (TextView) bindings[6];
        this.timeViewGroup = (LinearLayout) bindings[5];
        this.distanceText = (TextView) bindings[4];
        this.meetPointText = (TextView) bindings[2];
        this.travelersText = (TextView) bindings[21];
        this.willNotComeText = (TextView) bindings[16];
        setRootTag(root);
        // Called after all twenty-three slots are read, so the pass it schedules starts from a
        // fully assigned binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UpcomingTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null, then delegates to the
        // overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpcomingTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The resource is fragment_upcoming_trip, and the cast assumes that layout resolves to
        // this binding class.
        return (UpcomingTripBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming_trip, root, attachToRoot, bindingComponent);
    }
}
