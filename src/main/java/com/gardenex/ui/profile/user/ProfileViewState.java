/*
 * Sits between ProfilePresenter and the attached ProfileView objects. Each ProfileView method
 * wraps its arguments in a command and records it. It then forwards the call to every attached
 * view and marks the command as applied. Each command's apply method repeats the same call on a
 * given view, so the framework can replay it to a view that attaches later. All six commands use
 * OneExecutionStateStrategy.
 */
package com.gardenex.ui.profile.user;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.gardenex.model.data.user.UserProfile;

import java.util.Iterator;

public class ProfileViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void showProfile(UserProfile profile, float rating) {
        OnLoadProfileCommand command = new OnLoadProfileCommand(profile, rating);
        // beforeApply records the command before delivery. afterApply runs only if at least one
        // view got the call, so with no view attached the command stays recorded for replay.
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            // Each attached view receives the same arguments, in the order the iterator yields the
            // views.
            while (it.hasNext()) {
                ((ProfileView) it.next()).showProfile(profile, rating);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onRatingSaved() {
        OnRatingSuccessCommand command = new OnRatingSuccessCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).onRatingSaved();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onRatingSaveFailed() {
        OnRatingFailureCommand command = new OnRatingFailureCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).onRatingSaveFailed();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).showProgress();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Recorded like showProgress, so the pair is issued in order and a view that replays both in
     * that order ends with the progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).hideProgress();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        // Only the resource id is stored, so the text is resolved by whichever view applies the
        // command.
        ShowToastCommand command = new ShowToastCommand(message);
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator it = mViews.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).showToast(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Keeps the profile and the rating so that the call can be replayed with the same values.
     */
    public class OnLoadProfileCommand extends ViewCommand<ProfileView> {
        public final float rating;
        public final UserProfile profile;

        OnLoadProfileCommand(UserProfile profile, float rating) {
            // Every command is created with a tag string and OneExecutionStateStrategy.class.
            super("onSuccessLoadProfile", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.rating = rating;
        }

        @Override
        public void apply(ProfileView viewState) {
            // Replays the call on a single view; the forwarding method above loops over all views
            // itself.
            viewState.showProfile(this.profile, this.rating);
        }
    }

    public class OnRatingSuccessCommand extends ViewCommand<ProfileView> {

        OnRatingSuccessCommand() {
            super("onSuccessUpdateRating", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView viewState) {
            viewState.onRatingSaved();
        }
    }

    public class OnRatingFailureCommand extends ViewCommand<ProfileView> {

        OnRatingFailureCommand() {
            super("onSuccessFailureRating", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView viewState) {
            viewState.onRatingSaveFailed();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ProfileView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView viewState) {
            viewState.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<ProfileView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView viewState) {
            viewState.hideProgress();
        }
    }

    public class ShowToastCommand extends ViewCommand<ProfileView> {
        /**
         * String resource id of the message to show.
         */
        public final int toastResId;

        ShowToastCommand(@StringRes int toastResId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.toastResId = toastResId;
        }

        @Override
        public void apply(ProfileView viewState) {
            viewState.showToast(this.toastResId);
        }
    }
}
