/*
 * Holds the calendar layout's typed views with no bound data, and offers a tag-checked way to
 * create the binding. inflate builds the layout with no parent and hands it to bind, which accepts
 * only a root whose tag marks it as fragment_calendar. The constructor then maps the two slots and
 * schedules an initial rebind, which only clears the dirty flag.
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
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.gardenex.R;

public class CalendarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendarView, 1);
    }

    // views
    @NonNull
    public final MaterialCalendarView calendarView;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public CalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root LinearLayout, and 1 for calendarView from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.calendarView = (MaterialCalendarView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Nothing is bound here. Clearing the flags makes hasPendingBindings return false until
        // markDirty runs again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // its layout_ attributes are not applied. The caller must add it to a container itself.
        return bind(inflater.inflate(R.layout.fragment_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, or none. It ends in the
        // RuntimeException below, whose message shows the tag found, for example null.
        if ("layout/fragment_calendar_0".equals(view.getTag())) {
            return new CalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
