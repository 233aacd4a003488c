/*
 * Tells the MVP library how to create and assign the fragment's presenter. getPresenterFields
 * returns a single field description, which builds a MeetPointPresenter on request and stores it
 * in the fragment's package-private presenter field.
 */
package com.gardenex.ui.meetpoint;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class UpcomingTripPresenterBinder extends PresenterBinder<UpcomingTripFragment> {

  @Override
  public List<PresenterField<UpcomingTripFragment>> getPresenterFields() {
    List<PresenterField<UpcomingTripFragment>> presenters = new ArrayList<>();
    presenters.add(new UpcomingTripPresenterField());
    return presenters;
  }

  public class UpcomingTripPresenterField extends PresenterField {
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      setPresenter((UpcomingTripFragment) target, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object delegate) {
      return createPresenter((UpcomingTripFragment) delegate);
    }

    public UpcomingTripPresenterField() {
      // Registers the field under the name upcomingTripPresenter with type LOCAL, a null third
      // argument and MeetPointPresenter as its class.
      super("upcomingTripPresenter", PresenterType.LOCAL, null, MeetPointPresenter.class);
    }

    public void setPresenter(UpcomingTripFragment target, MvpPresenter presenter) {
      target.presenter = (MeetPointPresenter) presenter;
    }

    public MvpPresenter<?> createPresenter(UpcomingTripFragment delegate) {
      // A new presenter is built for each request; the delegate fragment is not used to build it.
      return new MeetPointPresenter();
    }

  }
}
