/*
 * Gives typed access to the views of a LinearLayout-rooted layout containing a RelativeLayout, a
 * ProgressBar, a WebView and two buttons. The constructor fills six slots from the id map, keeps
 * each view in a final field and triggers a first rebind. The three binding-state methods share
 * one dirty flag guarded by the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.gardenex.R;

public class RulesBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slots are viewLoadRules 1, progress 2, rulesView 3, btnNo 4 and btnYes 5. They must
        // match the indexes read in the constructor.
        viewsWithIds.put(R.id.viewLoadRules, 1);
        viewsWithIds.put(R.id.progress, 2);
        viewsWithIds.put(R.id.rulesView, 3);
        viewsWithIds.put(R.id.btnNo, 4);
        viewsWithIds.put(R.id.btnYes, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button noButton;
    @NonNull
    public final Button yesButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView rulesWebView;
    @NonNull
    public final RelativeLayout loadRulesLayout;

    public RulesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.noButton = (Button) bindings[4];
        this.yesButton = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        // rulesView in slot 3 is cast to WebView. If the layout declares it as another type, this
        // cast throws ClassCastException at construction.
        this.rulesWebView = (WebView) bindings[3];
        this.loadRulesLayout = (RelativeLayout) bindings[1];
        // The root's tag is cleared first, then this binding is stored on the root view.
        setRootTag(root);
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
}
