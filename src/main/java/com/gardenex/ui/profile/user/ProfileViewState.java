package com.gardenex.ui.profile.user;

import android.support.annotation.StringRes;

import com.c.a.b.a.c_2;
import com.c.a.b.b_2;
import com.gardenex.model.data.user.UserProfile;

import java.util.Iterator;

/**
 * Each call is wrapped in a command, passed to this.a.a, and then forwarded to every view in b.
 */
public class ProfileViewState extends com.c.a.b.a_2<ProfileView> implements ProfileView {

    @Override
    public void showProfile(UserProfile profile, float rating) {
        OnLoadProfileCommand command = new OnLoadProfileCommand(profile, rating);
        this.a.a(command);
        // When b is null or empty no view is called and this.a.b is skipped for this command.
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).showProfile(profile, rating);
            }
            // this.a.b is reached only after every view in b has received the call.
            this.a.b(command);
        }
    }

    @Override
    public void onRatingSaved() {
        OnRatingSuccessCommand command = new OnRatingSuccessCommand();
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).onRatingSaved();
            }
            this.a.b(command);
        }
    }

    @Override
    public void onRatingSaveFailed() {
        OnRatingFailureCommand command = new OnRatingFailureCommand();
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).onRatingSaveFailed();
            }
            this.a.b(command);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).showProgress();
            }
            this.a.b(command);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).hideProgress();
            }
            this.a.b(command);
        }
    }

    @Override
    public void showToast(@StringRes int message) {
        ShowToastCommand command = new ShowToastCommand(message);
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator it = b.iterator();
            while (it.hasNext()) {
                ((ProfileView) it.next()).showToast(message);
            }
            this.a.b(command);
        }
    }

    /**
     * Holds profile and rating so a(view) can repeat showProfile with the same values.
     */
    public class OnLoadProfileCommand extends b_2<ProfileView> {
        public final float rating;
        public final UserProfile profile;

        OnLoadProfileCommand(UserProfile profile, float rating) {
            // Every command is created with a tag string and c_2.class.
            super("onSuccessLoadProfile", c_2.class);
            this.profile = profile;
            this.rating = rating;
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.showProfile(this.profile, this.rating);
        }
    }

    public class OnRatingSuccessCommand extends b_2<ProfileView> {

        OnRatingSuccessCommand() {
            super("onSuccessUpdateRating", c_2.class);
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.onRatingSaved();
        }
    }

    public class OnRatingFailureCommand extends b_2<ProfileView> {

        OnRatingFailureCommand() {
            super("onSuccessFailureRating", c_2.class);
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.onRatingSaveFailed();
        }
    }

    public class ShowProgressCommand extends b_2<ProfileView> {

        ShowProgressCommand() {
            super("showProgress", c_2.class);
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.showProgress();
        }
    }

    public class HideProgressCommand extends b_2<ProfileView> {

        HideProgressCommand() {
            super("hideProgress", c_2.class);
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.hideProgress();
        }
    }

    /**
     * Keeps the string resource id rather than the text, so a repeat resolves the string again.
     */
    public class ShowToastCommand extends b_2<ProfileView> {
        public final int toastResId;

        ShowToastCommand(@StringRes int toastResId) {
            super("showToast", c_2.class);
            this.toastResId = toastResId;
        }

        @Override
        public void a(ProfileView viewState) {
            viewState.showToast(this.toastResId);
        }
    }
}
