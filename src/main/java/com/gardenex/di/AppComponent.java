/*
 * Declares the entry points of the app's dependency graph. Each inject overload takes an activity,
 * fragment or presenter that already exists and fills its dependencies in place.
 * DaggerAppComponent implements every overload by forwarding to a private helper. Java picks the
 * overload from the argument's static type, so the two TripsPresenter classes and the two
 * ProfilePresenter classes each get their own method. A component comes from
 * DaggerAppComponent.builder(), which must be given an AppModule before build().
 */
package com.gardenex.di;

import com.gardenex.ui.auth.AuthPresenter;
import com.gardenex.ui.common.payment.PaymentPresenter;
import com.gardenex.ui.common.login.SocialLoginActivity;
import com.gardenex.ui.listTrips.TripsPresenter;
import com.gardenex.ui.listTrips.fragment.TripsFragment;
import com.gardenex.ui.listTrips.myTrips.MyTripsFragment;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.main.MainPresenter;
import com.gardenex.ui.main.areas.AreasPresenter;
import com.gardenex.ui.main.areas.MainFragment;
import com.gardenex.ui.meetpoint.MeetPointPresenter;
import com.gardenex.ui.meetpoint.UpcomingTripFragment;
import com.gardenex.ui.offline.OfflineActivity;
import com.gardenex.ui.profile.ProfileFragment;
import com.gardenex.ui.profile.ProfilePresenter;
import com.gardenex.ui.purchase.PurchaseFragment2;
import com.gardenex.ui.reg.RegPresenter;
import com.gardenex.ui.reg.RegV2Activity;
import com.gardenex.ui.reg.confirmphone.ConfirmPhonePresenter;
import com.gardenex.ui.reg.phone.PhoneAndPasswordFragment;
import com.gardenex.ui.restore.RestoreActivity;
import com.gardenex.ui.restore.mvp.RestorePresenter;
import com.gardenex.ui.selectArea.map.MapPresenter;
import com.gardenex.ui.support.SupportChatPresenter;
import com.gardenex.ui.trip.TripDetailFragment;
import com.gardenex.ui.trip.TripDetailPresenter;
import com.gardenex.ui.chat.ChatFragment;
import com.gardenex.ui.chat.ChatPresenter;
import com.gardenex.ui.trips.TripSearchFragment;
import com.gardenex.ui.createtrip.CreateTripPresenter;
import com.gardenex.ui.createtrip.SimilarTripsFragment;

public interface AppComponent {
    /**
     * None of these methods creates its target. The caller passes an existing instance, and its
     * fields are set before the call returns, so code that reads them must run after the call.
     */
    void inject(RegV2Activity target);

    void inject(MainActivity target);

    void inject(RestoreActivity target);

    void inject(OfflineActivity target);

    void inject(MainPresenter target);

    void inject(AuthPresenter target);

    void inject(RegPresenter target);

    void inject(ConfirmPhonePresenter target);

    void inject(RestorePresenter target);

    void inject(PhoneAndPasswordFragment target);

    void inject(AreasPresenter target);

    void inject(MainFragment target);

    void inject(TripSearchFragment target);

    /**
     * Fully qualified because the imported TripsPresenter is the listTrips one. This overload is
     * for the trips-package presenter, which receives a TripService and an AppPreferences.
     */
    void inject(com.gardenex.ui.trips.TripsPresenter target);

    void inject(CreateTripPresenter target);

    void inject(ChatPresenter target);

    void inject(SupportChatPresenter target);

    void inject(ChatFragment target);

    void inject(SocialLoginActivity target);

    void inject(MapPresenter target);

    void inject(ProfileFragment target);

    void inject(ProfilePresenter target);

    /**
     * Targets the imported listTrips TripsPresenter, which receives the shared AuthApi,
     * SharedPreferences and TripService.
     */
    void inject(TripsPresenter tripsPresenter);

    void inject(TripsFragment tripsFragment);

    void inject(MyTripsFragment myTripsFragment);

    void inject(TripDetailPresenter tripDetailPresenter);

    void inject(MeetPointPresenter meetPointPresenter);

    void inject(UpcomingTripFragment upcomingTripFragment);

    void inject(PaymentPresenter paymentPresenter);

    void inject(PurchaseFragment2 purchaseFragment2);

    void inject(TripDetailFragment tripDetailFragment);

    void inject(SimilarTripsFragment similarTripsFragment);

    /**
     * Qualified ProfilePresenter from the profile.user package, which receives only a DataService.
     * The imported profile-package presenter also gets SharedPreferences and UserService.
     */
    void inject(com.gardenex.ui.profile.user.ProfilePresenter profilePresenter);
}
