/*
 * Shows one of the user's own trips in the my_trip_item layout with the seat row visible and one
 * icon per free seat. Its action buttons are labelled for viewing a photo and opening a map.
 * bindView fills time, day and area names and calls formatSeats; unbindView removes the icons and
 * blanks the texts so a recycled row keeps no old content. The click hook binds both buttons and
 * the top and detail areas. The areas open the trip detail screen at once, while a button first
 * reads the trip's meet point from Firestore and then shows its place image or starts navigation
 * to its coordinates.
 */
package com.gardenex.trips.list.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mikepenz.fastadapter.FastAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.MyTripItemBinding;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.utils.TimeUtils;

import ru.terrakok.cicerone.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyTripWithSeatsItem extends com.mikepenz.fastadapter.items.AbstractItem<MyTripWithSeatsItem, MyTripWithSeatsItem.MyTripWithSeatsViewHolder> {

    private Trip trip;

    public MyTripWithSeatsItem(Trip trip) {
        this.trip = trip;
    }

    public Trip getTrip() {
        return trip;
    }

    @Override
    @NonNull
    public MyTripWithSeatsViewHolder getViewHolder(View v) {
        return new MyTripWithSeatsViewHolder(v);
    }


    /**
     * Fixed view type number, distinct from MyTripItem's 114 even though both use the same layout.
     */
    @Override
    public int getType() {
        return 115;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_trip_item;
    }

    public static class MyTripWithSeatsViewHolder extends FastAdapter.ViewHolder<MyTripWithSeatsItem> {

        public MyTripItemBinding bind;

        public MyTripWithSeatsViewHolder(View itemView) {
            super(itemView);
            bind = MyTripItemBinding.bind(itemView);
        }

        @Override
        public void bindView(MyTripWithSeatsItem item, List<Object> payloads) {
            Trip trip = item.getTrip();
            // Set visible on each bind; MyTripItem hides this row in the same layout.
            bind.seatsLayout.setVisibility(View.VISIBLE);

            bind.txtTime.setText(TimeUtils.formatHourAndMinutes(trip.getStartTime().toDate()));
            bind.txtDate.setText(TimeUtils.formatDay(bind.getRoot().getContext(), trip.getStartTime().toDate()));
            bind.txtFrom.setText(trip.getFromArea().getName());
            bind.txtTo.setText(trip.getToArea().getName());

            bind.imageActionOne.setImageResource(R.mipmap.ic_mt_camera);
            bind.descActionOne.setText(R.string.info_view_photo);
            bind.imageActionTwo.setImageResource(R.mipmap.ic_mt_place);
            bind.descActionTwo.setText(R.string.info_open_map);

            // Runs after the texts are set. It appends to imagesLayout, so it relies on unbindView
            // having emptied that row before a holder is reused.
            formatSeats(trip, bind);
        }

        @Override
        public void unbindView(MyTripWithSeatsItem item) {
            // Needed on unbind because formatSeats only adds icons; without this, a rebound row
            // would show the old icons plus the new ones.
            bind.imagesLayout.removeAllViews();
            bind.txtTime.setText(null);
            bind.txtFrom.setText(null);
            bind.txtTo.setText(null);
            bind.imageActionOne.setImageDrawable(null);
            bind.descActionOne.setText(null);
            bind.imageActionTwo.setImageDrawable(null);
            bind.descActionTwo.setText(null);
        }

        // Adds one seat icon per free seat
        private void formatSeats(Trip trip, MyTripItemBinding binding) {

            // Both values are read in pixels from dimension resources: the icon side length and
            // the gap between icons.
            int imageSize = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.detail_seat_size);
            int margin = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.base_margin_small);

            // The free seat count bounds the loop; e.g. max 4 and occupied 1 adds 3 icons, and a
            // count of 0 or less adds none.
            for (int i = 0; i < trip.getMaxSeats() - trip.getOccupiedSeats(); i++) {
                ImageView image = new ImageView(binding.getRoot().getContext());
                // Square icon with weight 0, so it keeps its fixed size instead of sharing
                // leftover width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize, 0.0f);
                image.setImageResource(R.mipmap.ic_circle_user_small);
                // Every icon but the last gets the small right margin. With 3 free seats, icons 0
                // and 1 get it and icon 2 (3 - 1) gets 0, so no gap trails the row.
                layoutParams.rightMargin = i == (trip.getMaxSeats() - trip.getOccupiedSeats() - 1) ? 0 : margin;
                image.setLayoutParams(layoutParams);
                binding.imagesLayout.addView(image);
            }
        }

        public static class MyTripWithSeatsClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<MyTripWithSeatsItem> {

            private Router router;

            public MyTripWithSeatsClickHook(Router router) {
                this.router = router;
            }

            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                // Same four views as in MyTripItem; other holder types get null and nothing is
                // bound.
                if (viewHolder instanceof MyTripWithSeatsViewHolder) {
                    List<View> views = new ArrayList<>();
                    MyTripWithSeatsViewHolder holder = (MyTripWithSeatsViewHolder) viewHolder;
                    views.add(holder.bind.actionOneButton);
                    views.add(holder.bind.actionTwoButton);
                    views.add(holder.bind.topLayout);
                    views.add(holder.bind.detailLayout);
                    return views;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<MyTripWithSeatsItem> fastAdapter, MyTripWithSeatsItem item) {
                // Opening the detail needs only the trip id.
                if (v.getId() == R.id.lrTop || v.getId() == R.id.lrDetailTrip) {
                    router.navigateTo(new Screens.TripDetailScreen(item.getTrip().getId()));
                    return;
                }
                // The buttons are handled only once the trip's meet point has been loaded
                FirebaseFirestore.getInstance()
                        .document("trips/" + item.getTrip().getId() + "/meet_points/" + item.getTrip().getId())
                        .get()
                        .addOnSuccessListener((OnSuccessListener<DocumentSnapshot>) snapshot -> {
                            // A missing document ends the click with no navigation and no message.
                            if (!snapshot.exists()) return;
                            MeetPoint meetPoint = snapshot.toObject(MeetPoint.class);
                            // v is the clicked view captured from onClick; its id is read here,
                            // after the load finishes, and picks the button's action.
                            switch (v.getId()) {
                                case R.id.btnActionOne:
                                    router.navigateTo(new Screens.ImageScreen(meetPoint.getPlaceImage()));
                                    break;
                                case R.id.btnActionTwo:
                                    try {
                                        // Locale.ENGLISH keeps a dot as the decimal separator
                                        // whatever the device locale; %f gives six decimals, e.g.
                                        // latitude 52.5 becomes 52.500000.
                                        String format = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", meetPoint.getCoordinates().getLatitude(), meetPoint.getCoordinates().getLongitude());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
                                        // Starts whichever app handles this navigation URI; if
                                        // none does, the catch below shows the map error toast
                                        // instead.
                                        v.getContext().startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(v.getContext(), R.string.toast_error_map, Toast.LENGTH_LONG).show();
                                    }
                                    break;
                            }
                        });
            }
        }
    }
}
