/*
 * FastAdapter list item that shows one Area as a card with its name, an optional distance label
 * and an image. getViewHolder, getLayoutRes and getType tell the adapter how to inflate this row
 * kind and how to tell it apart from others. The inner holder fills the views in bindView and
 * resets them in unbindView, so a recycled card shows nothing stale.
 */
package com.gardenex.model.ui.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.CardAreaItemBinding;
import com.gardenex.model.data.area.Area;
import com.gardenex.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class AreaCardItem extends AbstractItem<AreaCardItem, AreaCardItem.AreaCardViewHolder> {
    private Area area;

    public AreaCardItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @NonNull
    @Override
    public AreaCardViewHolder getViewHolder(View v) {
        return new AreaCardViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_area_item;
    }

    /**
     * Must stay distinct from FilterAreaItem (121) and SimpleAreaItem (122) so the adapter keeps
     * their layouts apart.
     */
    @Override
    public int getType() {
        return 123;
    }


    public class AreaCardViewHolder extends FastAdapter.ViewHolder<AreaCardItem> {
        CardAreaItemBinding bind;

        public AreaCardViewHolder(View view) {
            super(view);

            bind = CardAreaItemBinding.bind(view);
        }

        @Override
        public void bindView(AreaCardItem item, List<Object> list) {
            Area area = item.getArea();
            String strDistance = "";
            Context ctx = bind.getRoot().getContext();

            bind.title.setText(area.getName());

            // The null test comes first so that the zero comparison never unboxes null. A missing
            // or zero distance hides the label.
            if (area.getDistance() == null || area.getDistance() == 0) {
                bind.txtDistance.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly because a reused holder may still be GONE from
                // an earlier area that had no distance.
                bind.txtDistance.setVisibility(View.VISIBLE);

                // Values above 1000 are divided by 1000f for the km pattern, so 2500 passes 2.5. A
                // value of exactly 1000 stays in meters and prints as 1000 plus the meters suffix.
                // Locale.ENGLISH keeps a dot as the decimal separator.
                if (area.getDistance() > 1000) {//Если больше км, то указываем растояние в км
                    strDistance = String.format(Locale.ENGLISH, ctx.getString(R.string.text_distance_km), area.getDistance() / 1000f);
                } else {//иначе в метрах
                    strDistance = area.getDistance() + ctx.getString(R.string.text_distance_m);
                }

                bind.txtDistance.setText(strDistance);
            }

            // Unlike the other two area items, this one loads the image value through
            // ViewUtils.getFileRef and shows a grey placeholder until the image arrives.
            ImageLoader
                    .with(bind.image)
                    .load(ViewUtils.getFileRef(area.getImage()))
                    .placeholder(R.color.grey_300)
                    .into(bind.image);
        }

        @Override
        public void unbindView(AreaCardItem item) {
            // Clears the loader's request for the image view before the views are reset, leaving
            // the holder blank for reuse.
            ImageLoader.with(bind.image).clear(bind.image);

            bind.image.setImageDrawable(null);
            bind.title.setText(null);
            bind.txtDistance.setText(null);
        }
    }
}
