/*
 * Maps the purchase screen layout to typed fields for an image card, three expandable cards and
 * their container. The constructor fills six slots through mapBindings with the root at 0, assigns
 * them, stores the binding on the root and requests a bind. When that bind runs it only clears the
 * dirty flag. Callers get instances through inflate and drive the cards directly.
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
import android.widget.RelativeLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.expandableCardView.ExpandableCardView;

public class FragmentPurchaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardImage;
    @NonNull
    public final ExpandableCardView cardOne;
    @NonNull
    public final ExpandableCardView cardThree;
    @NonNull
    public final ExpandableCardView cardTwo;
    @NonNull
    public final RelativeLayout container;
    /**
     * Private, so callers reach the root NestedScrollView through getRoot.
     */
    @NonNull
    private final NestedScrollView root;
    /**
     * Pending-bind bitmask guarded by this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        FragmentPurchaseBinding.sViewsWithIds.put(R.id.container, 1);
        FragmentPurchaseBinding.sViewsWithIds.put(R.id.cardImage, 2);
        FragmentPurchaseBinding.sViewsWithIds.put(R.id.cardOne, 3);
        FragmentPurchaseBinding.sViewsWithIds.put(R.id.cardTwo, 4);
        FragmentPurchaseBinding.sViewsWithIds.put(R.id.cardThree, 5);
        sIncludes = null;
    }

    public FragmentPurchaseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All ones, so the binding counts as pending before the first markDirty.
        this.mDirtyFlags = -1L;
        // Array size 6 is the root plus five ids. cardOne, cardTwo and cardThree read slots 3, 4
        // and 5 whatever order their fields are declared in.
        final Object[] os = mapBindings(bindingComponent, root, 6, FragmentPurchaseBinding.sIncludes, FragmentPurchaseBinding.sViewsWithIds);
        this.cardImage = (CardView) os[2];
        this.cardOne = (ExpandableCardView) os[3];
        this.cardThree = (ExpandableCardView) os[5];
        this.cardTwo = (ExpandableCardView) os[4];
        this.container = (RelativeLayout) os[1];
        this.root = (NestedScrollView) os[0];
        // Clears the root's layout marker once slot 0 has been resolved.
        this.root.setTag(null);
        // Attaches this binding to the root for DataBindingUtil.getBinding.
        this.setRootTag(root);
        this.markDirty();
    }

    /**
     * Writes the dirty bit under the lock, then requests a rebind outside it.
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
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned view tree comes from R.layout.fragment_purchase. The cast holds only while that
     * layout maps to this binding class.
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentPurchaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_purchase, viewGroup, attachToParent, bindingComponent);
    }
}
