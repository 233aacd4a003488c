/*
 * Shows one upcoming trip's meeting point, a timer, the distance and the list of users, and lets
 * the user report progress through three buttons that send fixed status strings to the presenter.
 * The fragment is a passive view. MeetPointPresenter drives it through the UpcomingTripView
 * methods: it picks one of the show* layouts, feeds the timer, distance and user list, and finally
 * calls onStatusTrip to close the screen. The trip id travels in the arguments Bundle and reaches
 * the presenter before loadTrip runs, while the listener is kept only in a field. The presenter
 * and router fields are filled from outside by the binder and injector classes of this package.
 */
package com.gardenex.ui.meetpoint;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardenex.App;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.Screens;
import com.gardenex.databinding.UpcomingTripBinding;
import com.gardenex.model.items.users.UserViewModel;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.ui.listTrips.ImageActivity;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import ru.terrakok.cicerone.Router;

import java.util.List;
import java.util.Locale;

public class UpcomingTripFragment extends BaseFragment implements UpcomingTripView {

  /**
   * Called when the screen closes with status "pending" or "failed"; in both cases the fragment
   * pops itself off the back stack right after.
   */
  public interface UpcomingTripFragmentListener {
    void onTripFinished();
  }

  /**
   * Argument key under which newInstance stores the trip id and onCreate reads it back.
   */
  private static final String TRIP_ID = "tripId";
  UpcomingTripBinding binding;
  /**
   * Assigned by UpcomingTripPresenterBinder from the same package, which is why it has package
   * access.
   */
  MeetPointPresenter presenter;
  private SupportMapFragment mapFragment;
  private FastAdapter<UserViewModel> wrappedAdapter;
  /**
   * Holds the user items; wrappedAdapter is the FastAdapter built over it and set on the
   * RecyclerView.
   */
  private ItemAdapter<UserViewModel> adapter;
  /**
   * Assigned by UpcomingTripFragmentInjector and used only to open the chat screen.
   */
  Router router;
  private String tripId;

  private UpcomingTripFragmentListener listener;

  public void setListener(UpcomingTripFragmentListener listener) {
    this.listener = listener;
  }

  /**
   * The listener goes into a field and not into the Bundle, so a fragment re-created by the system
   * from its arguments has a null listener; onStatusTrip checks for that.
   */
  public static UpcomingTripFragment newInstance(String tripId, UpcomingTripFragmentListener listener) {
    Bundle args = new Bundle();
    UpcomingTripFragment fragment = new UpcomingTripFragment();
    fragment.setListener(listener);
    args.putString(TRIP_ID, tripId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called and the chat item never appears.
    setHasOptionsMenu(true);
    // With no arguments tripId stays null and is passed on as null to the presenter and the chat
    // screen.
    if (getArguments() != null) {
      tripId = getArguments().getString(TRIP_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getMainActivity().setToolbarTitle(getString(R.string.upcoming_trip_title));
    // Component injection runs on each view creation, before loadTrip and before any click can
    // reach injected fields.
    App.getAppComponent().inject(this);
    binding = UpcomingTripBinding.inflate(inflater, container, false);
    setupList();
    // Each button sends a fixed status string; the in-place button also asks the presenter to save
    // coordinates, after the status has been set.
    binding.onWayButton.setOnClickListener(view -> presenter.setTripStatus("on_way"));
    binding.inPlaceButton.setOnClickListener(view -> {
      presenter.setTripStatus("ready");
      presenter.saveCoordinates();
    });
    binding.willNotComeButton.setOnClickListener(view -> presenter.setTripStatus("reported"));
    // The presenter gets this fragment's trip id first and only then is asked to load, so loadTrip
    // sees the right id.
    presenter.setTripId(tripId);
    presenter.loadTrip();
    FirebaseLogEvent.logOpenedWindow(getContext(), UpcomingTripFragment.class.getSimpleName());
    return binding.getRoot();
  }

  /**
   * Only adapter is changed later, by addUpcomingUsers; wrappedAdapter stays attached to the list.
   */
  private void setupList() {
    adapter = new ItemAdapter<>();
    wrappedAdapter = FastAdapter.with(adapter);
    binding.usersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.usersRecycler.setAdapter(wrappedAdapter);

  }

  @Override
  public void onStatusTrip(String status) {
    switch (status) {
      case "pending":
        if(listener != null)
        listener.onTripFinished();
        break;
      case "failed":
        showMessage(getString(R.string.toast_error_upcoming_trip));
        if(listener != null)
          listener.onTripFinished();
        break;
    }
    getFragmentManager().popBackStack();
  }

  @Override
  public void showWithoutStatusTripPrepared() {
    binding.timeMeetDescText.setText(R.string.textview_text_time_to_start_trip);
    binding.firstViewGroup.setVisibility(View.VISIBLE);
    binding.onWayButton.setEnabled(true);
    binding.onWayButton.setVisibility(View.VISIBLE);
    binding.firstViewGroupText.setText(R.string.textview_text_dont_forget_confirm);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }

  @Override
  public void showWithoutStatusTripStarted() {
    binding.timeMeetDescText.setText(R.string.textview_text_trip_is_start);
    binding.firstViewGroup.setVisibility(View.VISIBLE);
    binding.onWayButton.setEnabled(true);
    binding.onWayButton.setVisibility(View.VISIBLE);
    binding.firstViewGroupText.setText(R.string.textview_text_warning_for_btn_in_place);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }


  @Override
  public void showOnWayTripPrepared() {
    binding.timeMeetDescText.setText(R.string.textview_text_time_to_start_trip);
    binding.firstViewGroup.setVisibility(View.VISIBLE);
    binding.onWayButton.setEnabled(false);
    binding.onWayButton.setVisibility(View.GONE);
    binding.firstViewGroupText.setText(R.string.textview_text_dont_forget_confirm);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }

  @Override
  public void showOnWayTripStarted() {
    binding.timeMeetDescText.setText(R.string.textview_text_trip_is_start);
    binding.firstViewGroup.setVisibility(View.VISIBLE);
    binding.onWayButton.setEnabled(false);
    binding.onWayButton.setVisibility(View.GONE);
    binding.firstViewGroupText.setText(R.string.textview_text_warning_for_btn_in_place);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }


  @Override
  public void showReadyTripPrepared() {
    binding.timeMeetDescText.setText(R.string.textview_text_time_to_start_trip);
    binding.firstViewGroup.setVisibility(View.GONE);
    binding.secondViewGroup.setVisibility(View.VISIBLE);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }

  @Override
  public void showReadyTripStarted() {
    binding.timeMeetDescText.setText(R.string.textview_text_trip_is_start_two);
    binding.firstViewGroup.setVisibility(View.GONE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.willNotComeButton.setEnabled(false);
    binding.timeViewGroup.setVisibility(View.VISIBLE);
    binding.thirdViewGroup.setVisibility(View.VISIBLE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }

  @Override
  public void showReadyStopWaiting() {
    binding.timeMeetDescText.setText(R.string.textview_text_trip_is_start_two);
    binding.firstViewGroup.setVisibility(View.GONE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.willNotComeButton.setEnabled(false);
    binding.timeViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.VISIBLE);
    binding.fourViewGroup.setVisibility(View.GONE);
  }

  @Override
  public void showNotWayInTrip() {
    binding.timeViewGroup.setVisibility(View.GONE);
    binding.firstViewGroup.setVisibility(View.GONE);
    binding.secondViewGroup.setVisibility(View.GONE);
    binding.thirdViewGroup.setVisibility(View.GONE);
    binding.fourViewGroup.setVisibility(View.VISIBLE);
  }

  @Override
  public void setUsersVisibility(int visibility) {
    binding.travelersText.setVisibility(visibility);
    binding.usersRecycler.setVisibility(visibility);
  }

  @Override
  public void addUpcomingUsers(List<UserViewModel> users) {
    adapter.clear();
    adapter.add(users);
  }

  @Override
  public void onMeetPointLoaded(MeetPoint meetPoint) {
    // Both click listeners capture this meetPoint, so a later call replaces them with listeners
    // bound to the newer point.
    binding.placeImage.setOnClickListener(view -> {
      Intent intent = new Intent(view.getContext(), ImageActivity.class);
      intent.putExtra("url", meetPoint.getPlaceImage());
      view.getContext().startActivity(intent);
    });
    binding.openMapButton.setOnClickListener(view -> {
      Intent intent;
      try {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; %f
        // prints six decimals, so latitude 55.75 and longitude 37.6 give
        // google.navigation:q=55.750000,37.600000.
        String uri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", meetPoint.getCoordinates().getLatitude(), meetPoint.getCoordinates().getLongitude());
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(view.getContext(), R.string.toast_error_map, Toast.LENGTH_LONG).show();
      }
    });
    binding.meetPointText.setText(meetPoint.getAddress());
    // The same grey colour serves as placeholder and error image, so an image that fails to load
    // leaves a grey area.
    ImageLoader.with(this)
    .load(ViewUtils.getFileRef(meetPoint.getPlaceImage()))
    .placeholder(R.color.grey_300)
    .error(R.color.grey_300)
    .into(binding.placeImage);
    // A new map fragment is created on each call and replaces whatever mapContainer held.
    mapFragment = SupportMapFragment.newInstance();
    getChildFragmentManager().beginTransaction().replace(binding.mapContainer.getId(), mapFragment).commit();
    // The callback runs once the map is ready: the map toolbar is turned off, the camera jumps
    // without animation to the point at zoom level 17, and the marker uses the same address as
    // meetPointText.
    mapFragment.getMapAsync(googleMap -> {
      googleMap.getUiSettings().setMapToolbarEnabled(false);
      LatLng latLng = new LatLng(meetPoint.getCoordinates().getLatitude(), meetPoint.getCoordinates().getLongitude());
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
      googleMap.addMarker(new MarkerOptions().position(latLng).title(meetPoint.getAddress()));
    });
  }

  @Override
  public void setInPlaceButtonEnabled(boolean enabled) {
    binding.inPlaceButton.setEnabled(enabled);
  }

  @Override
  public void setDistanceForMeet(String s) {
    binding.distanceText.setText(s);
  }

  @Override
  public void updateProgressTimer(long millis) {
    // 3600000 ms is one hour. Up to and including exactly one hour the short format is used (for
    // example 3599000 ms), and from 3600001 ms on the full format is used.
    binding.timeMeetText.setText(millis <= 3600000L
    ? TimeUtils.formatProcessTimerSmall(millis)
    : TimeUtils.formatProcessTimerFull(millis));
  }

  @Override
  public void setWillNotComeButtonEnabled(boolean enabled) {
    binding.willNotComeButton.setEnabled(enabled);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.upcoming_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.item_chat) {
      router.navigateTo(new Screens.ChatScreen(tripId));
    }
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.stopTimer();
  }
}
