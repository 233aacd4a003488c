package com.gardenex.ui.meetpoint;

import com.c.a.h;
import com.c.a.l;
import com.c.a.b.a_2;

/**
 * Each call to a() returns a new UpcomingTripViewState, never a shared one.
 */
public class UpcomingTripViewStateBinder extends l {
  @Override
  public a_2<? extends h> a() {
    return new UpcomingTripViewState();
  }
}
