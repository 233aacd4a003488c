package com.gardenex.ui.meetpoint;

import android.support.annotation.StringRes;

import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.c.a.b.a.c_2;
import com.gardenex.model.items.users.UserViewModel;
import com.gardenex.model.data.place.MeetPoint;

import java.util.List;

/**
 * Every method follows one pattern: build a command holding its arguments, pass it to a.a, call
 * the same method on each view in b, then pass the command to a.b.
 */
public class UpcomingTripViewState extends a_2<UpcomingTripView> implements UpcomingTripView {

  @Override
  public void showProgress() {
    ShowProgressCommand command = new ShowProgressCommand();
    // a.a receives the command before b is checked, so this step happens even when no view is
    // present.
    a.a(command);

    // When b is null or empty the method returns after a.a, and a.b is never called for that
    // command. The same holds in every method below.
    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showProgress();
    }

    // a.b runs only after every view in b has handled the call.
    a.b(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.hideProgress();
    }

    a.b(command);
  }

  @Override
  public void showToast(@StringRes int resId) {
    ShowToastCommand command = new ShowToastCommand(resId);
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showToast(resId);
    }

    a.b(command);
  }

  @Override
  public void showWithoutStatusTripPrepared() {
    UserWithoutStatusAndTripPreparedCommand command = new UserWithoutStatusAndTripPreparedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showWithoutStatusTripPrepared();
    }

    a.b(command);
  }

  @Override
  public void showWithoutStatusTripStarted() {
    UserWithoutStatusAndTripStartedCommand command = new UserWithoutStatusAndTripStartedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showWithoutStatusTripStarted();
    }

    a.b(command);
  }

  @Override
  public void showOnWayTripPrepared() {
    UserOnWayAndTripPreparedCommand command = new UserOnWayAndTripPreparedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showOnWayTripPrepared();
    }

    a.b(command);
  }

  @Override
  public void showOnWayTripStarted() {
    UserOnWayAndTripStartedCommand command = new UserOnWayAndTripStartedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showOnWayTripStarted();
    }

    a.b(command);
  }

  @Override
  public void showReadyTripPrepared() {
    UserIsReadyAndTripPreparedCommand command = new UserIsReadyAndTripPreparedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showReadyTripPrepared();
    }

    a.b(command);
  }

  @Override
  public void showReadyTripStarted() {
    UserIsReadyAndTripStartedCommand command = new UserIsReadyAndTripStartedCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showReadyTripStarted();
    }

    a.b(command);
  }

  @Override
  public void showReadyStopWaiting() {
    UserIsReadyAndStopWaitingCommand command = new UserIsReadyAndStopWaitingCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showReadyStopWaiting();
    }

    a.b(command);
  }

  @Override
  public void showNotWayInTrip() {
    UserNotWayInTripCommand command = new UserNotWayInTripCommand();
    a.a(command);

    if(b == null || b.isEmpty()){
      return;
    }

    for (UpcomingTripView view : b) {
      view.showNotWayInTrip();
    }

    a.b(command);
  }

  @Override
  public void setUsersVisibility(int visibility) {
    VisibilityUsersCommand command = new VisibilityUsersCommand(visibility);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.setUsersVisibility(visibility);
    }
    a.b(command);
  }

  @Override
  public void addUpcomingUsers(List<UserViewModel> users) {
    AddUpcomingUsersCommand command = new AddUpcomingUsersCommand(users);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.addUpcomingUsers(users);
    }
    a.b(command);
  }

  /**
   * Forwarding this reaches UpcomingTripFragment.onStatusTrip, which pops the back stack for any
   * status value.
   */
  @Override
  public void onStatusTrip(String status) {
    OnStatusTripCommand command = new OnStatusTripCommand(status);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.onStatusTrip(status);
    }
    a.b(command);
  }

  @Override
  public void onMeetPointLoaded(MeetPoint meetPoint) {
    OnSuccessLoadedMeetPointCommand command = new OnSuccessLoadedMeetPointCommand(meetPoint);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.onMeetPointLoaded(meetPoint);
    }
    a.b(command);
  }

  @Override
  public void setInPlaceButtonEnabled(boolean enabled) {
    SetEnabledInPlaceButtonCommand command = new SetEnabledInPlaceButtonCommand(enabled);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.setInPlaceButtonEnabled(enabled);
    }
    a.b(command);
  }

  @Override
  public void setDistanceForMeet(String s) {
    SetDistanceForMeetCommand command = new SetDistanceForMeetCommand(s);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.setDistanceForMeet(s);
    }
    a.b(command);
  }

  @Override
  public void setWillNotComeButtonEnabled(boolean enabled) {
    SetEnabledWillNotComeButtonCommand command = new SetEnabledWillNotComeButtonCommand(enabled);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.setWillNotComeButtonEnabled(enabled);
    }
    a.b(command);
  }

  @Override
  public void updateProgressTimer(long millis) {
    ProgressTimerCommand command = new ProgressTimerCommand(millis);
    a.a(command);
    if (b == null || b.isEmpty())
      return;
    for (UpcomingTripView view : b) {
      view.updateProgressTimer(millis);
    }
    a.b(command);
  }

  /**
   * Each command stores its arguments and, in a(view), repeats the matching call on the given
   * view. All of them pass c_2.class to the super constructor.
   */
  public class ShowProgressCommand extends b_2<UpcomingTripView> {

    ShowProgressCommand() {
      super("showProgress", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showProgress();
    }
  }

  public class HideProgressCommand extends b_2<UpcomingTripView> {
    HideProgressCommand() {
      super("hideProgress", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.hideProgress();
    }
  }

  public class ShowToastCommand extends b_2<UpcomingTripView> {
    public final int resId;

    ShowToastCommand(@StringRes int resId) {
      super("showToast", c_2.class);
      this.resId = resId;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showToast(resId);
    }
  }

  public class UserWithoutStatusAndTripPreparedCommand extends b_2<UpcomingTripView> {
    UserWithoutStatusAndTripPreparedCommand() {
      super("userWithoutStatusAndTripPrepared", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showWithoutStatusTripPrepared();
    }
  }

  public class UserWithoutStatusAndTripStartedCommand extends b_2<UpcomingTripView> {
    UserWithoutStatusAndTripStartedCommand() {
      super("userWithoutStatusAndTripStarted", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showWithoutStatusTripStarted();
    }
  }

  public class UserOnWayAndTripPreparedCommand extends b_2<UpcomingTripView> {
    UserOnWayAndTripPreparedCommand() {
      super("userOnWayAndTripPrepared", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showOnWayTripPrepared();
    }
  }

  public class UserOnWayAndTripStartedCommand extends b_2<UpcomingTripView> {
    UserOnWayAndTripStartedCommand() {
      super("userOnWayAndTripStarted", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showOnWayTripStarted();
    }
  }

  public class UserIsReadyAndTripPreparedCommand extends b_2<UpcomingTripView> {
    UserIsReadyAndTripPreparedCommand() {
      super("userIsReadyAndTripPrepared", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showReadyTripPrepared();
    }
  }

  public class UserIsReadyAndTripStartedCommand extends b_2<UpcomingTripView> {
    UserIsReadyAndTripStartedCommand() {
      super("userIsReadyAndTripStarted", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showReadyTripStarted();
    }
  }

  public class UserIsReadyAndStopWaitingCommand extends b_2<UpcomingTripView> {
    UserIsReadyAndStopWaitingCommand() {
      super("userIsReadyAndStopWaiting", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showReadyStopWaiting();
    }
  }

  public class UserNotWayInTripCommand extends b_2<UpcomingTripView> {
    UserNotWayInTripCommand() {
      super("userNotWayInTrip", c_2.class);
    }

    @Override
    public void a(UpcomingTripView view) {
      view.showNotWayInTrip();
    }
  }

  /**
   * Tags do not always match method names: this one is "onProgressTimer" for updateProgressTimer,
   * and "visibilityUsers" belongs to setUsersVisibility.
   */
  public class ProgressTimerCommand extends b_2<UpcomingTripView> {
    public final long millis;

    ProgressTimerCommand(long millis) {
      super("onProgressTimer", c_2.class);
      this.millis = millis;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.updateProgressTimer(millis);
    }
  }


  public class SetEnabledWillNotComeButtonCommand extends b_2<UpcomingTripView> {
    public final boolean enabled;

    SetEnabledWillNotComeButtonCommand(boolean enabled) {
      super("setEnabledWillNotComeButton", c_2.class);
      this.enabled = enabled;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.setWillNotComeButtonEnabled(enabled);
    }
  }

  public class SetDistanceForMeetCommand extends b_2<UpcomingTripView> {
    public final String distance;

    SetDistanceForMeetCommand(String distance) {
      super("setDistanceForMeet", c_2.class);
      this.distance = distance;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.setDistanceForMeet(distance);
    }
  }

  /**
   * Holds the MeetPoint reference itself, so a(view) sees the object as it is when it runs, not as
   * it was when sent.
   */
  public class OnSuccessLoadedMeetPointCommand extends b_2<UpcomingTripView> {
    public final MeetPoint meetPoint;

    OnSuccessLoadedMeetPointCommand(MeetPoint meetPoint) {
      super("onSuccessLoadedMeetPoint", c_2.class);
      this.meetPoint = meetPoint;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.onMeetPointLoaded(meetPoint);
    }
  }

  public class SetEnabledInPlaceButtonCommand extends b_2<UpcomingTripView> {
    public final boolean enabled;

    SetEnabledInPlaceButtonCommand(boolean enabled) {
      super("setEnabledInPlaceButton", c_2.class);
      this.enabled = enabled;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.setInPlaceButtonEnabled(enabled);
    }
  }

  /**
   * Each run of a(view) calls onStatusTrip again and, in UpcomingTripFragment, pops the back stack
   * again.
   */
  public class OnStatusTripCommand extends b_2<UpcomingTripView> {
    public final String status;

    OnStatusTripCommand(String status) {
      super("onStatusTrip", c_2.class);
      this.status = status;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.onStatusTrip(status);
    }
  }

  /**
   * Keeps the caller's list, not a copy, so later changes to that list show up whenever a(view)
   * runs.
   */
  public class AddUpcomingUsersCommand extends b_2<UpcomingTripView> {
    public final List<UserViewModel> users;

    AddUpcomingUsersCommand(List<UserViewModel> users) {
      super("addUpcomingUsers", c_2.class);
      this.users = users;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.addUpcomingUsers(users);
    }
  }

  public class VisibilityUsersCommand extends b_2<UpcomingTripView> {
    public final int visibility;

    VisibilityUsersCommand(int visibility) {
      super("visibilityUsers", c_2.class);
      this.visibility = visibility;
    }

    @Override
    public void a(UpcomingTripView view) {
      view.setUsersVisibility(visibility);
    }
  }
}
