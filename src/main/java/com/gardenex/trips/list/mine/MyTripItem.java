/*
 * Shows one of the user's own trips in the my_trip_item layout without the seat row: start time,
 * day, area names and two action buttons labelled for searching and creating. The click hook binds
 * four views per row, both buttons plus the top and detail areas, and the clicked view's id
 * chooses the action. Both buttons build a trip query from the trip's start and end area ids and
 * its free seat count, then pass its filter to the trips screen or the home screen. The two areas
 * open the trip detail screen.
 */
package com.gardenex.trips.list.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.MyTripItemBinding;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.auth.TripQuery;
import com.gardenex.utils.TimeUtils;

import ru.terrakok.cicerone.Router;

import java.util.ArrayList;
import java.util.List;

public class MyTripItem extends com.mikepenz.fastadapter.items.AbstractItem<MyTripItem, MyTripItem.MyTripViewHolder> {

    private Trip trip;

    public MyTripItem(Trip trip) {
        this.trip = trip;
    }

    public Trip getTrip() {
        return trip;
    }

    @Override
    @NonNull
    public MyTripViewHolder getViewHolder(View v) {
        return new MyTripViewHolder(v);
    }


    /**
     * Fixed view type number; MyTripWithSeatsItem uses the same layout but type 115, so the two
     * keep separate view holders.
     */
    @Override
    public int getType() {
        return 114;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_trip_item;
    }

    public static class MyTripViewHolder extends FastAdapter.ViewHolder<MyTripItem> {

        public MyTripItemBinding bind;

        public MyTripViewHolder(View itemView) {
            super(itemView);
            bind = MyTripItemBinding.bind(itemView);
        }

        @Override
        public void bindView(MyTripItem item, List<Object> payloads) {
            Trip trip = item.getTrip();
            // The layout's seat row is hidden here; the seat variant sets it visible.
            bind.seatsLayout.setVisibility(View.GONE);

            bind.txtTime.setText(TimeUtils.formatHourAndMinutes(trip.getStartTime().toDate()));
            bind.txtDate.setText(TimeUtils.formatDay(bind.getRoot().getContext(), trip.getStartTime().toDate()));
            bind.txtFrom.setText(trip.getFromArea().getName());
            bind.txtTo.setText(trip.getToArea().getName());

            // Action one is labelled as search and action two as create, matching what onClick
            // does for each button.
            bind.imageActionOne.setImageResource(R.mipmap.ic_mt_search);
            bind.descActionOne.setText(R.string.info_message_search);
            bind.imageActionTwo.setImageResource(R.mipmap.ic_mt_add);
            bind.descActionTwo.setText(R.string.text_textview_create);
        }

        @Override
        public void unbindView(MyTripItem item) {
            // Removes any views from the image row; this holder adds none, but the call leaves a
            // recycled row empty.
            bind.imagesLayout.removeAllViews();
            bind.txtTime.setText(null);
            bind.txtFrom.setText(null);
            bind.txtTo.setText(null);
            bind.imageActionOne.setImageDrawable(null);
            bind.descActionOne.setText(null);
            bind.imageActionTwo.setImageDrawable(null);
            bind.descActionTwo.setText(null);
        }

        public static class MyTripClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<MyTripItem> {

            private Router router;

            public MyTripClickHook(Router router) {
                this.router = router;
            }

            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                // For any other holder null is returned, so no views are bound for it.
                if (viewHolder instanceof MyTripViewHolder) {
                    List<View> views = new ArrayList<>();
                    MyTripViewHolder holder = (MyTripViewHolder) viewHolder;
                    views.add(holder.bind.actionOneButton);
                    views.add(holder.bind.actionTwoButton);
                    views.add(holder.bind.topLayout);
                    views.add(holder.bind.detailLayout);
                    return views;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<MyTripItem> fastAdapter, MyTripItem item) {
                Trip trip = item.getTrip();
                // The clicked view's id picks the action; an id matching none of the cases does
                // nothing.
                switch (v.getId()) {
                    case R.id.btnActionOne:
                        // The seats value is the free seat count; e.g. max 4 and occupied 1 passes
                        // 3.
                        router.navigateTo(new Screens.TripsScreen(TripQuery.builder()
                                .fromAreaId(trip.getFromArea().getId())
                                .toAreaId(trip.getToArea().getId())
                                .seats(trip.getMaxSeats() - trip.getOccupiedSeats())
                                .build()
                                .toFilter()));
                        break;
                    case R.id.btnActionTwo:
                        // Same query as the first button, but its filter opens the home screen
                        // instead of the trips screen.
                        router.navigateTo(new Screens.HomeScreen(TripQuery.builder()
                                .fromAreaId(trip.getFromArea().getId())
                                .toAreaId(trip.getToArea().getId())
                                .seats(trip.getMaxSeats() - trip.getOccupiedSeats())
                                .build()
                                .toFilter()));
                        break;
                    // Both the top area and the detail area open the detail screen for the trip
                    // id.
                    case R.id.lrTop:
                    case R.id.lrDetailTrip:
                        router.navigateTo(new Screens.TripDetailScreen(trip.getId()));
                        break;
                }
            }
        }
    }

}
