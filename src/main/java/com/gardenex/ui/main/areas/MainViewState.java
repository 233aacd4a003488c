package com.gardenex.ui.main.areas;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;
import com.gardenex.ui.adapter.cards.AreaItem;

import java.util.List;

/**
 * Each MainView call is wrapped in a command whose a method repeats that call on a given view.
 */
public class MainViewState extends a_2<MainView> implements MainView {

    @Override
    public void onSuccessAreas(List<AreaItem> areas) {
        // Order: the command goes to a before the views are called, and to a.b only after. If b is
        // null or empty, only the first step runs.
        SuccessAreasCommand command = new SuccessAreasCommand(areas);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (MainView view : b) {
                view.onSuccessAreas(areas);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (MainView mainView : b) {
                mainView.showProgress();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (MainView mainView : b) {
                mainView.hideProgress();
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showToast(@StringRes int messageRes) {
        ShowToastCommand command = new ShowToastCommand(messageRes);
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (MainView mainView : b) {
                mainView.showToast(messageRes);
            }
            a.b(command);
            return;
        }
    }

    /**
     * Each command keeps the call's arguments in final fields.
     */
    public class ShowToastCommand extends b_2<MainView> {

        public final @StringRes
        int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            // The name string matches the MainView method this command repeats.
            super("showToast", c_2.class);
            this.messageRes = messageRes;
        }

        @Override
        public void a(MainView mainView) {
            mainView.showToast(this.messageRes);
        }
    }

    public class HideProgressCommand extends b_2<MainView> {

        HideProgressCommand() {
            super("hideProgress", c_2.class);
        }

        @Override
        public void a(MainView mainView) {
            mainView.hideProgress();
        }
    }

    public class ShowProgressCommand extends b_2<MainView> {

        ShowProgressCommand() {
            super("showProgress", c_2.class);
        }

        @Override
        public void a(MainView mainView) {
            mainView.showProgress();
        }
    }

    public class SuccessAreasCommand extends b_2<MainView> {
        public final List<AreaItem> areas;

        SuccessAreasCommand(List<AreaItem> areas) {
            super("onSuccessAreas", c_2.class);
            // Keeps the list reference as given, not a copy. Later changes to that list show up
            // when the command runs.
            this.areas = areas;
        }

        @Override
        public void a(MainView mainView) {
            mainView.onSuccessAreas(this.areas);
        }
    }
}
