/*
 * Holds typed references to the views of the phone-entry layout, so callers can reach them without
 * repeated lookups. The constructor walks the inflated tree once through mapBindings and casts
 * each array slot into its field. It then stores this binding on the root view and schedules a
 * first bind. No values are bound into the views: executeBindings only clears the dirty flag, so
 * whoever holds the binding reads and drives the fields. Instances come from the static inflate
 * methods, which pair R.layout.fragment_phone with this class through DataBindingUtil.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnAuth;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final TextInputLayout layoutPhone;
    @NonNull
    public final LinearLayout lrBtnAuth;
    @NonNull
    public final RelativeLayout lrSelectOperator;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final EditText selectCountry;
    @NonNull
    public final TextView txtDescMobile;
    @NonNull
    public final TextView txtTitleMobile;
    /**
     * Bitmask of pending bind work, where any nonzero value means a rebind is owed. It is read and
     * written only while holding the lock on this object.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        FragmentPhoneBinding.sViewsWithIds.put(R.id.txtTitleMobile, 1);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.txtDescMobile, 2);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.lrSelectOperator, 3);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.selectCountry, 4);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.layoutPhone, 5);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.editPhone, 6);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.btnNext, 7);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.lrBtnAuth, 8);
        FragmentPhoneBinding.sViewsWithIds.put(R.id.btnAuth, 9);
    }

    public FragmentPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding already counts as pending before markDirty
        // runs.
        this.mDirtyFlags = -1L;
        // The size of 10 is the root plus the nine table entries. A cast below throws
        // ClassCastException if the layout puts a different view type under that id.
        final Object[] os = mapBindings(bindingComponent, root, 10, FragmentPhoneBinding.sIncludes, FragmentPhoneBinding.sViewsWithIds);
        this.btnAuth = (TextView) os[9];
        this.btnNext = (Button) os[7];
        this.editPhone = (EditText) os[6];
        this.layoutPhone = (TextInputLayout) os[5];
        this.lrBtnAuth = (LinearLayout) os[8];
        this.lrSelectOperator = (RelativeLayout) os[3];
        this.root = (RelativeLayout) os[0];
        // Clears the root's layout marker tag, which mapBindings has already used to find slot 0,
        // before setRootTag reuses the view.
        this.root.setTag(null);
        this.selectCountry = (EditText) os[4];
        this.txtDescMobile = (TextView) os[2];
        this.txtTitleMobile = (TextView) os[1];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view later.
        this.setRootTag(root);
        this.markDirty();
    }

    /**
     * Sets the single dirty bit under the lock and then asks the framework to schedule
     * executeBindings. The request is made outside the lock, so the flag is visible before the
     * bind can run.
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
     * Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the new root is added to viewGroup. Otherwise viewGroup, if given,
     * only supplies layout params to the root.
     */
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentPhoneBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_phone, viewGroup, attachToParent, bindingComponent);
    }
}
