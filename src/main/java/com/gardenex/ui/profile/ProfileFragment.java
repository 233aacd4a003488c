/*
 * Shows the user's profile: toolbar photo and name, trust rating, a premium offer with counters,
 * and a list of linked social networks with unlink buttons. UserProfile and User data arrive as
 * sticky EventBus events while the fragment is resumed. getProfileUser refills the list, then
 * updateSocialButtons hides the login button of each network already linked. The Google, Facebook
 * and VK buttons start that SDK's login, and the result comes back through onActivityResult or the
 * Facebook callback. Those paths show a progress dialog and pass the provider token to
 * ProfilePresenter.linkSocialNetwork. The presenter answers through onSuccessSocNet or
 * onErrorSocNet.
 */
package com.gardenex.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.gardenex.App;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FragmentProfileBinding;
import com.gardenex.social.SocialNetworkItem;
import com.gardenex.model.request.SocialUser;
import com.gardenex.model.user.User;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.ui.common.payment.PaymentFragment;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.Date;

public class ProfileFragment extends PaymentFragment
        implements GoogleApiClient.OnConnectionFailedListener, SocNetView {

    /**
     * Package-private so ProfilePresenterInjector's field binding can assign it; it is never set
     * in this class, and every link and unlink call goes through it.
     */
    ProfilePresenter presenter;
    /**
     * Created in onCreateView and used by every UI update, including the EventBus handlers, which
     * are registered only from onResume, after the view exists.
     */
    private FragmentProfileBinding binding;

    private GoogleApiClient googleClient;
    private ItemAdapter<SocialNetworkItem> adapter;
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * Cached from the latest User event so updateCounters can redraw both counters from fields
     * rather than from the event.
     */
    private int premiumDays;
    private int ticketsAmount;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registering the Facebook callback here, before any view or click, means callbackManager
        // exists when onActivityResult forwards a non-Google result to it.
        setupFacebookLogin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        initBilling();
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it to the container.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        getMainActivity().showCollapsingToolbar(null, R.style.VisibleTitleToolbarAppearance, R.dimen.profile_toolbar_image_height);
        setupList();

        //noinspection ConstantConditions
        binding.googleButton.setOnClickListener(button -> {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleClient);
            // Request code 9001 must match the check in onActivityResult, which uses it to send
            // this result to Google sign-in parsing instead of the Facebook handler.
            startActivityForResult(signInIntent, 9001);
        });

        // Asks for the public_profile and email read permissions; the result reaches
        // callbackManager through onActivityResult and then the callback registered in
        // setupFacebookLogin.
        binding.facebookButton.setOnClickListener(button -> loginManager
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));

        // VK login is started against the activity with the email, wall, groups and photos scopes;
        // onActivityResult offers results to VKSdk to pick this one out.
        binding.vkButton.setOnClickListener(button -> VKSdk
                .login(getActivity(), "email", "wall", "groups", "photos"));

        FirebaseLogEvent.logOpenedWindow(getContext(), ProfileFragment.class.getSimpleName());

        return binding.getRoot();
    }

    /**
     * Success callback of the purchase flow inherited from PaymentFragment: logs the product id
     * and formatted purchase time, then shows the success toast.
     */
    @Override
    public void onTransactionSaved(String productId, Date purchaseTime) {
        Log.v("onPurchaseCompleted:" +
                "productId - " + productId +
                ", purchaseTime - " + TimeUtils.formatDateWithTime(purchaseTime)
        );
        showMessage(getString(R.string.toast_message_success_purchase));
    }

    /**
     * Purchase failures log the error and show one generic purchase-error toast; the error text is
     * not shown to the user.
     */
    @Override
    public void handleError(Throwable error) {
        Log.v("onPurchaseError: " + error);
        showMessage(getString(R.string.toast_message_error_purchase));
    }

    private void setupList() {
        restartPurchase();
        b();
        adapter = new ItemAdapter<>();
        // The FastAdapter wraps the item adapter, so rows are added and cleared through adapter
        // while the RecyclerView holds adapterHelper.
        FastAdapter adapterHelper = FastAdapter.with(adapter);
        binding.socialNetworksList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.socialNetworksList.setAdapter(adapterHelper);
        adapterHelper.withEventHook(new ClickEventHook() {
            @Override
            public void onClick(
                    View v, int position, FastAdapter helper, IItem item) {
                unlinkItem(v, position, helper, (SocialNetworkItem) item);
            }

            @Override
            @Nullable
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                // onBind picks which view in a row receives clicks: for social network rows it is
                // the delete button, so tapping elsewhere in the row does not unlink; other
                // holders fall back to the default.
                if (viewHolder instanceof SocialNetworkItem.SocialNetworkItemViewHolder) {
                    SocialNetworkItem.SocialNetworkItemViewHolder holder
                            = (SocialNetworkItem.SocialNetworkItemViewHolder) viewHolder;
                    return holder.view.deleteButton;
                }
                return super.onBind(viewHolder);
            }

            public void unlinkItem(
                    View v, int position, FastAdapter<SocialNetworkItem> helper, SocialNetworkItem item) {
                // Shows a progress dialog and asks the presenter to unlink by network type; the
                // row stays in the list until the next UserProfile event refills the adapter.
                showProgressDialog(R.string.progress_unlink);
                presenter.unlinkSocialNetwork(item.getSocialNetwork().getSocialNetworkType());
            }
        });
    }

    /**
     * Sticky, so the last posted UserProfile is delivered as soon as register runs in onResume,
     * even if it was posted while the screen was away.
     */
    @Subscribe(sticky = true)
    public void getProfileUser(UserProfile profile) {
        getMainActivity().setCollapsingTitle(profile.getFullName());
        binding.progressTrust.setProgress(profile.getTrustRating());
        // The doubled percent sign is a literal in the format, so a rating of 75 shows as "75%".
        binding.txtProgress.setText(String.format("%s%%", String.valueOf(profile.getTrustRating())));
        // Clearing before re-adding keeps one row per network in the profile when the same sticky
        // event is delivered again on each resume.
        adapter.clear();
        for (SocialUser socialUser : profile.getListSocialNetworks()) {
            adapter.add(new SocialNetworkItem(socialUser));
        }
        updateSocialButtons();
    }

    /**
     * Hides the login button of each network already in the list and shows the others. With an
     * empty list every button shows.
     */
    private void updateSocialButtons() {
        // Starting from all visible is what brings back the button of a network that was linked at
        // the previous call and is gone now.
        binding.googleButton.setVisibility(View.VISIBLE);
        binding.facebookButton.setVisibility(View.VISIBLE);
        binding.vkButton.setVisibility(View.VISIBLE);
        for (SocialNetworkItem socialNetworkItem : adapter.getAdapterItems()) {
            if (socialNetworkItem.getSocialNetwork().getSocialNetworkType() == SocialUser.SocialNetworkType.GOOGLE) {
                binding.googleButton.setVisibility(View.GONE);
                break;
            } else {
                binding.googleButton.setVisibility(View.VISIBLE);
            }
        }
        for (SocialNetworkItem socialNetworkItem : adapter.getAdapterItems()) {
            if (socialNetworkItem.getSocialNetwork().getSocialNetworkType() == SocialUser.SocialNetworkType.FACEBOOK) {
                binding.facebookButton.setVisibility(View.GONE);
                break;
            } else {
                binding.facebookButton.setVisibility(View.VISIBLE);
            }
        }
        for (SocialNetworkItem socialNetworkItem : adapter.getAdapterItems()) {
            if (socialNetworkItem.getSocialNetwork().getSocialNetworkType() == SocialUser.SocialNetworkType.VK) {
                binding.vkButton.setVisibility(View.GONE);
                break;
            } else {
                binding.vkButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(sticky = true)
    public void getUserData(User user) {
        // Loads the "big.png" variant of the user's photo into the collapsing toolbar image.
        ImageLoader.with(this).load(ViewUtils.getFileRef(user.getPhotoURI(), "big.png"))
                .into(getMainActivity().getToolbarImage());

        premiumDays = user.getTickets().getPremium().leftDays();
        ticketsAmount = user.getTickets().getTicketsAmount();
        // The counters read the two fields, so both must be set before this call.
        updateCounters();
        showPremiumInfo(user);
    }

    private void showPremiumInfo(User user) {
        // The texts, date, price and product id below all switch on this one flag. With premium
        // the screen offers to extend, shows the expiry date and buys "update_premium". Without it
        // the screen offers to buy, clears the date and buys "premium".
        boolean isPremium = user.getTickets().hasPremium();

        binding.txtPremium.setText(
                isPremium
                        ? R.string.text_textview_extendPrem
                        : R.string.text_textview_buyPrem
        );
        binding.txtPremiumDesc.setText(
                isPremium
                        ? R.string.text_textview_discount_valid
                        : R.string.text_textview_premium_freetrips
        );
        binding.txtDiscountDate.setText(
                isPremium
                        ? TimeUtils.formatDate(user.getTickets().getPremium().getUntil().toDate())
                        : null
        );
        binding.premiumPrice.setCost(isPremium ? 4 : 5);
        binding.premiumPrice.setDiscount(isPremium ? 5 : 0);
        binding.premiumButton.setText(
                isPremium
                        ? R.string.text_btn_extendPrem
                        : R.string.text_btn_buyPrem
        );
        // The lambda captures isPremium when the event arrives, so a tap buys the product that
        // matches the last User event shown.
        binding.premiumButton.setOnClickListener(
                v -> purchaseOrConsume(isPremium ? "update_premium" : "premium")
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits delivery to the resumed state, when
        // binding and adapter exist; the sticky handlers run again on each resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void updateCounters() {
        // Each counter gets its word-ending array from resources and its speed before its value.
        binding.daysCounter.setArraysTextForEnding(getResources().getStringArray(R.array.days));
        binding.daysCounter.setSpeed(2.0F);
        binding.daysCounter.setValue(premiumDays);
        binding.tripsCounter.setArraysTextForEnding(getResources().getStringArray(R.array.travels));
        binding.tripsCounter.setSpeed(2.0F);
        binding.tripsCounter.setValue(ticketsAmount);
    }

    /**
     * Needed because this fragment is the failure listener passed to enableAutoManage; a failed
     * connection does nothing here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        //nothing
    }

    private void setupGoogleSignIn() {
        // The ID token requested for the web client id from resources is what onActivityResult
        // later sends to the presenter for the Google link; profile and email are requested
        // alongside.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestScopes(new Scope(Scopes.PROFILE),
                        new Scope(Scopes.PLUS_ME))
                .requestEmail()
                .build();
        // enableAutoManage ties the client to the activity, which accepts one auto-managed client
        // per id, so onStop must call stopAutoManage before the next onStart builds a new one.
        googleClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        googleClient.connect();
    }

    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login fires a Graph "me" request; linking happens in its completion
                // callback, with the token taken from the login result.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                showProgressDialog(R.string.progress_link);
                                presenter.linkSocialNetwork(
                                        SocialUser.SocialNetworkType.FACEBOOK,
                                        loginResult.getAccessToken().getToken()
                                );
                            } catch (Exception e) {
                                // Any exception from showing progress or starting the link is
                                // printed and reported as a long server-error toast.
                                e.printStackTrace();
                                Toast.makeText(
                                        getContext(),
                                        R.string.toast_error_server,
                                        Toast.LENGTH_LONG
                                ).show();
                            }
                        }
                );
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location"); // Параметры, которые вам нужны
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled login or a login error leaves the screen unchanged, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
    }

    /**
     * Each result passes up to three handlers: Google parsing when the code is 9001, otherwise
     * Facebook's callbackManager; then VKSdk, and the superclass only if VKSdk does not claim it.
     * For example, code 9001 with a failed sign-in shows nothing and is still offered to VKSdk.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google Result
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Google Sign In was successful, link the account
                GoogleSignInAccount account = result.getSignInAccount();
                // A successful Google sign-in sends the account's ID token, requested in
                // setupGoogleSignIn, as the credential to linkSocialNetwork.
                showProgressDialog(R.string.progress_link);
                presenter.linkSocialNetwork(
                        SocialUser.SocialNetworkType.GOOGLE,
                        account.getIdToken()
                );
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }


        // VK Result
        VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                Log.v("vk:email " + res.email + " uid: " + res.userId);

                // VK links with the access token from the result; VK errors are only logged.
                showProgressDialog(R.string.progress_link);
                presenter.linkSocialNetwork(SocialUser.SocialNetworkType.VK, res.accessToken);
            }

            @Override
            public void onError(VKError error) {
                Log.v("VKonError: " + error.toString());
            }
        };
        // VKSdk.onActivityResult returns false for results it does not own; those go on to the
        // superclass handler.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccessSocNet(int stringResId, int nameResId) {
        // The message resource is a format whose argument is the network's name resource, for
        // example the link-success text with the Google name filled in.
        showMessage(String.format(getString(stringResId), getString(nameResId)));
        // Visibility is recomputed from the current list, which changes only when getProfileUser
        // runs again.
        updateSocialButtons();
    }

    @Override
    public void onErrorSocNet(int stringResId, int nameResId) {
        showMessage(String.format(getString(stringResId), getString(nameResId)));
        updateSocialButtons();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only open_gallery starts SelectPhotoActivity, but true is returned for every item, so
        // the fragment consumes every menu selection.
        if (item.getItemId() == R.id.open_gallery) {
            startActivity(new Intent(getActivity(), SelectPhotoActivity.class));
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Google client is rebuilt on each start, so googleClient is null before the first
        // onStart; onStop releases and disconnects it.
        setupGoogleSignIn();
    }

    @Override
    public void onStop() {
        super.onStop();
        googleClient.stopAutoManage(getActivity());
        googleClient.disconnect();
    }
}
