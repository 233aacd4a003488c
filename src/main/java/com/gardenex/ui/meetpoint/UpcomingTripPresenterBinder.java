package com.gardenex.ui.meetpoint;

import com.c.a.i;
import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exactly one presenter field for UpcomingTripFragment.
 */
public class UpcomingTripPresenterBinder extends i<UpcomingTripFragment> {

  @Override
  public List<a_2<UpcomingTripFragment>> a() {
    List<a_2<UpcomingTripFragment>> presenters = new ArrayList<>();
    presenters.add(new UpcomingTripPresenterField());
    return presenters;
  }

  public class UpcomingTripPresenterField extends a_2 {
    @Override
    public void a(Object target, f_2 presenter) {
      setPresenter((UpcomingTripFragment) target, presenter);
    }

    @Override
    public f_2 b(Object delegate) {
      return createPresenter((UpcomingTripFragment) delegate);
    }

    public UpcomingTripPresenterField() {
      super("upcomingTripPresenter", b_2.LOCAL, null, MeetPointPresenter.class);
    }

    /**
     * The cast requires a MeetPointPresenter; any other type throws ClassCastException. The
     * fragment's presenter field must stay package-visible.
     */
    public void setPresenter(UpcomingTripFragment target, f_2 presenter) {
      target.presenter = (MeetPointPresenter) presenter;
    }

    /**
     * Ignores delegate and returns a new MeetPointPresenter on every call.
     */
    public f_2<?> createPresenter(UpcomingTripFragment delegate) {
      return new MeetPointPresenter();
    }

  }
}
