/*
 * Wraps a row for a social network entry, exposing its icon, network name, user name and delete
 * button as fields. The static bind methods validate the root's tag and then construct the
 * binding. The binding maps the tree once, records itself on the root and schedules a first rebind
 * through markDirty.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class SocialNetworkItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 4 because slot 0 of the mapped array is reserved for the root.
        sViewsWithIds.put(R.id.imgSoc, 1);
        sViewsWithIds.put(R.id.socialName, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.deleteSocNet, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView socialImage;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView socialName;
    @NonNull
    public final TextView userName;

    public SocialNetworkItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Five slots: the root plus the four ids. Each cast below requires the view with that id
        // to be of the listed type, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds);
        this.deleteButton = (ImageView) bindings[4];
        this.socialImage = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.socialName = (TextView) bindings[2];
        this.userName = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            // Any non-zero value marks work as pending, and requestRebind lets the framework
            // schedule the rebind.
            mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SocialNetworkItemBinding bind(@NonNull View view) {
        // Delegates with the default component so both overloads share the tag check.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialNetworkItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag was already cleared by an earlier construction fails here, just like a
        // view from another layout.
        if (!"layout/socnet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialNetworkItemBinding(bindingComponent, view);
    }

}
