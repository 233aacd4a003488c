/*
 * Calls the presenter makes on the upcoming-trip screen: one show* layout per combination of user
 * and trip state, timer, distance and user-list updates, button enabling, the loaded meet point,
 * and onStatusTrip to finish. Progress and toast calls are inherited from BaseView.
 */
package com.gardenex.ui.meetpoint;

import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.items.users.UserViewModel;
import com.gardenex.ui.BaseView;

import java.util.List;

public interface UpcomingTripView extends BaseView {
  void showWithoutStatusTripPrepared();

  void updateProgressTimer(long millis);

  void onMeetPointLoaded(MeetPoint meetPoint);

  void addUpcomingUsers(List<UserViewModel> users);

  void setInPlaceButtonEnabled(boolean enabled);

  void showWithoutStatusTripStarted();

  void onStatusTrip(String status);

  void setWillNotComeButtonEnabled(boolean enabled);

  void setDistanceForMeet(String s);

  void setUsersVisibility(int visibility);

  void showOnWayTripPrepared();

  void showOnWayTripStarted();

  void showReadyTripPrepared();

  void showReadyTripStarted();

  void showReadyStopWaiting();

  void showNotWayInTrip();
}
