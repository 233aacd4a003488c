/*
 * Callbacks TripDetailPresenter uses to drive the trip detail screen, added to the base view's
 * progress and toast methods.
 */
package com.gardenex.ui.trip;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.firestore.GeoPoint;
import com.gardenex.ui.BaseView;
import com.gardenex.ui.common.view.usersAvatar.AvatarItem;

import java.util.List;

public interface TripDetailView extends BaseView {

  void minusMyTripCount();

  void addMyTripCount();

  void visibleViews(boolean isJoin);

  void showMeetPoint(String photoUrl, GeoPoint meetingPoint, String address);

  void showDetailTrip(StorageReference documentSnapshot, String day, String time, String city, String address);

  void drawAvatars(List<AvatarItem> users);

  /**
   * TripDetailFragment stores this count and reads it later in showDetailTrip and visibleViews, so
   * it should arrive before those calls.
   */
  void setFreeSeats(int freeSeats);

  /**
   * TripDetailFragment answers this by leaving the screen through its router.
   */
  void exitWhenErrorTrip();

  void openPurchaseFragment(int count);
}
