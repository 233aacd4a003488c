/*
 * Binds the pre-purchase fragment layout, exposing its button and root and filling one text view
 * from a string resource. executeBindings writes that text whenever the single dirty bit is set.
 * markDirty sets the bit and requests a rebind, so the text is written on the first pass after
 * construction and again after each later markDirty. The static inflate methods create the binding
 * from R.layout.fragment_before_purchase.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.utils.ViewUtils;

public class BeforePurchaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the button has an id entry. Slot 1, the text view, is located by mapBindings
        // through its binding tag instead, which is why the constructor clears that view's tag.
        sViewsWithIds.put(R.id.btnCompleteReadRule, 2);
    }

    // views
    @NonNull
    public final Button btnCompleteReadRule;
    /**
     * The initial -1 has bit 1 set, so the text would be written on the first executeBindings even
     * without markDirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView textBeforePurchase;
    @NonNull
    public final RelativeLayout rootLayout;

    public BeforePurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnCompleteReadRule = (Button) bindings[2];
        this.textBeforePurchase = (TextView) bindings[1];
        this.textBeforePurchase.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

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
        // Takes and clears the flags under the lock, then tests bit 1 outside it. For example,
        // flags of 1 or -1 both pass the test and set the text, while 0 skips it.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((1L & dirtyFlags) != 0L) {
            // The text comes from a resource, not a variable, so every rebind writes the same
            // string through ViewUtils.setColoredTextRes.
            ViewUtils.setColoredTextRes(this.textBeforePurchase, R.string.textview_text_before_purchase_part_three);
        }
    }

    @NonNull
    public static BeforePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BeforePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps fragment_before_purchase to this class.
        // Otherwise it throws ClassCastException.
        return (BeforePurchaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_before_purchase, root, attachToRoot, bindingComponent);
    }
}
