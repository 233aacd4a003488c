/*
 * Moxy view state for TripsView. Each view call is wrapped in a command object, recorded in
 * mViewCommands, forwarded to every attached view and then reported back through afterApply. All
 * four commands use OneExecutionStateStrategy and follow the same steps, so a change to one method
 * usually belongs in all of them.
 */
package com.gardenex.ui.listTrips;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.gardenex.model.data.trip.Trip;

import java.util.List;

public class TripsViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<TripsView> implements TripsView {

    public class TripsLoadedCommand extends ViewCommand<TripsView> {
        public final List<Trip> trips;

        TripsLoadedCommand(List<Trip> trips)
        {
            // The queue identifies this command by the tag onTripsLoadedSuccess, not by the method
            // name.
            super("onTripsLoadedSuccess", OneExecutionStateStrategy.class);
            this.trips = trips;
        }

        @Override
        public void apply(TripsView mvpView)
        {
            // Replay path: when a queued command is reapplied to a view that attaches later, it
            // calls the same view method with the stored list.
            mvpView.showTrips(trips);
        }
    }

    public void showTrips(List<Trip> trips)
    {
        TripsLoadedCommand command = new TripsLoadedCommand(trips);
        // beforeApply records the command before delivery, so with no attached view it stays
        // queued for the next view that attaches. afterApply, called after delivery, lets the
        // one-execution strategy remove it.
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command pending instead of marking it
        // as applied.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (TripsView view : mViews)
        {
            view.showTrips(trips);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<TripsView> {
        ShowProgressCommand()
        {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TripsView mvpView)
        {
            mvpView.showProgress();
        }
    }

    public void showProgress()
    {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (TripsView view : mViews)
        {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<TripsView> {
        HideProgressCommand()
        {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TripsView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    public void hideProgress()
    {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (TripsView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<TripsView> {
        public final int messageResId;

        ShowToastCommand(@StringRes  int messageResId)
        {
            super("showToast", OneExecutionStateStrategy.class);
            // The message is kept as a string resource id, so a replay shows the same text.
            this.messageResId = messageResId;
        }

        @Override
        public void apply(TripsView mvpView)
        {
            mvpView.showToast(messageResId);
        }
    }

    public void showToast(@StringRes  int messageResId)
    {
        ShowToastCommand command = new ShowToastCommand(messageResId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (TripsView view : mViews)
        {
            view.showToast(messageResId);
        }

        mViewCommands.afterApply(command);
    }
}
