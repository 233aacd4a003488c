/*
 * Binds the app intro layout's views to typed fields without binding any data. The constructor
 * looks the views up once through the id table. The dirty-flag methods only track whether a rebind
 * is pending, and executeBindings clears that flag without writing to any view.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class AppIntroBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root layout, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textDesc, 3);
        sViewsWithIds.put(R.id.layoutName, 4);
        sViewsWithIds.put(R.id.editName, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }

    // views
    @NonNull
    public final Button btnStart;
    @NonNull
    public final AppCompatEditText editName;
    @NonNull
    public final AppCompatImageView header;
    @NonNull
    public final TextInputLayout layoutName;
    /**
     * Starts with every bit set, so the binding counts as pending before the first markDirty. A
     * value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textTitle;

    public AppIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus the six id entries. The index casts below must match the
        // slot numbers in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnStart = (Button) bindings[6];
        this.editName = (AppCompatEditText) bindings[5];
        this.header = (AppCompatImageView) bindings[1];
        this.layoutName = (TextInputLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.textDesc = (TextView) bindings[3];
        this.textTitle = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        // The lock on this guards mDirtyFlags across markDirty, hasPendingBindings and
        // executeBindings. requestRebind is called after the lock is released.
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
        // Only resets the flags, because the layout has no bound expressions and nothing is
        // written to the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
