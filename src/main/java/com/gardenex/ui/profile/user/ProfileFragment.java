/*
 * Shows one user's profile. onCreateView asks the presenter to load it, and the presenter calls
 * showProfile back with the profile and its rating. When the profile belongs to someone other than
 * the signed-in user, the fragment also shows a rating bar and a report popup, and each sends its
 * input through the presenter. While a rating save is pending the bar is locked, and onRatingSaved
 * or onRatingSaveFailed unlocks it. The target id is read from the arguments that newInstance
 * sets.
 */
package com.gardenex.ui.profile.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.google.firebase.auth.FirebaseAuth;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FragmentProfileUserBinding;
import com.gardenex.databinding.PopupReportUserBinding;
import com.gardenex.model.data.user.UserProfile;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * Set in onCreateView; showProfile and the rating callbacks read it, so they can only run
     * after the view has been created.
     */
    private FragmentProfileUserBinding binding;
    /**
     * Kept in a field so the rating callbacks can reattach the same listener that was removed
     * while a save was pending.
     */
    private RatingBar.OnRatingBarChangeListener ratingListener;
    private PopupWindow reportPopup;

    private String userId;
    /**
     * Evaluated when the fragment object is constructed, so a signed-in Firebase user must exist
     * at that point; a null current user throws here.
     */
    private String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

    /**
     * Assigned from outside by ProfilePresenterBinder; it must be set before onCreateView calls
     * loadProfile.
     */
    ProfilePresenter presenter;

    /**
     * Stores the id under "userId", the key that onCreate reads back.
     */
    public static ProfileFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("userId", id);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays null, and currentUserId.equals(null) is false, so the
        // profile is then handled as another user's.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileUserBinding.inflate(inflater, container, false);

        getMainActivity().showCollapsingToolbar(null, R.style.VisibleTitleToolbarAppearance, R.dimen.profile_toolbar_image_height);
        updateProgressMessage(R.string.progress_load_user);

        // Returns at once; the data arrives later through showProfile.
        presenter.loadProfile(userId);

        FirebaseLogEvent.logOpenedWindow(getContext(), ProfileFragment.class.getSimpleName());

        return binding.getRoot();
    }

    @Override
    public void showProfile(UserProfile profile, float rating) {
        getMainActivity().setCollapsingTitle(profile.getFullName());
        // Loads the "big.png" file reference for the profile photo into the activity's toolbar
        // image.
        ImageLoader.with(this).load(ViewUtils.getFileRef(profile.getPhotoURI(), "big.png")).into(getMainActivity().getToolbarImage());

        binding.countTrip.setText(String.format("%d", profile.getTripsAmount()));
        // The rating bar is filled only on another user's profile; on the user's own profile it
        // keeps its default.
        if (!currentUserId.equals(userId)) {
            binding.rating.setRating(rating);
        }
        binding.dateRegistration.setText(TimeUtils.formatDate(getContext(), profile.getCreatedAt().toDate()));

        // Runs after setRating above, so the listener is attached only afterwards and filling the
        // bar does not start an update.
        configureRatingViews();
    }

    // Rating and report controls are shown only on another user's profile
    private void configureRatingViews() {
        // Margins are set in both branches. With the rating card visible, the trips card loses its
        // top margin and sits under it; without the card, the trips card gets the margin on all
        // four sides.
        if (!currentUserId.equals(userId)) {
            binding.cardRating.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParamsRating = (LinearLayout.LayoutParams) binding.cardRating.getLayoutParams();
            int marginRating = getResources().getDimensionPixelOffset(R.dimen.base_margin_small);
            layoutParamsRating.setMargins(marginRating, marginRating, marginRating, marginRating);
            binding.cardRating.setLayoutParams(layoutParamsRating);

            LinearLayout.LayoutParams layoutParamsCountTrips = (LinearLayout.LayoutParams) binding.cardCountTrips.getLayoutParams();
            int marginCountTrips = getResources().getDimensionPixelOffset(R.dimen.base_margin_small);
            // The params object is changed in place, and requestLayout on the parent lets the new
            // margins take effect.
            layoutParamsCountTrips.setMargins(marginCountTrips, 0, marginCountTrips, marginCountTrips);
            binding.cardCountTrips.getParent().requestLayout();

            // The listener disables itself, through indicator mode and listener removal, before
            // saving, so further touches send nothing until the presenter answers.
            ratingListener = (ratingBar, ratingValue, fromUser) -> {
                binding.rating.setIsIndicator(true);
                binding.rating.setOnRatingBarChangeListener(null);
                updateProgressMessage(R.string.dialog_message_update_rating);
                // Reads the bar's current value instead of the ratingValue argument; here both
                // hold the new rating.
                presenter.updateRating(userId, ratingBar.getRating());
            };
            binding.rating.setOnRatingBarChangeListener(ratingListener);

            showReportPopup();
        } else {
            binding.cardRating.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParamsRating = (LinearLayout.LayoutParams) binding.cardRating.getLayoutParams();
            layoutParamsRating.setMargins(0, 0, 0, 0);
            binding.cardRating.setLayoutParams(layoutParamsRating);

            LinearLayout.LayoutParams layoutParamsCountTrips = (LinearLayout.LayoutParams) binding.cardCountTrips.getLayoutParams();
            int marginCountTrips = getResources().getDimensionPixelOffset(R.dimen.base_margin_small);
            layoutParamsCountTrips.setMargins(marginCountTrips, marginCountTrips, marginCountTrips, marginCountTrips);
            binding.cardCountTrips.getParent().requestLayout();

            // On the user's own profile the report button is hidden as well.
            binding.btnReport.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new focusable popup on each call. Inside this method the local binding is the
     * popup's layout, and this.binding is the fragment's.
     */
    private void showReportPopup() {
        binding.btnReport.setVisibility(View.VISIBLE);
        PopupReportUserBinding binding = PopupReportUserBinding.inflate(getLayoutInflater());
        reportPopup = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        reportPopup.setAnimationStyle(R.style.PopupAnimationStyle);

        // One listener serves both report options. The clicked view's id chooses the key, "hate"
        // or "porn", and the popup closes after any click.
        View.OnClickListener listener = view -> {
            // Set before the switch, so the progress message changes for any view that uses this
            // listener.
            updateProgressMessage(R.string.dialog_message_update_report);
            switch (view.getId()) {
            case R.id.reportHate:
                presenter.reportUser(userId, "hate");
                break;
            case R.id.reportPorn:
                presenter.reportUser(userId, "porn");
                break;
            }
            reportPopup.dismiss();
        };

        binding.reportHate.setOnClickListener(listener);
        binding.reportPorn.setOnClickListener(listener);
        // Shows the popup at the top centre of the window that holds lrCountTrips.
        this.binding.btnReport.setOnClickListener(view -> reportPopup.showAtLocation(this.binding.lrCountTrips, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0));
    }

    @Override
    public void onRatingSaved() {
        // Unlocks the bar and reattaches the listener that was removed when the save started.
        binding.rating.setIsIndicator(false);
        binding.rating.setOnRatingBarChangeListener(ratingListener);
        showToast(R.string.toast_message_success_update_rating);
    }

    @Override
    public void onRatingSaveFailed() {
        binding.rating.setIsIndicator(false);
        // The bar resets to 0 rather than to its earlier value; the reset happens before the
        // listener returns, so it does not trigger another save.
        binding.rating.setRating(0F);
        binding.rating.setOnRatingBarChangeListener(ratingListener);
        showToast(R.string.toast_message_failure_update_rating);
    }
}
