/*
 * Stands between the presenter and any attached UpcomingTripView. Each view method wraps its
 * arguments in a ViewCommand, hands it to mViewCommands, and then forwards the call to every
 * attached view. Under OneExecutionStateStrategy, beforeApply queues a command and afterApply
 * removes it. A call made while no view is attached therefore stays queued and is applied once
 * when a view attaches, while a call that reached views is not replayed.
 */
package com.gardenex.ui.meetpoint;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.gardenex.model.items.users.UserViewModel;
import com.gardenex.model.data.place.MeetPoint;

import java.util.List;

public class UpcomingTripViewState extends MvpViewState<UpcomingTripView> implements UpcomingTripView {

  @Override
  public void showProgress() {
    ShowProgressCommand command = new ShowProgressCommand();
    mViewCommands.beforeApply(command);

    // With no view attached the method returns before afterApply, which leaves the command queued
    // so it is applied when a view attaches.
    if(mViews == null || mViews.isEmpty()){
      return;
    }

    // Every attached view receives the call, not only the first one.
    for (UpcomingTripView view : mViews) {
      view.showProgress();
    }

    // Calling afterApply after the loop lets the strategy drop the command, so it is not replayed
    // to a view that attaches later.
    mViewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.hideProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showToast(@StringRes int resId) {
    ShowToastCommand command = new ShowToastCommand(resId);
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showToast(resId);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showWithoutStatusTripPrepared() {
    UserWithoutStatusAndTripPreparedCommand command = new UserWithoutStatusAndTripPreparedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showWithoutStatusTripPrepared();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showWithoutStatusTripStarted() {
    UserWithoutStatusAndTripStartedCommand command = new UserWithoutStatusAndTripStartedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showWithoutStatusTripStarted();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showOnWayTripPrepared() {
    UserOnWayAndTripPreparedCommand command = new UserOnWayAndTripPreparedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showOnWayTripPrepared();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showOnWayTripStarted() {
    UserOnWayAndTripStartedCommand command = new UserOnWayAndTripStartedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showOnWayTripStarted();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showReadyTripPrepared() {
    UserIsReadyAndTripPreparedCommand command = new UserIsReadyAndTripPreparedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showReadyTripPrepared();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showReadyTripStarted() {
    UserIsReadyAndTripStartedCommand command = new UserIsReadyAndTripStartedCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showReadyTripStarted();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showReadyStopWaiting() {
    UserIsReadyAndStopWaitingCommand command = new UserIsReadyAndStopWaitingCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showReadyStopWaiting();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showNotWayInTrip() {
    UserNotWayInTripCommand command = new UserNotWayInTripCommand();
    mViewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()){
      return;
    }

    for (UpcomingTripView view : mViews) {
      view.showNotWayInTrip();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void setUsersVisibility(int visibility) {
    // This method and the ones after it drop the braces around the early return but follow the
    // same steps as the methods above.
    VisibilityUsersCommand command = new VisibilityUsersCommand(visibility);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.setUsersVisibility(visibility);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void addUpcomingUsers(List<UserViewModel> users) {
    // The command keeps the caller's list reference and not a copy, so changes made to that list
    // before a queued command is applied show up in what the view receives.
    AddUpcomingUsersCommand command = new AddUpcomingUsersCommand(users);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.addUpcomingUsers(users);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onStatusTrip(String status) {
    // A status that arrives while no view is attached is queued; once a view attaches it is
    // applied, and the fragment then pops itself off the back stack straight away.
    OnStatusTripCommand command = new OnStatusTripCommand(status);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.onStatusTrip(status);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onMeetPointLoaded(MeetPoint meetPoint) {
    // The MeetPoint is kept in the command, so a view attached later can still build its map and
    // click handlers from it.
    OnSuccessLoadedMeetPointCommand command = new OnSuccessLoadedMeetPointCommand(meetPoint);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.onMeetPointLoaded(meetPoint);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void setInPlaceButtonEnabled(boolean enabled) {
    SetEnabledInPlaceButtonCommand command = new SetEnabledInPlaceButtonCommand(enabled);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.setInPlaceButtonEnabled(enabled);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void setDistanceForMeet(String s) {
    SetDistanceForMeetCommand command = new SetDistanceForMeetCommand(s);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.setDistanceForMeet(s);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void setWillNotComeButtonEnabled(boolean enabled) {
    SetEnabledWillNotComeButtonCommand command = new SetEnabledWillNotComeButtonCommand(enabled);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.setWillNotComeButtonEnabled(enabled);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void updateProgressTimer(long millis) {
    // Called on every timer tick; while no view is attached each tick is queued as its own
    // command, so all of them are applied in order when a view returns.
    ProgressTimerCommand command = new ProgressTimerCommand(millis);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty())
      return;
    for (UpcomingTripView view : mViews) {
      view.updateProgressTimer(millis);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Each command stores its arguments and, in apply(view), repeats the matching call on the given
   * view. All of them pass OneExecutionStateStrategy.class to the super constructor.
   */
  public class ShowProgressCommand extends ViewCommand<UpcomingTripView> {

    /**
     * The constructors have package access; the first super argument is the command's tag.
     */
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<UpcomingTripView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.hideProgress();
    }
  }

  public class ShowToastCommand extends ViewCommand<UpcomingTripView> {
    /**
     * Public and final, so the stored argument can be read but not reassigned after creation.
     */
    public final int resId;

    ShowToastCommand(@StringRes int resId) {
      super("showToast", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showToast(resId);
    }
  }

  public class UserWithoutStatusAndTripPreparedCommand extends ViewCommand<UpcomingTripView> {
    UserWithoutStatusAndTripPreparedCommand() {
      super("userWithoutStatusAndTripPrepared", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showWithoutStatusTripPrepared();
    }
  }

  public class UserWithoutStatusAndTripStartedCommand extends ViewCommand<UpcomingTripView> {
    UserWithoutStatusAndTripStartedCommand() {
      super("userWithoutStatusAndTripStarted", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showWithoutStatusTripStarted();
    }
  }

  public class UserOnWayAndTripPreparedCommand extends ViewCommand<UpcomingTripView> {
    UserOnWayAndTripPreparedCommand() {
      super("userOnWayAndTripPrepared", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showOnWayTripPrepared();
    }
  }

  public class UserOnWayAndTripStartedCommand extends ViewCommand<UpcomingTripView> {
    UserOnWayAndTripStartedCommand() {
      super("userOnWayAndTripStarted", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showOnWayTripStarted();
    }
  }

  public class UserIsReadyAndTripPreparedCommand extends ViewCommand<UpcomingTripView> {
    UserIsReadyAndTripPreparedCommand() {
      super("userIsReadyAndTripPrepared", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showReadyTripPrepared();
    }
  }

  public class UserIsReadyAndTripStartedCommand extends ViewCommand<UpcomingTripView> {
    UserIsReadyAndTripStartedCommand() {
      super("userIsReadyAndTripStarted", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showReadyTripStarted();
    }
  }

  public class UserIsReadyAndStopWaitingCommand extends ViewCommand<UpcomingTripView> {
    UserIsReadyAndStopWaitingCommand() {
      super("userIsReadyAndStopWaiting", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showReadyStopWaiting();
    }
  }

  public class UserNotWayInTripCommand extends ViewCommand<UpcomingTripView> {
    UserNotWayInTripCommand() {
      super("userNotWayInTrip", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.showNotWayInTrip();
    }
  }

  public class ProgressTimerCommand extends ViewCommand<UpcomingTripView> {
    public final long millis;

    ProgressTimerCommand(long millis) {
      // The tag onProgressTimer differs from the method name, but the command still replays
      // updateProgressTimer.
      super("onProgressTimer", OneExecutionStateStrategy.class);
      this.millis = millis;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.updateProgressTimer(millis);
    }
  }


  public class SetEnabledWillNotComeButtonCommand extends ViewCommand<UpcomingTripView> {
    public final boolean enabled;

    SetEnabledWillNotComeButtonCommand(boolean enabled) {
      super("setEnabledWillNotComeButton", OneExecutionStateStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.setWillNotComeButtonEnabled(enabled);
    }
  }

  public class SetDistanceForMeetCommand extends ViewCommand<UpcomingTripView> {
    /**
     * Holds the text that setDistanceForMeet receives as s.
     */
    public final String distance;

    SetDistanceForMeetCommand(String distance) {
      super("setDistanceForMeet", OneExecutionStateStrategy.class);
      this.distance = distance;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.setDistanceForMeet(distance);
    }
  }

  public class OnSuccessLoadedMeetPointCommand extends ViewCommand<UpcomingTripView> {
    public final MeetPoint meetPoint;

    OnSuccessLoadedMeetPointCommand(MeetPoint meetPoint) {
      // Tagged onSuccessLoadedMeetPoint while it replays onMeetPointLoaded.
      super("onSuccessLoadedMeetPoint", OneExecutionStateStrategy.class);
      this.meetPoint = meetPoint;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.onMeetPointLoaded(meetPoint);
    }
  }

  public class SetEnabledInPlaceButtonCommand extends ViewCommand<UpcomingTripView> {
    public final boolean enabled;

    SetEnabledInPlaceButtonCommand(boolean enabled) {
      super("setEnabledInPlaceButton", OneExecutionStateStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.setInPlaceButtonEnabled(enabled);
    }
  }

  public class OnStatusTripCommand extends ViewCommand<UpcomingTripView> {
    public final String status;

    OnStatusTripCommand(String status) {
      super("onStatusTrip", OneExecutionStateStrategy.class);
      this.status = status;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.onStatusTrip(status);
    }
  }

  public class AddUpcomingUsersCommand extends ViewCommand<UpcomingTripView> {
    public final List<UserViewModel> users;

    AddUpcomingUsersCommand(List<UserViewModel> users) {
      super("addUpcomingUsers", OneExecutionStateStrategy.class);
      this.users = users;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.addUpcomingUsers(users);
    }
  }

  public class VisibilityUsersCommand extends ViewCommand<UpcomingTripView> {
    public final int visibility;

    VisibilityUsersCommand(int visibility) {
      // Tagged visibilityUsers; it replays setUsersVisibility with the stored int.
      super("visibilityUsers", OneExecutionStateStrategy.class);
      this.visibility = visibility;
    }

    @Override
    public void apply(UpcomingTripView view) {
      view.setUsersVisibility(visibility);
    }
  }
}
