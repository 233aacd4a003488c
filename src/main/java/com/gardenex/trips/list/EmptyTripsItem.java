/*
 * Provides the placeholder row shown in a trips list when there is nothing to list, in one of two
 * variants: one for the user's own trips and one for all trips. The item carries only the variant
 * flag. Its view holder reads that flag in bindView to pick the image, title and description, and
 * clears them again in unbindView when the row is recycled. A nested click hook, given a router
 * and a filter when built, attaches to the row's button and sends the user to the home screen with
 * that filter.
 */
package com.gardenex.trips.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.TripEmptyItemBinding;
import com.gardenex.Screens;
import com.gardenex.service.auth.TripFilter;

import ru.terrakok.cicerone.Router;

import java.util.List;

public class EmptyTripsItem extends com.mikepenz.fastadapter.items.AbstractItem<EmptyTripsItem, EmptyTripsItem.EmptyTripsViewHolder> {

    /**
     * Picks the variant: true shows the my-trips image and texts, false the all-trips ones; it is
     * set only through the two factory methods.
     */
    private boolean isMyTripItem;

    /**
     * Private so callers must choose a variant through forAllTrips or forMyTrips.
     */
    private EmptyTripsItem(boolean isMyTripItem) {
        this.isMyTripItem = isMyTripItem;
    }

    public static EmptyTripsItem forAllTrips() {
        return new EmptyTripsItem(false);
    }

    public static EmptyTripsItem forMyTrips() {
        return new EmptyTripsItem(true);
    }

    @NonNull
    @Override
    public EmptyTripsViewHolder getViewHolder(View v) {
        return new EmptyTripsViewHolder(v);
    }

    /**
     * A fixed identifier, so every empty item, of either variant, reports the same id to the
     * adapter.
     */
    @Override
    public long getIdentifier() {
        return 119L;
    }

    /**
     * Fixed view type number, different from the other trip item types (114 to 117), so the
     * adapter keeps separate holders for this layout.
     */
    @Override
    public int getType() {
        return 119;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.trip_empty_item;
    }

    public static class EmptyTripsViewHolder extends FastAdapter.ViewHolder<EmptyTripsItem> {

        private TripEmptyItemBinding view;

        public EmptyTripsViewHolder(View itemView) {
            super(itemView);
            view = TripEmptyItemBinding.bind(itemView);
        }

        @Override
        public void bindView(EmptyTripsItem item, List<Object> payloads) {
            ImageLoader.with(view.image)
                    .load(item.isMyTripItem ? R.drawable.empty_item_mp : R.drawable.empty_item_sp)
                    .into(view.image);
            view.title.setText(item.isMyTripItem ? R.string.textview_text_mp_empty_title : R.string.textview_text_sp_empty_title);
            view.desc.setText(item.isMyTripItem ? R.string.textview_text_mp_empty_desc : R.string.textview_text_sp_empty_desc);
        }

        @Override
        public void unbindView(EmptyTripsItem item) {
            ImageLoader.with(view.image)
                    .clear(view.image);
            view.image.setImageDrawable(null);
            view.title.setText(null);
            view.desc.setText(null);
        }

        public static class EmptyTripsClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<EmptyTripsItem> {

            private Router router;
            private TripFilter filter;

            public EmptyTripsClickHook(Router router, TripFilter filter) {
                this.router = router;
                this.filter = filter;
            }

            @Nullable
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Only this holder type has the button; for other holders the base hook's default
                // binding is used.
                if (viewHolder instanceof EmptyTripsViewHolder) {
                    return ((EmptyTripsViewHolder) viewHolder).view.button;
                }
                return super.onBind(viewHolder);
            }

            /**
             * Position and item are ignored: every click goes to the home screen with the filter
             * passed to the constructor.
             */
            @Override
            public void onClick(View v, int position, FastAdapter<EmptyTripsItem> fastAdapter, EmptyTripsItem item) {
                router.navigateTo(new Screens.HomeScreen(filter));
            }
        }
    }
}
