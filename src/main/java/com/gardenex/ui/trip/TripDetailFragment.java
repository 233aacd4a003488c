/*
 * Shows one trip's details for the id passed to newInstance: host photo, time, route, free seats,
 * passenger avatars and, once joined, the meeting point on a map. When the view is created, the
 * fragment hands the id to TripDetailPresenter, starts loading and registers the presenter's event
 * bus. onDestroyView unregisters it, and in between the presenter calls back through the
 * TripDetailView methods. showDetailTrip and visibleViews read the count stored by setFreeSeats,
 * so it should be set first. The join and leave buttons call presenter.joinTrip and
 * presenter.leaveTrip. The joined flag decides whether the chat menu appears.
 */
package com.gardenex.ui.trip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.firestore.GeoPoint;
import com.gardenex.App;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.FragmentDetailBinding;
import com.gardenex.model.event.SeatEvent;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.ViewUtils;

import ru.terrakok.cicerone.Router;

import java.util.List;

import javax.inject.Inject;

public class TripDetailFragment extends BaseFragment implements TripDetailView {

    @Inject
    TripDetailPresenter presenter;

    @Inject
    Router router;

    /**
     * Read from the "id" argument in onCreate. It is used for the presenter and for the chat and
     * product screens.
     */
    private String tripId;

    /**
     * Last count given by setFreeSeats. It stays 0 until then, which showDetailTrip and
     * visibleViews treat as no free seats.
     */
    private int freeSeats;

    /**
     * Set by visibleViews and read by onCreateOptionsMenu to decide whether the chat menu is
     * shown.
     */
    private boolean joined = false;

    private FragmentDetailBinding binding;
    private AlertDialog leaveDialog;

    public static TripDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        TripDetailFragment fragment = new TripDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be made by newInstance, which puts the trip id under "id".
        tripId = getArguments().getString("id");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDetailBinding.inflate(inflater, container, false);

        // Injection must happen before initPresenter, which uses the injected presenter and
        // router.
        App.getAppComponent().inject(this);
        initProgressDialog();
        updateProgressMessage(R.string.progress_join_trip);

        setupListeners();
        // Runs on every view creation, so a recreated view reloads the trip and registers the
        // event bus again after onDestroyView unregistered it.
        initPresenter();
        FirebaseLogEvent.logOpenedWindow(getContext(), TripDetailFragment.class.getSimpleName());
        return binding.getRoot();
    }

    private void initPresenter() {
        presenter.setTripId(tripId);
        presenter.loadTrip();
        presenter.registerEventBus();
    }

    @Override
    public void exitWhenErrorTrip() {
       router.exit();
    }

    private void setupListeners() {
        getMainActivity().showCollapsingToolbarDefault(getString(R.string.title_detail_trip), R.style.StandardTitleToolbarAppearance);

        // The dialog must exist before the leave button's listener can show it.
        createLeaveDialog();

        binding.leaveButton.setOnClickListener(view -> leaveDialog.show());

        binding.joinButton.setOnClickListener(view -> {
            // Resets the progress text, since leaving the trip switches it to the leave message.
            updateProgressMessage(R.string.progress_join_trip);
            // A value of -1 means no seat count is chosen, so a toast is shown instead. Any other
            // value is passed to joinTrip as is.
            if (binding.seatsSelector.getValue() != -1) {
                presenter.joinTrip(binding.seatsSelector.getValue());
            } else {
                showToast(R.string.toast_message_error_select_seats);
            }
        });
    }

    private void createLeaveDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the dialog supplies its own window. The lint warning
        // about a null root is suppressed for this case.
        @SuppressLint("InflateParams") View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_leave_trip, null);
        Button yesBtn = dialogLayout.findViewById(R.id.yesButton);
        Button noBtn = dialogLayout.findViewById(R.id.noButton);

        alertDialogBuilder.setView(dialogLayout);
        leaveDialog = alertDialogBuilder.create();

        // Sets the leave message before leaveTrip so any progress shown while leaving reads
        // correctly.
        yesBtn.setOnClickListener(view -> {
            updateProgressMessage(R.string.progress_leave_trip);
            presenter.leaveTrip();
            leaveDialog.dismiss();
        });

        noBtn.setOnClickListener(view -> leaveDialog.dismiss());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means this fragment adds only the chat menu, and only when joined.
        // visibleViews calls invalidateOptionsMenu to rerun this.
        menu.clear();
        if (joined) inflater.inflate(R.menu.detail_menu_with_chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_chat) {
            router.navigateTo(new Screens.ChatScreen(tripId));
        }
        // Returns true for every item, so every item is reported as handled here.
        return true;
    }

    @Override
    public void setFreeSeats(int freeSeats) {
        this.freeSeats = freeSeats;
    }

    @Override
    public void showDetailTrip(StorageReference userProfile, String day, String time, String city, String address) {
        binding.seatsSelector.unselectAll();

        ImageLoader.with(this)
                .load(userProfile)
                .into(getMainActivity().getToolbarImage());

        binding.timeText.setText(String.format("%s %s", formatDate(day), time));

        // Disables seat items from index 3 down to index freeSeats, leaving the first freeSeats
        // items enabled. For example, freeSeats 2 runs i = 4 and 3, disabling indices 3 and 2.
        // Four or more free seats disable none. The ternary keeps the index at 0 or above if the
        // count is negative.
        if (freeSeats != 0) {
            // disable the seats above the number of free ones
            for (int i = 4; freeSeats < i; i--) {
                binding.seatsSelector.disableItem((i - 1) < 0 ? 0 : (i - 1));
            }
        } else {
            // With no free seats nothing is disabled; only the selection is cleared.
            binding.seatsSelector.unselectAll();
        }

        binding.fromText.setText(city);
        binding.toText.setText(address);
        showFreeSeats(freeSeats);
    }

    private void showFreeSeats(final int num) {
        // Zero hides the count and shows the no-seats label in red. 1 uses its own string. Larger
        // counts put the number before the txt_few_seats text, so 3 gives "3" followed by that
        // text.
        if (num == 0) {
            binding.seatsLabel.setText(R.string.txt_no_seats);
            binding.seatsLabel.setTextColor(getColor(R.color.red_500));
            binding.seatCountText.setVisibility(View.GONE);
            binding.seatCountText.setText(null);
        } else {
            binding.seatsLabel.setText(R.string.textview_text_free_seats);
            binding.seatsLabel.setTextColor(getColor(R.color.grey_600));
            binding.seatCountText.setVisibility(View.VISIBLE);

            switch (num) {
                case 1:
                    binding.seatCountText.setText(R.string.txt_one_seats);
                    break;
                default:
                    binding.seatCountText.setText(num + getString(R.string.txt_few_seats));
                    break;
            }
        }
    }

    @Override
    public void drawAvatars(List<AvatarItem> items) {
        binding.usersAvatar.clearAvatars();
        binding.usersAvatar.setAvatars(items);

        // Each avatar click opens the profile screen for the user id the avatar view reports.
        binding.usersAvatar.setOnClickAvatarListener(userProfileId -> {
           router.navigateTo(new Screens.ProfileUserScreen(userProfileId));
        });
    }

    @Override
    public void visibleViews(boolean isJoin) {
        if (isJoin) {
            joined = true;
            binding.joinTripLayout.setVisibility(View.GONE);
            binding.leaveButton.setVisibility(View.VISIBLE);
            binding.meetCard.setVisibility(View.VISIBLE);
        } else {
            joined = false;
            // When not joined, the join controls are still hidden if no seats are free.
            binding.joinTripLayout.setVisibility(freeSeats == 0 ? View.GONE : View.VISIBLE);
            binding.leaveButton.setVisibility(View.GONE);
            binding.meetCard.setVisibility(View.GONE);
        }
        // Rebuilds the menu so onCreateOptionsMenu sees the new joined value.
        getMainActivity().invalidateOptionsMenu();
    }

    @Override
    public void showMeetPoint(String photoUrl, GeoPoint meetingPoint, String address) {
        ImageLoader.with(this)
                .load(ViewUtils.getFileRef(photoUrl))
                .into(binding.placeImage);

        binding.placeImage.setOnClickListener(view -> {
           router.navigateTo(new Screens.ImageScreen(photoUrl));
        });

        // A new map fragment replaces whatever mapFrame holds, so repeated calls still leave one
        // map.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().replace(binding.mapFrame.getId(), mapFragment).commit();
        // Runs later, once the map is ready. It turns off the map toolbar, centres on the meeting
        // point at zoom 17 and adds one marker titled with the address.
        mapFragment.getMapAsync(googleMap -> {
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            LatLng latLng = new LatLng(meetingPoint.getLatitude(), meetingPoint.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng)
                    .title(address));
        });

        binding.addressText.setText(address);
    }

    /**
     * Turns "today", "tomorrow" and "yesterday" into localized strings and returns any other text
     * unchanged. date must not be null, since a switch on a null String throws.
     */
    private String formatDate(String date) {
        String formatDate = "";

        switch (date) {
            case "today":
                formatDate = getString(R.string.today);
                break;
            case "tomorrow":
                formatDate = getString(R.string.tomorrow);
                break;
            case "yesterday":
                formatDate = getString(R.string.yesterday);
                break;
            default:
                formatDate = date;
                break;
        }

        return formatDate;
    }

    @Override
    public void openPurchaseFragment(int count) {
        router.navigateTo(new Screens.ProductScreen(tripId));

        // Posted as sticky after navigating, so the event stays on the default EventBus for a
        // subscriber that registers afterwards. It carries the selector's current value.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SeatEvent(binding.seatsSelector.getValue()));
    }

    @Override
    public void addMyTripCount() {
        getMainActivity().addCounter("myTripCounter");
    }

    @Override
    public void minusMyTripCount() {
        // Calls incrementCounter on the same key, then resets navigation to a new MainScreen root.
        getMainActivity().incrementCounter("myTripCounter");

        router.newRootScreen(new Screens.MainScreen());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus in initPresenter, so each view creation and destruction
        // keeps registration balanced.
        presenter.unregisterEventBus();
    }
}
