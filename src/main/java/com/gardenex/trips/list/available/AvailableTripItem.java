/*
 * Wraps one trip as a row in the available trips list, showing its start time, free seat count and
 * the names of its start and end areas. The view holder fills these fields from the trip in
 * bindView and blanks the texts in unbindView so a recycled row starts empty. A nested click hook
 * attaches to the whole trip row and opens the detail screen for the item's trip id.
 */
package com.gardenex.trips.list.available;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.TripItemBinding;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.utils.TimeUtils;

import ru.terrakok.cicerone.Router;

import java.util.List;

public class AvailableTripItem extends com.mikepenz.fastadapter.items.AbstractItem<AvailableTripItem, AvailableTripItem.AvailableTripViewHolder> {

    private Trip trip;

    public AvailableTripItem(Trip trip) {
        this.trip = trip;
    }

    public Trip getTrip() {
        return trip;
    }

    @Override
    @NonNull
    public AvailableTripViewHolder getViewHolder(View v) {
        return new AvailableTripViewHolder(v);
    }

    /**
     * Fixed view type number, distinct from the other trip item types (114, 115, 117, 119).
     */
    @Override
    public int getType() {
        return 116;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.trip_item;
    }

    public static class AvailableTripViewHolder extends FastAdapter.ViewHolder<AvailableTripItem> {

        private TripItemBinding bind;

        public AvailableTripViewHolder(View itemView) {
            super(itemView);
            bind = TripItemBinding.bind(itemView);
        }

        @Override
        public void bindView(AvailableTripItem item, List<Object> payloads) {
            Trip trip = item.getTrip();
            Context context = bind.getRoot().getContext();

            bind.time.setText(TimeUtils.formatHourAndMinutes(trip.getStartTime().toDate()));

            // Free seats are the capacity minus the seats taken; e.g. max 4 and occupied 1 gives
            // 3.
            int freeSeats = trip.getMaxSeats() - trip.getOccupiedSeats();
            bind.seatsLabel.setText(R.string.textview_text_free_seats);
            bind.seatsLabel.setTextColor(ContextCompat.getColor(context, R.color.grey_600));
            // Visibility is set back to visible on each bind; unbindView leaves it unchanged.
            bind.seatCount.setVisibility(View.VISIBLE);
            // Exactly one free seat uses its own string. Any other count, including 0 or a
            // negative difference, shows the number followed by the shared suffix string; e.g. 3
            // becomes "3" plus that suffix.
            if (freeSeats != 1) {
                bind.seatCount.setText(freeSeats + context.getString(R.string.txt_few_seats));
            } else {
                bind.seatCount.setText(R.string.txt_one_seats);
            }
            bind.from.setText(trip.getFromArea().getName());
            bind.to.setText(trip.getToArea().getName());
        }

        @Override
        public void unbindView(AvailableTripItem item) {
            bind.time.setText(null);
            bind.seatsLabel.setText(null);
            bind.seatCount.setText(null);
            bind.from.setText(null);
            bind.to.setText(null);
        }

        public static class AvailableTripClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<AvailableTripItem> {

            private Router router;

            public AvailableTripClickHook(Router router) {
                this.router = router;
            }

            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // Only this holder type has the tripItem view; other holders fall back to the base
                // hook's default.
                if (viewHolder instanceof AvailableTripViewHolder) {
                    return ((AvailableTripViewHolder) viewHolder).bind.tripItem;
                }
                return super.onBind(viewHolder);
            }

            /**
             * Reads the trip field directly; the trip id is the only thing passed to the detail
             * screen.
             */
            @Override
            public void onClick(View v, int pos, FastAdapter<AvailableTripItem> fastAdapter, AvailableTripItem item) {
                this.router.navigateTo(new Screens.TripDetailScreen(item.trip.getId()));
            }
        }
    }
}
