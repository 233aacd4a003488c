/*
 * Shows one trip in the available list together with the avatar of one user, whose uid the item
 * holds beside the trip. bindView loads that user's photo from the trip's users map, using a
 * drawable built from the uid as placeholder and fallback. It fills start time, free seats and
 * area names the same way as the plain available trip row. unbindView clears the avatar load and
 * blanks every field for reuse, and the nested click hook opens the trip detail screen when the
 * row is tapped.
 */
package com.gardenex.trips.list.available;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.TripUserItemBinding;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import ru.terrakok.cicerone.Router;

import java.util.List;

public class UserTripItem extends com.mikepenz.fastadapter.items.AbstractItem<UserTripItem, UserTripItem.UserTripViewHolder> {

    private Trip trip;
    /**
     * Key into the trip's users map and input for the avatar drawable; bindView needs an entry
     * under this uid in that map to read the photo URI.
     */
    private String userUid;

    public UserTripItem(Trip trip, String userUid) {
        this.trip = trip;
        this.userUid = userUid;
    }

    public String getUserUid() {
        return userUid;
    }

    public Trip getTrip() {
        return trip;
    }

    @Override
    @NonNull
    public UserTripViewHolder getViewHolder(View v) {
        return new UserTripViewHolder(v);
    }

    /**
     * Fixed view type number, distinct from the other trip item types (114 to 116, 119).
     */
    @Override
    public int getType() {
        return 117;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.trip_user_item;
    }

    public static class UserTripViewHolder extends FastAdapter.ViewHolder<UserTripItem> {

        private TripUserItemBinding bind;

        public UserTripViewHolder(View itemView) {
            super(itemView);
            bind = TripUserItemBinding.bind(itemView);
        }

        @Override
        public void bindView(UserTripItem item, List<Object> payloads) {
            Trip trip = item.getTrip();
            Context context = bind.getRoot().getContext();

            // Built from the user's uid and the circle drawable; shown while the photo loads and
            // also if the load fails.
            Drawable coloredAvatar = ViewUtils.getColoredAvatar(bind.avatar.getContext(), item.getUserUid(), R.drawable.circle_user_avatar);
            // The image source is ViewUtils.getFileRef applied to this user's photo URI and the
            // name small.png.
            ImageLoader.with(bind.avatar)
                    .load(ViewUtils.getFileRef(trip.getUsers().get(item.getUserUid()).getPhotoURI(), "small.png"))
                    .placeholder(coloredAvatar)
                    .error(coloredAvatar)
                    .into(bind.avatar);

            bind.time.setText(TimeUtils.formatHourAndMinutes(trip.getStartTime().toDate()));

            // Free seats as capacity minus seats taken; e.g. max 3 and occupied 2 gives 1, which
            // selects the single-seat string below.
            int freeSeats = trip.getMaxSeats() - trip.getOccupiedSeats();
            bind.seatsLabel.setText(R.string.textview_text_free_seats);
            bind.seatsLabel.setTextColor(ContextCompat.getColor(context, R.color.grey_600));
            bind.seatCount.setVisibility(View.VISIBLE);
            // Any count other than one, e.g. 0 or 4, shows the number followed by the shared
            // suffix string.
            if (freeSeats != 1) {
                bind.seatCount.setText(freeSeats + context.getString(R.string.txt_few_seats));
            } else {
                bind.seatCount.setText(R.string.txt_one_seats);
            }
            bind.from.setText(trip.getFromArea().getName());
            bind.to.setText(trip.getToArea().getName());
        }

        @Override
        public void unbindView(UserTripItem item) {
            // The loader request is cleared before the drawable is set to null, so the recycled
            // holder starts with an empty avatar.
            ImageLoader.with(bind.avatar)
                    .clear(bind.avatar);
            bind.avatar.setImageDrawable(null);
            bind.time.setText(null);
            bind.seatsLabel.setText(null);
            bind.seatCount.setText(null);
            bind.from.setText(null);
            bind.to.setText(null);
        }

        public static class UserTripClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<UserTripItem> {

            private Router router;

            public UserTripClickHook(Router router) {
                this.router = router;
            }

            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof UserTripViewHolder) {
                    return ((UserTripViewHolder) viewHolder).bind.tripItem;
                }
                return super.onBind(viewHolder);
            }

            /**
             * Position and adapter are unused; only the trip id is passed on.
             */
            @Override
            public void onClick(View v, int pos, FastAdapter<UserTripItem> fastAdapter, UserTripItem item) {
                this.router.navigateTo(new Screens.TripDetailScreen(item.trip.getId()));
            }
        }
    }
}
