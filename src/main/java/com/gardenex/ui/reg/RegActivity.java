/*
 * Runs registration as a chain of fragments: an optional user agreement, phone entry, phone
 * confirmation, and then either social-network registration or a password step for phone
 * registration. Fragment listeners carry the phone number and the credential forward, and
 * RegPresenter answers through onSuccessRegistration or exitWhenError. A phone credential with no
 * registration result counts as unfinished. Back, the toolbar action, errors and onStop then sign
 * the Firebase user out, and onStart signs back in with the stored credential.
 */
package com.gardenex.ui.reg;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.gardenex.R;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.reg.confirmphone.ConfirmPhoneFragment;
import com.gardenex.ui.reg.password.PasswordFragment;
import com.gardenex.ui.reg.phone.PhoneFragment;
import com.gardenex.utils.FragmentUtils;
import com.gardenex.utils.Log;

public class RegActivity extends ToolbarActivity implements RegView {

    private PhoneFragment phoneFragment;
    private PasswordFragment modeSelector;
    private ConfirmPhoneFragment stepFragment;

    /**
     * Non-null once registration has succeeded; together with phoneAuthCredential it decides
     * whether signOutIfUnfinished signs out.
     */
    private AuthResult authResult;
    private PhoneAuthCredential phoneAuthCredential;
    private String phoneNumber, provider, accessToken;

    /**
     * Read in onCreate right after super.onCreate, so it must be assigned by then.
     */
    RegPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_reg);

        showProgressDialog(R.string.progress_reg);

        // The launch intent must carry extras, or getString throws here. The two values go to the
        // presenter and, through hasCredentials, choose the step that follows confirmation.
        Bundle bundle = getIntent().getExtras();
        provider = bundle.getString("access_token");
        accessToken = bundle.getString("provider");
        presenter.setCredentials(provider, accessToken);

        showToolbarWithAction(
            getString(R.string.title_toolbar_create), () -> {
                // The toolbar action acts like back: it signs out if registration is unfinished,
                // then returns to AuthActivity.
                signOutIfUnfinished();
                setStatusBarTransparent();
            });

        // Builds the three step fragments and their listeners; it must run before the next
        // statement reads phoneFragment.
        getStatusBarHeight();

        // The user agreement is shown first unless the user is already logged in
        FragmentUtils.showFragment(this, presenter.isLoggedIn() ? phoneFragment
            : UserAgreementDialog.Companion.newInstance(new UserAgreementDialog.UserChoiceListener() {
                @Override public void onAgree() {
                    // Once the agreement is accepted, the phone step replaces the dialog;
                    // declining returns to AuthActivity.
                    FragmentUtils.showFragment(RegActivity.this, phoneFragment, FragmentUtils.EMPTY_STACK);
                }

                @Override public void onDecline() {
                    setStatusBarTransparent();
                }
            }), FragmentUtils.EMPTY_STACK);
    }

    private void getStatusBarHeight() {
        phoneFragment = new PhoneFragment();
        // Stores the number for the later password step and passes it to the confirmation
        // fragment. stepFragment is assigned below; the lambda reads it only when the phone step
        // reports.
        phoneFragment.setListener(phone -> {
            phoneNumber = phone;
            stepFragment.setPhoneNumber(phone);
            FragmentUtils.showFragment(this, stepFragment);
        });

        stepFragment = new ConfirmPhoneFragment();
        stepFragment.setListener((credential, uid) -> {
            phoneAuthCredential = credential;
            // With both social values present, registration finishes through registerSocialNetwork
            // with the confirmed uid; otherwise the password step follows and then
            // registerWithPhone uses the stored number.
            if (hasCredentials()) {
                presenter.registerSocialNetwork(uid);
            } else {
                FragmentUtils.showFragment(this, modeSelector);
            }
        });

        modeSelector = PasswordFragment.newInstance("registration_mode");
        modeSelector.setListener(password -> presenter.registerWithPhone(phoneNumber, password));
    }

    @Override
    public void onSuccessRegistration(com.google.firebase.auth.AuthResult authResult) {
        this.authResult = authResult;
        showToast(R.string.success_reg);
        // setStatusBarPrimary opens CheckActivity and finishes this activity.
        setStatusBarPrimary();
    }

    @Override
    public void exitWhenError(Throwable e) {
        Log.w("error", e);
        // Only the exact message "exists" selects error_reg_exists. Any other message, including
        // null, shows error_server.
        showToast("exists".equals(e.getMessage()) ? R.string.error_reg_exists : R.string.error_server);
        signOutIfUnfinished();
        setStatusBarTransparent();
    }

    /**
     * Back never returns to an earlier step; it always leaves the flow for AuthActivity.
     */
    @Override
    public void onBackPressed() {
        signOutIfUnfinished();
        setStatusBarTransparent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Signs back in with the stored credential after onStop signed out during an unfinished
        // registration; the call is not awaited.
        if (phoneAuthCredential != null) {
            FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart: while registration is unfinished, the Firebase session lasts only
        // while the activity is visible.
        signOutIfUnfinished();
    }

    private boolean hasCredentials() {
        // True only when both values were found in the extras.
        return provider != null && accessToken != null;
    }

    public void setStatusBarTransparent() {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
        // Called after finish with zero animations, so the switch to AuthActivity shows no
        // transition.
        overridePendingTransition(0, 0);
    }

    public void setStatusBarPrimary() {
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }

    private void signOutIfUnfinished() {
        // Signs out only when a phone credential exists but no registration result has arrived;
        // after a success the session is kept.
        if (phoneAuthCredential != null && authResult == null) {
            FirebaseAuth.getInstance().signOut();
            Log.v("exit, phoneAuthCredential = " + phoneAuthCredential + " , phoneAuthCredential = " + phoneAuthCredential);
        }
    }
}
