/*
 * A navigation drawer row showing a title and an icon, both given as resource ids, plus an
 * optional counter badge. Setters change the stored values, and bindView reads them back through
 * the getters. The icon goes through the image loader, the title is set from its resource, and the
 * badge shows only for a positive count. unbindView logs the item's class name, clears the loader
 * for the icon and empties all three views.
 */
package com.gardenex.drawer;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.DrawerItemBinding;
import com.gardenex.utils.Log;

import java.util.List;
import java.util.Locale;

public class DrawerItem extends AbstractItem<DrawerItem, DrawerItem.DrawerItemViewHolder> {

    private int resTitle;
    private int resIcon;
    /**
     * Left at zero when the two-argument constructor is used, which hides the badge.
     */
    private int counter;

    public DrawerItem(int resTitle, int resIcon) {
        this.resTitle = resTitle;
        this.resIcon = resIcon;
    }

    public DrawerItem(int resTitle, int resIcon, int counter) {
        this.resTitle = resTitle;
        this.resIcon = resIcon;
        this.counter = counter;
    }

    public int getResTitle() {
        return resTitle;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getCounter() {
        return counter;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    @NonNull
    @Override
    public DrawerItemViewHolder getViewHolder(View v) {
        return new DrawerItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 124;
    }

    public class DrawerItemViewHolder extends FastAdapter.ViewHolder<DrawerItem> {

        private DrawerItemBinding bind;

        public DrawerItemViewHolder(View view) {
            super(view);
            bind = DrawerItemBinding.inflate(view);
        }

        @Override
        public void bindView(DrawerItem item, List<Object> payloads) {

            ImageLoader.with(bind.icon)
                    .load(item.getResIcon())
                    .into(bind.icon);

            bind.title.setText(item.getResTitle());

            // Zero and negative counts hide the badge. A count of 3 shows "+3", formatted with the
            // default locale.
            if (item.getCounter() == 0 || item.getCounter() <= 0) {
                bind.counter.setVisibility(View.GONE);
            } else {
                bind.counter.setVisibility(View.VISIBLE);
                bind.counter.setText(String.format(Locale.getDefault(), "+%d", item.getCounter()));
            }
        }

        @Override
        public void unbindView(DrawerItem item) {
            Log.v("destroy " + item.getClass().getSimpleName());
            ImageLoader.with(bind.icon).clear(bind.icon);

            bind.icon.setImageDrawable(null);
            bind.title.setText(null);
            // Visibility is left as it is here; the next bind sets it again from the counter.
            bind.counter.setText(null);
        }
    }
}
