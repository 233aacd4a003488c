/*
 * Shows a password screen that either ends registration or sets a new password, depending on the
 * mode passed to newInstance. A PasswordStrengthMeter watches the input field, colours level icons
 * and labels, and posts a PasswordCheck event on each change. While resumed, the fragment is
 * registered on EventBus and keeps the last valid password from those events. A separate length
 * check of at least six characters enables the submit button, and a click hands the kept password
 * to the PasswordSubmitListener.
 */
package com.gardenex.ui.reg.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FragmentPasswordBinding;
import com.gardenex.model.event.PasswordCheck;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.rx.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordFragment extends BaseFragment {

	public interface PasswordSubmitListener {
		void onSubmit(String password);
	}

	private FragmentPasswordBinding binding;

	private PasswordStrengthMeter strengthMeter;

	/**
	 * Either "registration_mode" or another value that selects the set-new-password texts; it is
	 * read in onCreate and must be non-null, since bindViews calls equals on it.
	 */
	private String mode;

	/**
	 * Last valid password from a PasswordCheck event, or null after an invalid one; it stays null
	 * if no event arrived while the fragment was registered.
	 */
	private String password;

	private PasswordSubmitListener listener;

	public void setListener(PasswordSubmitListener listener) {
		this.listener = listener;
	}

	public static PasswordFragment newInstance(String mode) {
		Bundle args = new Bundle();
		PasswordFragment fragment = new PasswordFragment();
		args.putString("window_mode", mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mode = getArguments().getString("window_mode");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentPasswordBinding.inflate(inflater, container, false);
		setupStrengthMeter();
		bindViews();
		FirebaseLogEvent.logOpenedWindow(getContext(),
			PasswordFragment.class.getSimpleName());
		return binding.getRoot();
	}

	private void bindViews() {
		binding.descriptionText.setText(mode.equals("registration_mode") ?
			R.string.textview_text_laststep : R.string.textview_text_enter_new_password);
		binding.button.setText(mode.equals("registration_mode") ? R.string.button_text_end_registration :
			R.string.button_text_set_password);

		// Six characters mirrors the meter's own threshold, so the button turns on when the meter
		// starts reporting the text as valid.
		addSubscription(RxView.textChanges(binding.passwordEdit)
			.map(s -> s.length() >= 6)
			.subscribe(b -> {
				binding.button.setEnabled(b);
			})
		);

		binding.button.setOnClickListener(view -> {
			// The listener is called without a null check, so setListener must be called before
			// the user can press the button.
			if (password != null && !password.equals("")) {
				listener.onSubmit(password);
			}
		});

		((ToolbarActivity) getActivity()).getSupportActionBar().hide();
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ImageLoader.with(this).load(R.drawable.pwd_top).into(binding.headerImage);
		ImageLoader.with(this).load(R.drawable.pwd_bot).into(binding.footerImage);
		ImageLoader.with(this).load(R.drawable.white_logo).into(binding.logoImage);
	}

	private void setupStrengthMeter() {
		strengthMeter = PasswordStrengthMeter.builder()
			.setInput(binding.passwordEdit)
			.setDefaultIconRes(R.mipmap.ic_gray)
			.setLevelIconRes(new int[] {R.mipmap.ic_red, R.mipmap.ic_yellow, R.mipmap.ic_green, R.mipmap.ic_blue})
			.setLevelLabels(new TextView[] {binding.firstText, binding.secondText, binding.thirdText, binding.fourthText})
			.setLevelImages(new ImageView[] {binding.firstImage, binding.secondImage, binding.thirdImage, binding.fourthImage})
			.setNotifyOnChange(true)
			.build();
		strengthMeter.attachWatcher();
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

	/**
	 * Runs on the main thread; a PasswordCheck whose isValid is false clears the kept password, so
	 * the click handler ignores it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPasswordEvent(PasswordCheck passwordCheck) {
		password = passwordCheck.isValid() ? passwordCheck.getPassword() : null;
	}
}
