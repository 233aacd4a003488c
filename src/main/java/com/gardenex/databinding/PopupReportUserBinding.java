/*
 * Wraps the two option views of popup_report_user as typed fields, built through inflate only,
 * which inflates the layout with no parent and returns the binding DataBindingUtil creates. The
 * constructor collects the root and both options into a three-slot array. No variables exist, so
 * executeBindings just clears the flag that invalidateAll sets.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds popup_report_user, the two reasons offered when reporting a user.
 */
public class PopupReportUserBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reportHate, 1);
        sViewsWithIds.put(R.id.reportPorn, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TextView reportHate;
    @NonNull
    public final TextView reportPorn;

    public PopupReportUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is reportHate and 2 is reportPorn, as mapped in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.reportHate = (TextView) bindings[1];
        this.reportPorn = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopupReportUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view is attached nowhere, and
        // the root's layout_ attributes have no parent to build LayoutParams from, so the caller
        // must place the view.
        return DataBindingUtil.inflate(inflater, R.layout.popup_report_user, null, false, DataBindingUtil.getDefaultComponent());
    }
}
