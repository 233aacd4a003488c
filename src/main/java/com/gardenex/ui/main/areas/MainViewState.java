/*
 * Sits between AreasPresenter and the attached MainView instances. Each view call is wrapped in a
 * command and passed to beforeApply. It is then forwarded to every attached view and afterwards
 * passed to afterApply. Every command uses the one-execution strategy and keeps its arguments, so
 * its apply repeats the same call on a given view.
 */
package com.gardenex.ui.main.areas;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.gardenex.ui.adapter.cards.AreaItem;

import java.util.List;

public class MainViewState extends MvpViewState<MainView> implements MainView {

    @Override
    public void onSuccessAreas(List<AreaItem> areas) {
        // When no view is attached, the loop and afterApply are skipped. beforeApply has already
        // received the command by then.
        SuccessAreasCommand command = new SuccessAreasCommand(areas);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (MainView view : mViews) {
                view.onSuccessAreas(areas);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (MainView mainView : mViews) {
                mainView.showProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (MainView mainView : mViews) {
                mainView.hideProgress();
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void showToast(@StringRes int messageRes) {
        ShowToastCommand command = new ShowToastCommand(messageRes);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (MainView mainView : mViews) {
                mainView.showToast(messageRes);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Keeps the string resource id so apply shows the same message.
     */
    public class ShowToastCommand extends ViewCommand<MainView> {

        public final @StringRes
        int messageRes;

        ShowToastCommand(@StringRes int messageRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showToast(this.messageRes);
        }
    }

    /**
     * No arguments to keep: apply only repeats the progress call, as in ShowProgressCommand.
     */
    public class HideProgressCommand extends ViewCommand<MainView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<MainView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mainView) {
            mainView.showProgress();
        }
    }

    /**
     * Keeps a reference to the list passed in, so apply hands the view the same list object as the
     * first delivery.
     */
    public class SuccessAreasCommand extends ViewCommand<MainView> {
        public final List<AreaItem> areas;

        SuccessAreasCommand(List<AreaItem> areas) {
            // The command name matches the view method it repeats.
            super("onSuccessAreas", OneExecutionStateStrategy.class);
            this.areas = areas;
        }

        @Override
        public void apply(MainView mainView) {
            mainView.onSuccessAreas(this.areas);
        }
    }
}
