/*
 * Relays showToast from the presenter to each attached MapView, wrapping the call in a
 * NotFoundCircleCommand that the command queue is told of before and after. The command uses a
 * one-execution strategy and, when applied, calls showToast on the view it is given.
 */
package com.gardenex.ui.selectArea.map;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class MapViewPresenter extends MvpViewState<MapView> implements MapView {

    @Override
    public void showToast() {

        NotFoundCircleCommand command = new NotFoundCircleCommand();
        mViewCommands.beforeApply(command);

        // beforeApply has already run, so the command reaches the queue even when no view is
        // attached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MapView view : mViews) {
            view.showToast();
        }

        mViewCommands.afterApply(command);
    }

    public class NotFoundCircleCommand extends ViewCommand<MapView> {

        NotFoundCircleCommand() {
            super("showToastNotFoundCircle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView mvpView) {
            mvpView.showToast();
        }
    }
}
