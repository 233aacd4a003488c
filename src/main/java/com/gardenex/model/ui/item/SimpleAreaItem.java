/*
 * FastAdapter item that shows an Area as a compact row with its icon, name and an optional
 * distance. The distance text follows the same rules as AreaCardItem: hidden when missing or zero,
 * in kilometers above 1000, and in meters otherwise. unbindView clears the image request and
 * resets every view that bindView filled.
 */
package com.gardenex.model.ui.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.SimpleAreaItemBinding;
import com.gardenex.model.data.area.Area;

import java.util.List;
import java.util.Locale;

public class SimpleAreaItem extends AbstractItem<SimpleAreaItem, SimpleAreaItem.SimpleAreaViewHolder> {
    private Area area;

    public SimpleAreaItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @NonNull
    @Override
    public SimpleAreaViewHolder getViewHolder(View v) {
        return new SimpleAreaViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_area_item;
    }

    /**
     * Distinct from FilterAreaItem (121) and AreaCardItem (123) so the adapter keeps the layouts
     * apart.
     */
    @Override
    public int getType() {
        return 122;
    }

    public class SimpleAreaViewHolder extends FastAdapter.ViewHolder<SimpleAreaItem> {
        SimpleAreaItemBinding bind;

        public SimpleAreaViewHolder(View view) {
            super(view);

            bind = SimpleAreaItemBinding.bind(view);
        }

        @Override
        public void bindView(SimpleAreaItem item, List<Object> list) {
            Context ctx = bind.getRoot().getContext();
            Area area = item.getArea();
            String strDistance = "";

            ImageLoader.with(bind.getRoot()).load(item.getArea().getIcon()).into(bind.image);
            bind.place.setText(area.getName());

            // Null is tested before zero so the comparison never unboxes a null distance.
            if (area.getDistance() == null || area.getDistance() == 0) {
                bind.distance.setVisibility(View.GONE);
            } else {
                // Restored explicitly because a recycled row may still be GONE from an earlier
                // area without a distance.
                bind.distance.setVisibility(View.VISIBLE);

                // For example, 1500 becomes 1.5 for the km format, while 800 prints as 800 plus
                // the meters suffix. Locale.ENGLISH fixes the decimal separator as a dot.
                if (area.getDistance() > 1000) {//Если больше км, то указываем растояние в км
                    strDistance = String.format(Locale.ENGLISH, ctx.getString(R.string.text_distance_km), area.getDistance() / 1000f);
                } else {//иначе в метрах
                    strDistance = area.getDistance() + ctx.getString(R.string.text_distance_m);
                }

                bind.distance.setText(strDistance);
            }
        }

        @Override
        public void unbindView(SimpleAreaItem item) {
            // Clears the icon request first so the reset image view is not refilled by a load that
            // was still pending for the previous area.
            ImageLoader.with(bind.getRoot()).clear(bind.image);

            bind.image.setImageDrawable(null);
            bind.place.setText(null);
            bind.distance.setText(null);
        }
    }
}
