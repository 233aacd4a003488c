/*
 * Adapts one Area into a FastAdapter list row. The item holds the Area, and FastAdapter builds an
 * AreaViewHolder from the small card image layout. bindView loads the area's image and name into
 * that holder, and unbindView undoes both so a recycled holder starts empty.
 */
package com.gardenex.ui.adapter.cards;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.ImageLoader;
import com.gardenex.model.data.area.Area;
import com.gardenex.databinding.SmallCardImageItemBinding;
import com.gardenex.utils.ViewUtils;

import java.util.List;

public class AreaItem extends AbstractItem<AreaItem, AreaItem.AreaViewHolder> {

    private Area area;

    public AreaItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @NonNull
    @Override
    public AreaViewHolder getViewHolder(View v) {
        return new AreaViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.small_card_image_item;
    }

    @Override
    public int getType() {
        // View type id for this row; each item class in these adapters uses a different number, so
        // FastAdapter keeps their holders apart.
        return 110;
    }



    public static class AreaViewHolder extends FastAdapter.ViewHolder<AreaItem> {

        SmallCardImageItemBinding bind;

        public AreaViewHolder(View itemView) {
            super(itemView);
            bind = SmallCardImageItemBinding.bind(itemView);
        }

        @Override
        public void bindView(AreaItem item, List<Object> payloads) {
                Area area = item.getArea();
                ImageLoader.with(bind.image)
                        .load(ViewUtils.getFileRef(area.getImage()))
                        .into(bind.image);

                bind.text.setText(area.getName());
        }

        @Override
        public void unbindView(AreaItem item) {
            // Clears the image loader's work on this view so a recycled card does not keep showing
            // the previous area's picture.
            ImageLoader.with(bind.image).clear(bind.image);
            bind.text.setText(null);
        }
    }
}
