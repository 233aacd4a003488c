/*
 * FastAdapter item that shows an Area in a filter list with its name and icon. The holder loads
 * the icon in bindView. In unbindView it clears the loader and resets the image and text, so a
 * recycled row starts empty.
 */
package com.gardenex.model.ui.item;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FilterAreaItemBinding;
import com.gardenex.model.data.area.Area;

import java.util.List;

public class FilterAreaItem extends AbstractItem<FilterAreaItem, FilterAreaItem.FilterAreaViewHolder> {
    private Area area;

    public FilterAreaItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @NonNull
    @Override
    public FilterAreaViewHolder getViewHolder(View v) {
        return new FilterAreaViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.filter_area_item;
    }

    /**
     * Distinct from AreaCardItem (123) and SimpleAreaItem (122) so the adapter keeps the three
     * layouts apart.
     */
    @Override
    public int getType() {
        return 121;
    }

    public class FilterAreaViewHolder extends FastAdapter.ViewHolder<FilterAreaItem> {
        FilterAreaItemBinding bind;

        public FilterAreaViewHolder(View view) {
            super(view);

            bind = FilterAreaItemBinding.inflate(view);
        }

        @Override
        public void bindView(FilterAreaItem item, List<Object> list) {
            bind.street.setText(item.getArea().getName());

            // Loads the area's icon rather than the image field used by AreaCardItem, and sets no
            // placeholder.
            ImageLoader.with(bind.getRoot()).load(item.getArea().getIcon()).into(bind.image);
        }

        @Override
        public void unbindView(FilterAreaItem item) {
            ImageLoader.with(bind.getRoot()).clear(bind.image);

            bind.image.setImageDrawable(null);
            bind.street.setText(null);
        }
    }
}
