/*
 * Collects a phone number for registration, with a country picker that fills in the dialing code.
 * A CountryCodeDialog posts a PhoneEvent when dismissed; while resumed, the fragment receives it,
 * shows the country and writes the code into the field. From then on it refuses edits that would
 * make the text shorter than that code. The next button is enabled from nine characters, validates
 * the number through ViewUtils and hands it to the PhoneSubmitListener.
 */
package com.gardenex.ui.reg.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenex.R;
import com.gardenex.databinding.FragmentPhoneBinding;
import com.gardenex.model.event.PhoneEvent;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.SimpleTextWatcher;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneFragment extends BaseFragment {

	public interface PhoneSubmitListener {
		void onSubmit(String phone);
	}

	private int hintRes = R.string.hint_desc_phone;

	private PhoneEvent phoneEvent;
	private FragmentPhoneBinding binding;
	private CountryCodeDialog countryDialog;
	private PhoneSubmitListener listener;
	private String phonePattern = "^\\+\\d{9,14}$";

	public void setListener(PhoneSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentPhoneBinding.inflate(inflater, container, false);

		binding.txtDescMobile.setText(hintRes);

		addSubscription(RxView.textChanges(binding.editPhone)
			.map(s -> s.length() >= 9)
			.subscribe(b -> {
				binding.btnNext.setEnabled(b);
			}));

		binding.btnAuth.setOnClickListener(view -> {
			// Finishing the host activity after starting AuthActivity removes this screen, so
			// going back does not return here.
			startActivity(new Intent(getActivity(), AuthActivity.class));
			getActivity().finish();
		});

		binding.selectCountry.setOnClickListener(view -> showCountryDialog());
		// The listener is called without a null check, so setListener must run before this click.
		binding.btnNext.setOnClickListener(view -> {
			if (ViewUtils.isValidPhoneNumber(binding.editPhone.getText().toString())) {
				ViewUtils.hideKeyboard(binding.editPhone);
				listener.onSubmit(binding.editPhone.getText().toString());
			} else {
				showToast(R.string.toast_message_invalid_format_number);
			}
		});

		watchPhoneField();
		FirebaseLogEvent.logOpenedWindow(getContext(), PhoneFragment.class.getSimpleName());
		return binding.getRoot();
	}

	// Keeps the chosen country's dialing code from being erased
	private void watchPhoneField() {
		binding.editPhone.addTextChangedListener(new SimpleTextWatcher() {
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For the code "+7", deleting down to "+" resets the text to "+7"; removing the
				// watcher first stops setText from calling back into this method.
				if (phoneEvent != null && s.toString().length() < phoneEvent.getNumber().length()) {
					binding.editPhone.removeTextChangedListener(this);
					binding.editPhone.setText(phoneEvent.getNumber());
					// Puts the cursor at the end so the user keeps typing after the code.
					binding.editPhone.setSelection(binding.editPhone.getText().length());
					binding.editPhone.addTextChangedListener(this);
				}
			}
		});
	}

	private void showCountryDialog() {
		countryDialog = new CountryCodeDialog();
		countryDialog.show(getChildFragmentManager(), "dialog_phone");
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPhoneEvent(PhoneEvent event) {
		// Stored before setText so the watcher compares the new text against the new code and does
		// not restore the old one.
		phoneEvent = event;
		binding.selectCountry.setText(event.getCountry());
		binding.editPhone.setText(event.getNumber());
		binding.editPhone.setSelection(binding.editPhone.length());
	}
}
