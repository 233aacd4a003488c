/*
 * Base activity that signs a user in through Google, Facebook or VK and reports each outcome to
 * remoteLog. Subclasses start a flow with signInWithGoogle, signInWithFacebook or signInWithVk,
 * and receive the email, network type and token in onAuthenticated. All three flows return through
 * onActivityResult: request code 9001 goes to Google, any other code goes to the Facebook
 * CallbackManager, and VK's handler then sees every result. remoteLog must be set before any
 * result arrives, because every path sends on it.
 */
package com.gardenex.ui.common.login;

import static com.gardenex.model.request.SocialUser.SocialNetworkType.FACEBOOK;
import static com.gardenex.model.request.SocialUser.SocialNetworkType.GOOGLE;
import static com.gardenex.model.request.SocialUser.SocialNetworkType.VK;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.model.request.SocialUser.SocialNetworkType;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.Log;
import com.gardenex.utils.RemoteLog;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;

import org.json.JSONException;

public abstract class SocialLoginActivity extends ToolbarActivity implements GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Package-private, so RemoteLogInjector in this package can assign it.
     */
    RemoteLog remoteLog;

    private CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;
    private LoginManager loginManager;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        // Created before setupFacebookCallback runs, because the Facebook callback is registered
        // on this manager.
        callbackManager = CallbackManager.Factory.create();
        setupGoogleSignIn();
        setupFacebookCallback();
    }

    private void setupGoogleSignIn() {
        // Asking for an ID token with the web client id is what makes getIdToken return the token
        // that is later passed to onAuthenticated.
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestScopes(new Scope(Scopes.PROFILE), new Scope(Scopes.PLUS_ME))
                        .requestEmail().build();

        // enableAutoManage ties the client to this activity's lifecycle and sends connection
        // failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void signInWithGoogle() {
        Log.v("get google sign in data");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // 9001 is the request code onActivityResult checks to recognise the Google result, so the
        // two values must match.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {

    }

    private void setupFacebookCallback() {
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(final LoginResult loginResult) {
                // A successful login yields only a token, so a Graph "me" request fetches the
                // email before onAuthenticated is called.
                final GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), (jsonObject, response) -> {
                            // getString throws JSONException when the response has no email. In
                            // that case the failure is logged and a server-error toast is shown
                            // instead of authenticating.
                            try {
                                Log.v("onSuccess load facebook: " + loginResult);
                                addSubscription(
                                        remoteLog
                                            .send("authorization", "facebook:OnSuccess", jsonObject.getString("email"))
                                            .subscribe());

                                onAuthenticated(jsonObject.getString("email"), FACEBOOK, loginResult.getAccessToken().getToken());
                            }
                            catch (JSONException ex) {
                                addSubscription(
                                        remoteLog
                                            .send(
                                                    "authorization",
                                                    "facebook:OnFailure",
                                                    "ошибка: " + ex.getLocalizedMessage())
                                            .subscribe());
                                ex.printStackTrace();
                                showToast(R.string.toast_error_server);
                            }
                        });
                // The fields list asks the Graph request for the email along with other profile
                // fields; without it, the email read above fails.
                final Bundle parameters = new Bundle();
                parameters
                        .putString(
                                "fields", "id, first_name, last_name, email," + "gender, birthday, location");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled login is only logged locally, and no callback reaches the subclass.
            @Override public void onCancel() {
                Log.v("facebook:onCancel");
            }

            // Errors are reported remotely only, with no toast, unlike the Graph and VK error
            // paths.
            @Override public void onError(final FacebookException error) {
                addSubscription(
                        remoteLog.send("authorization", "facebook:OnFailure", "ошибка: " + error.toString()).subscribe());
            }
        });
    }

    public void signInWithVk() {
        // The VK result comes back through onActivityResult, where VKSdk.onActivityResult parses
        // it.
        VKSdk.login(this, VKScope.EMAIL, VKScope.WALL, VKScope.GROUPS, VKScope.PHOTOS);
    }

    public void signInWithFacebook() {
        Log.v("get facebook sign in data");
        // Requesting the email permission lets the later Graph request return the email field.
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override protected void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 9001) {
            final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // On success, the account's email and ID token go to remoteLog and onAuthenticated. On
            // failure, only the status message is logged and no toast is shown.
            if (result.isSuccess()) {
                final GoogleSignInAccount account = result.getSignInAccount();
                Log.v("onSuccess load GoogleSignInAccount: " + result.getSignInAccount().getIdToken());
                addSubscription(remoteLog.send("authorization", "google:onSuccess", account.getEmail()).subscribe());
                onAuthenticated(account.getEmail(), GOOGLE, account.getIdToken());
            }
            else {
                addSubscription(
                        remoteLog
                            .send("authorization", "google:OnFailure", "ошибка: " + result.getStatus().getStatusMessage())
                            .subscribe());
                Log.v("Google Sign In failed");
            }
        }
        else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // VKSdk.onActivityResult runs for every result, including Google and Facebook ones. When
        // it returns false, meaning it did not handle the result, the activity's default handling
        // runs.
        if (!VKSdk.onActivityResult(
                requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                    @Override public void onResult(final VKAccessToken token) {
                        Log.v("vk:email " + token.email + " uid: " + token.userId);
                        addSubscription(remoteLog.send("authorization", "vk:onSuccess", token.email).subscribe());
                        onAuthenticated(token.email, VK, token.accessToken);
                    }

                    @Override public void onError(final VKError error) {
                        Log.v("VKonError: " + error.toString());
                        addSubscription(
                                remoteLog.send("authorization", "vk:onError", error.toString()).subscribe());
                        showToast(R.string.toast_error_server);
                    }
                })) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Disconnects the Google client only if it is still connected when the activity is
        // destroyed.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    public abstract void onAuthenticated(
            String email, SocialNetworkType type, String authToken);
}
