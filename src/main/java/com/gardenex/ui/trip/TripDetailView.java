package com.gardenex.ui.trip;

import com.google.firebase.e.j;
import com.google.firebase.firestore.t;
import com.gardenex.ui.BaseView;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;

import java.util.List;

/**
 * The fragment implementation reads freeSeats in showTripDetails and showJoinStatus, so
 * setFreeSeats must be called before both.
 */
public interface TripDetailView extends BaseView {

  void openMainScreen();

  void showTripCounter();

  void showJoinStatus(boolean isJoin);

  void showMeetPoint(String photoUrl, t meetingPoint, String address);

  /**
   * day may be "today", "tomorrow" or "yesterday", which get localized strings. Any other value is
   * shown unchanged.
   */
  void showTripDetails(j documentSnapshot, String day, String time, String city, String address);

  void showUsers(List<AvatarItem> users);

  void setFreeSeats(int freeSeats);

  void onTripLeft();

  void onTripJoined(int count);
}
