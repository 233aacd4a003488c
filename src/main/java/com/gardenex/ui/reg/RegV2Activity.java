/*
 * Runs registration with Cicerone navigation and EventBus. onCreate opens RegistrationScreen,
 * whose flag depends on whether both social values came in the extras. The page's result comes
 * back as a PhoneAuthData event, which chooses social-network or phone registration in
 * RegPresenter. Success opens CheckActivity, and an error returns to AuthActivity. A phone
 * credential with no registration result is signed out on back, stop and error, and is used to
 * sign in again on start.
 */
package com.gardenex.ui.reg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.event.PhoneAuthData;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.reg.confirmphone.ConfirmRegistrationFragment;
import com.gardenex.ui.reg.phone.PhoneAndPasswordFragment;
import com.gardenex.utils.Log;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RegV2Activity extends ToolbarActivity implements RegView {
    /**
     * Assigned by RegActivityInjector.
     */
    public NavigatorHolder navigatorHolder;

    /**
     * Assigned by RegPresenterBinder.
     */
    public RegPresenter regPresenter;

    public Router router;

    /**
     * Built in the constructor for this activity and R.id.container, and attached only between
     * onResumeFragments and onPause.
     */
    private final ru.terrakok.cicerone.android.support.SupportAppNavigator navigator;

    private AuthResult authResult;
    private String accessToken;
    private PhoneAuthCredential phoneAuthCredential;
    private String provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_v2);
        // Injection has to come before router is used below.
        App.getComponent().inject(this);

        showProgressDialog(R.string.progress_reg);

        Bundle bundle = getIntent().getExtras();
        // The launch intent must carry extras, or getString throws here.
        provider = bundle.getString("access_token");
        accessToken = bundle.getString("provider");
        regPresenter.setCredentials(this.provider, this.accessToken);

        // Only on first creation; after recreation the fragment restored into the container is
        // kept instead of a new root screen being opened.
        if (savedInstanceState == null) {
            // passwordEnabled is set exactly when both social values are present: the page then
            // hides the password field and sends no password.
            router.newRootScreen(new RegScreens.RegistrationScreen(this.adjustContainerMargin()));
        }
    }

    protected void onResumeFragments() {
        super.onResumeFragments();
        navigatorHolder.setNavigator(navigator);
        // Registering here and unregistering in onPause keep the two calls paired, because
        // EventBus throws on a second register of the same subscriber. onPhoneEvent is therefore
        // delivered only while the activity is resumed.
        EventBus.getDefault().register(this);
    }

    protected void onPause() {
        super.onPause();
        // While no navigator is set, Cicerone's holder keeps router commands pending until
        // setNavigator is called again.
        navigatorHolder.removeNavigator();
        EventBus.getDefault().unregister(this);
    }

    public void onBackPressed() {
        signOutIfUnfinished();
        setStatusBarTransparent();
    }

    public final void setStatusBarTransparent() {
        Intent intent = new Intent(this, AuthActivity.class);
        // The "useAnimation" extra goes to AuthActivity, while overridePendingTransition(0, 0)
        // turns off the system transition for this switch.
        intent.putExtra("useAnimation", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    public void onSuccessRegistration(com.google.firebase.auth.AuthResult registrationAuthResult) {
        this.authResult = registrationAuthResult;
        showToast(R.string.success_reg);
        // getStatusBarHeight opens CheckActivity and finishes this activity.
        this.getStatusBarHeight();
    }

    public void exitWhenError(Throwable e) {
        Log.w("error", e);
        // Only the exact message "exists" selects error_reg_exists; any other message, including
        // null, shows error_server.
        showToast("exists".equals(e.getMessage()) ? R.string.error_reg_exists : R.string.error_server);
        signOutIfUnfinished();
        setStatusBarTransparent();
    }

    protected void onStart() {
        super.onStart();
        if (this.phoneAuthCredential != null) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            PhoneAuthCredential credential = this.phoneAuthCredential;
            // Signs back in with the stored credential after onStop signed out; the call is not
            // awaited.
            auth.signInWithCredential(credential);
        }
    }

    protected void onStop() {
        super.onStop();
        this.signOutIfUnfinished();
    }

    private final boolean adjustContainerMargin() {
        // True only when both values were found in the extras; it sets the RegistrationScreen flag
        // and picks the registration path in onPhoneEvent.
        return this.provider != null && this.accessToken != null;
    }

    public final boolean setStatusBarPrimary() {
        return this.regPresenter.isLoggedIn();
    }

    private final void getStatusBarHeight() {
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPhoneEvent(PhoneAuthData event) {
        // The credential is stored before registration starts, so leaving or failing before a
        // result arrives signs this session out.
        this.phoneAuthCredential = event.getPhoneAuthCredential();
        if (this.adjustContainerMargin()) {
            // The social path sends only the event's uid; the phone path sends its phone and
            // password.
            this.regPresenter.registerSocialNetwork(event.getUid());
        } else {
            this.regPresenter.registerWithPhone(event.getPhone(), event.getPassword());
        }

    }

    private final void signOutIfUnfinished() {
        if (this.phoneAuthCredential != null && this.authResult == null) {
            FirebaseAuth.getInstance().signOut();
            Log.v("exit, phoneAuthCredential = " + this.phoneAuthCredential + " , phoneAuthCredential = " + this.phoneAuthCredential);
        }
    }

    public RegV2Activity() {
        super();
        // The navigator field is final, so it is built here; it receives this activity before
        // onCreate but is attached only once fragments resume.
        this.navigator = new ru.terrakok.cicerone.android.support.SupportAppNavigator(this, R.id.container);
    }

    // Screens of the registration flow
    public static final class RegScreens {

        /**
         * Screen that opens ConfirmRegistrationFragment with the phone and password it was
         * constructed with.
         */
        public static final class CredentialsScreen extends ru.terrakok.cicerone.android.support.SupportAppScreen {
            private final String phone;
            private final String password;

            @Override
            public Fragment getFragment() {
                ConfirmRegistrationFragment fragment = new ConfirmRegistrationFragment();
                fragment.setPhone(this.phone, this.password);
                return fragment;
            }

            public CredentialsScreen(String phone, String password) {
                super();
                this.phone = phone;
                this.password = password;
            }
        }

        public static final class RegistrationScreen extends ru.terrakok.cicerone.android.support.SupportAppScreen {
            private final boolean passwordEnabled;

            @Override
            public Fragment getFragment() {
                PhoneAndPasswordFragment fragment = new PhoneAndPasswordFragment();
                fragment.setPasswordEnabled(this.passwordEnabled);
                return fragment;
            }

            public RegistrationScreen(boolean passwordEnabled) {
                super();
                this.passwordEnabled = passwordEnabled;
            }
        }
    }
}
