/*
 * Shows the PIN confirmation screen and applies the presenter's calls to it. setPhoneNumber and
 * setListener must be called before the view is created and before a successful check arrives,
 * since onCreateView starts verification with the stored number and success goes to the listener.
 * The PIN field disables Next on each change and enables it on completion, and Next sends the
 * typed text to the presenter. The resend label shows either a countdown or a resend action. A
 * failed check turns the screen red until resend, onStart or view teardown.
 */
package com.gardenex.ui.reg.confirmphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.PhoneAuthCredential;
import com.gardenex.R;
import com.gardenex.databinding.ConfirmPhoneBinding;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.ui.common.view.enterNumber.enterNumber.EnterNumberView;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.TimeUtils;

public class ConfirmPhoneFragment extends BaseFragment implements ConfirmPhoneView {

    /**
     * Written by ConfirmPhoneFragmentProvider's binder, which is why it is package-private.
     */
    ConfirmPhonePresenter presenter;

    private ConfirmPhoneBinding binding;
    private String phoneNumber;
    private ConfirmListener listener;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmPhoneBinding.inflate(inflater, container, false);
        // Runs on every view creation, so a recreated view starts a new verification.
        presenter.verifyPhoneNumber(phoneNumber, getActivity());
        binding.enterPin.setOnTextListener(new EnterNumberView.OnTextListener() {

            @Override
            public void onFieldChanged() {
                binding.btnNext.setEnabled(false);
            }

            @Override
            public void onComplete() {
                binding.btnNext.setEnabled(true);
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            // Skips empty input; the presenter also ignores the PIN until a verification id has
            // arrived.
            if (binding.enterPin.getText() != null && !binding.enterPin.getText().isEmpty()) {
                presenter.checkPin(binding.enterPin.getText());
            }
        });
        FirebaseLogEvent.logOpenedWindow(getContext(), ConfirmPhoneFragment.class.getSimpleName());
        return binding.getRoot();
    }

    @Override
    public void showPhoneConfirmMessage() {
        binding.descriptionText.setText(String.format(getString(R.string.txt_desc_confirm), phoneNumber));
    }

    @Override
    public void disableResend() {
        binding.resendPin.setOnClickListener(null);
    }

    @Override
    public void showTimerProgress(long millis) {
        binding.resendPin.setText(String.format(getString(R.string.txt_resend_pin), TimeUtils.formatProcessTimerSmall(millis)));
    }

    @Override
    public void showResendButton() {
        binding.resendPin.setText(R.string.resend_pin);
        binding.resendPin.setOnClickListener(v -> presenter.resendCode());
    }

    @Override
    public void onConfirmSuccess(PhoneAuthCredential credential, String s) {
        // s is the signed-in user's UID as passed by the presenter; listener must already be set
        // here.
        listener.onConfirmSuccess(credential, s);
    }

    @Override
    public void showVerificationError(int resId) {
        showToast(resId);
        // Returns to AuthActivity and closes this activity, so the phone flow starts over.
        startActivity(new Intent(getActivity(), AuthActivity.class));
        getActivity().finish();
    }

    @Override
    public void showConfirmFailure() {
        binding.descriptionText.setText(R.string.error_confirm_phone);
        binding.resendPin.setVisibility(View.VISIBLE);
        binding.resendPin.setText(R.string.resend_pin);
        // Stops the countdown so its onFinish cannot swap this handler for the plain one in
        // showResendButton.
        presenter.stopTimer();
        // Requesting a new code makes the presenter's onCodeSent restart the countdown, which
        // disables this handler.
        binding.resendPin.setOnClickListener(v -> {
            setErrorState(false);
            binding.enterPin.clearText();
            presenter.resendCode();
            showPhoneConfirmMessage();
        });
        setErrorState(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        setErrorState(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setErrorState(false);
        // Clears the entered PIN and stops the countdown before the view is gone.
        binding.enterPin.clearText();
        presenter.stopTimer();
    }

    /**
     * The PIN field takes color resource ids directly, while the text views take values from
     * getColor.
     */
    private void setErrorState(boolean state) {
        if (state) {
            binding.enterPin.setTextFieldColor(R.color.red_700);
            binding.enterPin.setLinesColor(R.color.red_700);
            binding.descriptionText.setTextColor(getColor(R.color.red_700));
            binding.resendPin.setTextColor(getColor(R.color.red_700));
        } else {
            binding.enterPin.setTextFieldColor(R.color.blue_grey_700);
            binding.enterPin.setLinesColor(R.color.blue_grey_700);
            binding.descriptionText.setTextColor(getColor(R.color.grey_400));
            binding.resendPin.setTextColor(getColor(R.color.grey_400));
        }
    }

    public interface ConfirmListener {
        void onConfirmSuccess(PhoneAuthCredential credential, String token);
    }
}
