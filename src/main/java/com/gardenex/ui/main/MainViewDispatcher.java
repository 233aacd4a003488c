package com.gardenex.ui.main;

import com.c.a.b.a.c_2;
import com.c.a.b.b_2;
import com.google.firebase.e.j;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.model.data.trip.Trip;

public class MainViewDispatcher extends com.c.a.b.a_2<MainView> implements MainView {

    @Override
    public void showUserName(UserProfile profile) {
        LoadProfileUserEvent event = new LoadProfileUserEvent(profile);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.showUserName(profile);
        }
        a.b(event);
    }

    @Override
    public void showAvatar(String uid, j fileRef) {
        LoadProfileImageEvent event = new LoadProfileImageEvent(uid, fileRef);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.showAvatar(uid, fileRef);
        }
        a.b(event);
    }

    public class LoadProfileUserEvent extends b_2<MainView> {

        public final UserProfile profile;

        LoadProfileUserEvent(UserProfile profile) {
            super("onSuccessLoadProfileUser", c_2.class);
            this.profile = profile;
        }

        @Override
        public void a(MainView view) {
            view.showUserName(profile);
        }
    }

    public class LoadProfileImageEvent extends b_2<MainView> {

        public final String uid;
        public final j fileRef;

        LoadProfileImageEvent(String uid, j fileRef) {
            super("onSuccessLoadProfileImage", c_2.class);
            this.uid = uid;
            this.fileRef = fileRef;
        }

        @Override
        public void a(MainView view) {
            view.showAvatar(uid, fileRef);
        }
    }

    @Override
    public void setCounts(int leftProClubDays, int leftTicketsAmount) {
        LoadProgressEvent event = new LoadProgressEvent(leftProClubDays, leftTicketsAmount);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.setCounts(leftProClubDays, leftTicketsAmount);
        }
        a.b(event);
    }

    public class LoadProgressEvent extends b_2<MainView> {

        public final int leftProClubDays;
        public final int leftTicketsAmount;

        LoadProgressEvent(int leftProClubDays, int leftTicketsAmount) {
            super("onSuccessLoadProgress", c_2.class);
            this.leftProClubDays = leftProClubDays;
            this.leftTicketsAmount = leftTicketsAmount;
        }

        @Override
        public void a(MainView view) {
            view.setCounts(leftProClubDays, leftTicketsAmount);
        }
    }

    @Override
    public void addCounter(String counter) {
        CounterEvent event = new CounterEvent(counter);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.addCounter(counter);
        }
        a.b(event);
    }

    public class CounterEvent extends b_2<MainView> {

        public final String counterName;

        CounterEvent(String counterName) {
            super("incrementCounter", c_2.class);
            this.counterName = counterName;
        }

        @Override
        public void a(MainView view) {
            view.addCounter(counterName);
        }
    }

    @Override
    public void setCounter(String counter, int value) {
        IncrementCounterEvent event = new IncrementCounterEvent(counter, value);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.setCounter(counter, value);
        }
        a.b(event);
    }

    public class IncrementCounterEvent extends b_2<MainView> {

        public final String counterName;
        public final int counter;

        IncrementCounterEvent(String counterName, int counter) {
            super("incrementCounter", c_2.class);
            this.counterName = counterName;
            this.counter = counter;
        }

        @Override
        public void a(MainView view) {
            view.setCounter(counterName, counter);
        }
    }

    @Override
    public void resetCounter(String counter) {
        ClearCounterEvent event = new ClearCounterEvent(counter);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.resetCounter(counter);
        }
        a.b(event);
    }

    public class ClearCounterEvent extends b_2<MainView> {

        public final String counterName;

        ClearCounterEvent(String counterName) {
            super("clearCounter", c_2.class);
            this.counterName = counterName;
        }

        @Override
        public void a(MainView view) {
            view.resetCounter(counterName);
        }
    }

    @Override
    public void openTrip(Trip trip) {
        UpcomingTripEvent event = new UpcomingTripEvent(trip);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.openTrip(trip);
        }
        a.b(event);
    }

    public class UpcomingTripEvent extends b_2<MainView> {

        public final Trip trip;

        UpcomingTripEvent(Trip trip) {
            super("onLoadUpcomingTrip", c_2.class);
            this.trip = trip;
        }

        @Override
        public void a(MainView view) {
            view.openTrip(trip);
        }
    }

    @Override
    public void setStatusBarPrimary() {
        GetDataFailedEvent event = new GetDataFailedEvent();
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (MainView viewState : b) {
            viewState.setStatusBarPrimary();
        }
        a.b(event);
    }

    public class GetDataFailedEvent extends b_2<MainView> {

        GetDataFailedEvent() {
            super("onFailureGetDataInDatabase", c_2.class);
        }

        @Override
        public void a(MainView view) {
            view.setStatusBarPrimary();
        }
    }
}
