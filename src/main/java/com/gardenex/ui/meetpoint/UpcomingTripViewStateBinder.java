/*
 * Gives the MVP library a new UpcomingTripViewState each time a view state is requested.
 */
package com.gardenex.ui.meetpoint;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UpcomingTripViewStateBinder extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new UpcomingTripViewState();
  }
}
