/*
 * Gives typed access to the mapped views of the profile layout, from the day and trip counters and
 * trust progress down to the premium purchase controls. The constructor runs one mapBindings pass,
 * then assigns each slot to a field whose name need not match its layout id. It ends by storing
 * the binding on the root and scheduling a bind. executeBindings writes nothing into the views, so
 * the code holding this binding sets all content. The static inflate methods choose the layout
 * resource and are the usual way to get an instance.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.CircleProgressView;
import com.gardenex.ui.common.view.costView.CostView;

public class FragmentProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView facebookButton;
    @NonNull
    public final ImageView googleButton;
    @NonNull
    public final Button premiumButton;
    @NonNull
    public final ImageView vkButton;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final CostView premiumPrice;
    @NonNull
    public final LinearLayout lrTxtDiscount;
    @NonNull
    public final CircleProgressView daysCounter;
    @NonNull
    public final CircleProgressView tripsCounter;
    @NonNull
    public final ProgressBar progressTrust;
    @NonNull
    public final RecyclerView socialNetworksList;
    @NonNull
    public final RelativeLayout rlPremiumAndTravel;
    /**
     * Slot 0, the outer NestedScrollView, exposed as a public field in addition to getRoot.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView txtDescTieSoc;
    @NonNull
    public final TextView txtDiscountDate;
    @NonNull
    public final TextView txtPremium;
    @NonNull
    public final TextView txtPremiumDesc;
    @NonNull
    public final TextView txtProgress;
    /**
     * Pending-bind bitmask, guarded by the lock on this object; nonzero means executeBindings
     * still has to run.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        // The keys are layout ids, and the fields are named separately. For example, progressDays
        // puts its view in slot 3, which becomes daysCounter, and costView puts its view in slot
        // 16, which becomes premiumPrice.
        FragmentProfileBinding.sViewsWithIds.put(R.id.content_container, 1);
        FragmentProfileBinding.sViewsWithIds.put(R.id.rlPremiumAndTravel, 2);
        FragmentProfileBinding.sViewsWithIds.put(R.id.progressDays, 3);
        FragmentProfileBinding.sViewsWithIds.put(R.id.progressTravels, 4);
        FragmentProfileBinding.sViewsWithIds.put(R.id.progressTrust, 5);
        FragmentProfileBinding.sViewsWithIds.put(R.id.txtProgress, 6);
        FragmentProfileBinding.sViewsWithIds.put(R.id.txtDescTieSoc, 7);
        FragmentProfileBinding.sViewsWithIds.put(R.id.btnFb, 8);
        FragmentProfileBinding.sViewsWithIds.put(R.id.btnVk, 9);
        FragmentProfileBinding.sViewsWithIds.put(R.id.btnGooglePlus, 10);
        FragmentProfileBinding.sViewsWithIds.put(R.id.recyclerSoc, 11);
        FragmentProfileBinding.sViewsWithIds.put(R.id.txtPremium, 12);
        FragmentProfileBinding.sViewsWithIds.put(R.id.lrTxtDiscount, 13);
        FragmentProfileBinding.sViewsWithIds.put(R.id.txtPremiumDesc, 14);
        FragmentProfileBinding.sViewsWithIds.put(R.id.txtDiscountDate, 15);
        FragmentProfileBinding.sViewsWithIds.put(R.id.costView, 16);
        FragmentProfileBinding.sViewsWithIds.put(R.id.btnPremium, 17);
    }

    public FragmentProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set so the new binding reports pending work from the start.
        this.mDirtyFlags = -1L;
        // An array length of 18 covers the root plus the 17 table entries. If an id is not found
        // in the inflated tree, its slot stays null and so does the field assigned from it.
        final Object[] os = mapBindings(bindingComponent, root, 18, FragmentProfileBinding.sIncludes, FragmentProfileBinding.sViewsWithIds);
        // The social buttons come from btnFb, btnVk and btnGooglePlus in slots 8, 9 and 10. The
        // order of assignment here does not matter, because each field reads its own fixed slot.
        this.facebookButton = (ImageView) os[8];
        this.googleButton = (ImageView) os[10];
        this.premiumButton = (Button) os[17];
        this.vkButton = (ImageView) os[9];
        this.contentContainer = (LinearLayout) os[1];
        this.premiumPrice = (CostView) os[16];
        this.lrTxtDiscount = (LinearLayout) os[13];
        this.daysCounter = (CircleProgressView) os[3];
        this.tripsCounter = (CircleProgressView) os[4];
        this.progressTrust = (ProgressBar) os[5];
        this.socialNetworksList = (RecyclerView) os[11];
        this.rlPremiumAndTravel = (RelativeLayout) os[2];
        this.root = (NestedScrollView) os[0];
        // Drops the root's layout marker tag now that slot 0 has been found through it.
        this.root.setTag(null);
        this.txtDescTieSoc = (TextView) os[7];
        this.txtDiscountDate = (TextView) os[15];
        this.txtPremium = (TextView) os[12];
        this.txtPremiumDesc = (TextView) os[14];
        this.txtProgress = (TextView) os[6];
        // Attaches this binding to the root view so DataBindingUtil.getBinding can retrieve it.
        this.setRootTag(root);
        // Requests the first bind; hasPendingBindings stays true until it runs.
        this.markDirty();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind, which schedules executeBindings
     * through the framework.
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
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil mapping R.layout.fragment_profile to this class. When
     * attachToParent is false, viewGroup only provides layout params.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_profile, viewGroup, attachToParent, bindingComponent);
    }
}
