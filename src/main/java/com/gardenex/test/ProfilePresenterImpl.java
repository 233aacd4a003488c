/*
 * View state that records each profile command and replays it to views, so a view attached later
 * still gets the last result. Each method builds a command, queues it through beforeApply, calls
 * every attached view directly, then marks it applied with afterApply.
 */
package com.gardenex.test;

import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.gardenex.model.data.user.UserProfile;

public class ProfilePresenterImpl extends com.arellomobile.mvp.viewstate.MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void showProfile(final UserProfile profile) {
        ProfileLoadedEvent event = new ProfileLoadedEvent(profile);
        mViewCommands.beforeApply(event);

        // With no attached views the command stays queued and afterApply is skipped, so it is
        // replayed on the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (ProfileView view : mViews)
                view.showProfile(profile);

            mViewCommands.afterApply(event);
        }
    }

    public class ProfileLoadedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        public final UserProfile profile;

        ProfileLoadedEvent(UserProfile profile) {
            // SingleStateStrategy keeps only this command in the queue, so a profile result
            // replaces any earlier error and vice versa.
            super("successLoadProfile", SingleStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ProfileView viewNonNull) {
            viewNonNull.showProfile(profile);
        }
    }

    @Override
    public void showError() {
        ProfileFailedEvent event = new ProfileFailedEvent();
        mViewCommands.beforeApply(event);

        if (mViews != null && !mViews.isEmpty()) {
            for (ProfileView view : mViews)
                view.showError();

            mViewCommands.afterApply(event);
        }
    }

    public class ProfileFailedEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        ProfileFailedEvent() {
            super("onFailureGetProfile", SingleStateStrategy.class);
        }

        @Override
        public void apply(ProfileView viewNonNull) {
            viewNonNull.showError();
        }
    }
}
