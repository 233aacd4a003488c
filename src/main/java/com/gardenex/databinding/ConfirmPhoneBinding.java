/*
 * Exposes the phone-confirmation layout's views as typed fields: title and description texts, a
 * PIN entry view, a resend text, a next button that is a TextView, an auto-activation container
 * and a progress bar. Nothing is bound from data. The constructor maps eight slots once, and
 * markDirty, hasPendingBindings and executeBindings only maintain the pending-rebind flag under
 * the instance lock. The inflate overloads create the binding from R.layout.fragment_confirm_phone
 * through DataBindingUtil.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.enterNumber.enterNumber.EnterNumberView;

public class ConfirmPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Several fields are named differently from their ids: txtTitleConfirm is titleText,
        // txtDescConfirm is descriptionText, txtResendPin is resendPin and viewAutoActivation is
        // autoActivationView. The slot number is what links each id to its field.
        sViewsWithIds.put(R.id.txtTitleConfirm, 1);
        sViewsWithIds.put(R.id.txtDescConfirm, 2);
        sViewsWithIds.put(R.id.enterPin, 3);
        sViewsWithIds.put(R.id.txtResendPin, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.viewAutoActivation, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final EnterNumberView enterPin;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView resendPin;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout autoActivationView;
    public ConfirmPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0 and the ids in 1 to 7. Each cast below must match its slot,
        // for example progress in slot 7 as a ProgressBar.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNext = (TextView) bindings[5];
        this.enterPin = (EnterNumberView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress = (ProgressBar) bindings[7];
        this.descriptionText = (TextView) bindings[2];
        this.resendPin = (TextView) bindings[4];
        this.titleText = (TextView) bindings[1];
        // Slot 6 must be a RelativeLayout in the layout, or this cast throws ClassCastException
        // while the binding is being constructed.
        this.autoActivationView = (RelativeLayout) bindings[6];
        setRootTag(root);
        markDirty();
    }
    /**
     * Sets the single dirty bit and requests a rebind. The lock covers only the write, so
     * requestRebind runs unlocked.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        // Resets the flags to 0 without touching any view, because the layout binds no
        // expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static ConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers without a custom component can use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ConfirmPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_phone, root, attachToRoot, bindingComponent);
    }
}
