package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.CircleProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds main_navigation, the drawer of activity_main: profile header with avatar, name and the
 * days and trips counters, and the menu list.
 */
public class MainNavigationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileHeader, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.daysCounter, 4);
        sViewsWithIds.put(R.id.travelsCounter, 5);
        sViewsWithIds.put(R.id.menuList, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CircleProgressView daysCounter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final LinearLayout profileHeader;
    @NonNull
    public final CircleProgressView travelsCounter;
    @NonNull
    public final TextView userName;

    public MainNavigationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        this.daysCounter = (CircleProgressView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuList = (RecyclerView) bindings[6];
        this.profileHeader = (LinearLayout) bindings[1];
        this.travelsCounter = (CircleProgressView) bindings[5];
        this.userName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
