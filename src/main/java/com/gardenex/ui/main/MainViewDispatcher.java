package com.gardenex.ui.main;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.google.firebase.storage.StorageReference;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.data.trip.Trip;

public class MainViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MainView> implements MainView {

    @Override
    public void showUserName(UserProfile profile) {
        LoadProfileUserEvent event = new LoadProfileUserEvent(profile);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.showUserName(profile);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showAvatar(String uid, StorageReference fileRef) {
        LoadProfileImageEvent event = new LoadProfileImageEvent(uid, fileRef);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.showAvatar(uid, fileRef);
        }
        mViewCommands.afterApply(event);
    }

    public class LoadProfileUserEvent extends ViewCommand<MainView> {

        public final UserProfile profile;

        LoadProfileUserEvent(UserProfile profile) {
            super("onSuccessLoadProfileUser", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(MainView view) {
            view.showUserName(profile);
        }
    }

    public class LoadProfileImageEvent extends ViewCommand<MainView> {

        public final String uid;
        public final StorageReference fileRef;

        LoadProfileImageEvent(String uid, StorageReference fileRef) {
            super("onSuccessLoadProfileImage", OneExecutionStateStrategy.class);
            this.uid = uid;
            this.fileRef = fileRef;
        }

        @Override
        public void apply(MainView view) {
            view.showAvatar(uid, fileRef);
        }
    }

    @Override
    public void setCounts(int leftProClubDays, int leftTicketsAmount) {
        LoadProgressEvent event = new LoadProgressEvent(leftProClubDays, leftTicketsAmount);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.setCounts(leftProClubDays, leftTicketsAmount);
        }
        mViewCommands.afterApply(event);
    }

    public class LoadProgressEvent extends ViewCommand<MainView> {

        public final int leftProClubDays;
        public final int leftTicketsAmount;

        LoadProgressEvent(int leftProClubDays, int leftTicketsAmount) {
            super("onSuccessLoadProgress", OneExecutionStateStrategy.class);
            this.leftProClubDays = leftProClubDays;
            this.leftTicketsAmount = leftTicketsAmount;
        }

        @Override
        public void apply(MainView view) {
            view.setCounts(leftProClubDays, leftTicketsAmount);
        }
    }

    @Override
    public void addCounter(String counter) {
        CounterEvent event = new CounterEvent(counter);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.addCounter(counter);
        }
        mViewCommands.afterApply(event);
    }

    public class CounterEvent extends ViewCommand<MainView> {

        public final String counterName;

        CounterEvent(String counterName) {
            super("incrementCounter", OneExecutionStateStrategy.class);
            this.counterName = counterName;
        }

        @Override
        public void apply(MainView view) {
            view.addCounter(counterName);
        }
    }

    @Override
    public void setCounter(String counter, int value) {
        IncrementCounterEvent event = new IncrementCounterEvent(counter, value);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.setCounter(counter, value);
        }
        mViewCommands.afterApply(event);
    }

    public class IncrementCounterEvent extends ViewCommand<MainView> {

        public final String counterName;
        public final int counter;

        IncrementCounterEvent(String counterName, int counter) {
            super("incrementCounter", OneExecutionStateStrategy.class);
            this.counterName = counterName;
            this.counter = counter;
        }

        @Override
        public void apply(MainView view) {
            view.setCounter(counterName, counter);
        }
    }

    @Override
    public void resetCounter(String counter) {
        ClearCounterEvent event = new ClearCounterEvent(counter);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.resetCounter(counter);
        }
        mViewCommands.afterApply(event);
    }

    public class ClearCounterEvent extends ViewCommand<MainView> {

        public final String counterName;

        ClearCounterEvent(String counterName) {
            super("clearCounter", OneExecutionStateStrategy.class);
            this.counterName = counterName;
        }

        @Override
        public void apply(MainView view) {
            view.resetCounter(counterName);
        }
    }

    @Override
    public void openTrip(Trip trip) {
        UpcomingTripEvent event = new UpcomingTripEvent(trip);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.openTrip(trip);
        }
        mViewCommands.afterApply(event);
    }

    public class UpcomingTripEvent extends ViewCommand<MainView> {

        public final Trip trip;

        UpcomingTripEvent(Trip trip) {
            super("onLoadUpcomingTrip", OneExecutionStateStrategy.class);
            this.trip = trip;
        }

        @Override
        public void apply(MainView view) {
            view.openTrip(trip);
        }
    }

    @Override
    public void setStatusBarPrimary() {
        GetDataFailedEvent event = new GetDataFailedEvent();
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MainView viewState : mViews) {
            viewState.setStatusBarPrimary();
        }
        mViewCommands.afterApply(event);
    }

    public class GetDataFailedEvent extends ViewCommand<MainView> {

        GetDataFailedEvent() {
            super("onFailureGetDataInDatabase", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.setStatusBarPrimary();
        }
    }
}
