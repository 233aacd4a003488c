package com.gardenex.ui.listTrips;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.b_2;
import com.gardenex.model.data.trip.Trip;

import java.util.List;

/**
 * Forwards each view call to every view in b, wrapping it in a command object first.
 */
public class TripsViewProxy extends com.c.a.b.a_2<TripsView> implements TripsView {

    public class TripsLoadedCommand extends b_2<TripsView> {
        /**
         * Keeps the list reference as passed; it is not copied.
         */
        public final List<Trip> trips;

        TripsLoadedCommand(List<Trip> trips)
        {
            super("onTripsLoadedSuccess", c_2.class);
            this.trips = trips;
        }

        @Override
        public void a(TripsView mvpView)
        {
            mvpView.showTrips(trips);
        }
    }

    public void showTrips(List<Trip> trips)
    {
        TripsLoadedCommand command = new TripsLoadedCommand(trips);
        a.a(command);
        // Returning here skips the later a.b(command) call, so that call runs only after views
        // were called.
        if (b == null || b.isEmpty())
        {
            return;
        }

        // Views are called directly here, not through the command.
        for (TripsView view : b)
        {
            view.showTrips(trips);
        }

        a.b(command);
    }

    public class ShowProgressCommand extends b_2<TripsView> {
        ShowProgressCommand()
        {
            super("showProgress", c_2.class);
        }

        @Override
        public void a(TripsView mvpView)
        {
            mvpView.showProgress();
        }
    }

    public void showProgress()
    {
        ShowProgressCommand command = new ShowProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty())
        {
            return;
        }

        for (TripsView view : b)
        {
            view.showProgress();
        }

        a.b(command);
    }

    public class HideProgressCommand extends b_2<TripsView> {
        HideProgressCommand()
        {
            super("hideProgress", c_2.class);
        }

        @Override
        public void a(TripsView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    public void hideProgress()
    {
        HideProgressCommand command = new HideProgressCommand();
        a.a(command);
        if (b == null || b.isEmpty())
        {
            return;
        }

        for (TripsView view : b)
        {
            view.hideProgress();
        }

        a.b(command);
    }

    public class ShowToastCommand extends b_2<TripsView> {
        public final int messageResId;

        ShowToastCommand(@StringRes  int messageResId)
        {
            super("showToast", c_2.class);
            this.messageResId = messageResId;
        }

        @Override
        public void a(TripsView mvpView)
        {
            mvpView.showToast(messageResId);
        }
    }

    public void showToast(@StringRes  int messageResId)
    {
        ShowToastCommand command = new ShowToastCommand(messageResId);
        a.a(command);
        if (b == null || b.isEmpty())
        {
            return;
        }

        for (TripsView view : b)
        {
            view.showToast(messageResId);
        }

        a.b(command);
    }
}
