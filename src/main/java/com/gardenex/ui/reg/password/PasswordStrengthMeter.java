/*
 * Rates text typed into a field as level 0 to 3 and shows the level on parallel arrays of icons
 * and labels. The Builder writes straight into one meter, and attachWatcher must run after build
 * to start listening. On each change, all icons reset and all labels hide; text of six or more
 * characters is then rated and drawn. When notifyOnChange is set, a PasswordCheck carrying the
 * validity and text is posted on EventBus.
 */
package com.gardenex.ui.reg.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.model.event.PasswordCheck;

import org.greenrobot.eventbus.EventBus;

class PasswordStrengthMeter {

	private TextView input;

	/**
	 * Indexed together by level: showLevel reads levelIconRes at each image index, and rate
	 * returns 0 to 3, so four entries in each array fit every level.
	 */
	private TextView[] levelLabels;
	private ImageView[] levelImages;

	private int defaultIconRes;
	private int[] levelIconRes;

	private boolean notifyOnChange;

	private boolean valid;
	/**
	 * Holds the last text of six or more characters; shorter text leaves it unchanged while valid
	 * becomes false.
	 */
	private String password;

	private String lowerChars = "qwertyuiopasdfghjklzxcvbnm";
	private String upperChars = "QWERTYUIOPLKJHGFDSAZXCVBNM";
	private String digitChars = "0123456789";
	private String symbolChars = "!@#$%^&*()_-+=\\|/.,:;[]{}";

	private PasswordStrengthMeter() {}

	public static Builder builder() {
		// Builder is an inner class, so it is created on a fresh meter, and build returns that
		// same meter.
		return new PasswordStrengthMeter().new Builder();
	}

	void attachWatcher() {
		if (input != null) {
			input.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					resetLevels();
					int prefferedLength = 6;
					if (charSequence.toString().length() >= prefferedLength) {
						password = String.valueOf(charSequence);
						int level = rate(password);
						showLevel(level);
						valid = true;
					} else {
						valid = false;
					}

					if (notifyOnChange) {
						EventBus.getDefault().post(new PasswordCheck(valid, password));
					}
				}

				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
		}
	}

	/**
	 * Sets icons 0 through level to their matching level resources and stops; for level 2, images
	 * 0 to 2 change while image 3 keeps the default icon set by resetLevels.
	 */
	private void showLevel(int level) {
		for (int i = 0; i < levelImages.length; i++) {
			levelImages[i].setImageResource(levelIconRes[i]);
			if (level == i) {
				break;
			}
		}

		showLevelLabel(level);
	}

	private void showLevelLabel(int level) {
		for (int i = 0; i < levelLabels.length; i++) {
			levelLabels[i].setVisibility(i != level ? View.INVISIBLE : View.VISIBLE);
		}
	}

	private void resetLevels() {
		for (ImageView imageView : levelImages) {
			imageView.setImageResource(defaultIconRes);
		}

		for (TextView labelView : levelLabels) {
			labelView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Counts how many of four character classes appear, giving a rating of 0 to 4, then maps
	 * length and rating to a level. Traces: "abcdefg1" (length 8, rating 2) returns 1, "Abcdefg1"
	 * (rating 3) returns 2, "Abcdef1!" (rating 4) returns 3, and "Abc1!x" (length 6, rating 4)
	 * returns 1.
	 */
	private int rate(String pass) {
		boolean hasLower = false;
		boolean hasUpper = false;
		boolean hasDigit = false;
		boolean hasSymbol = false;

		for (int i = 0; i < pass.length(); i++) {
			if (!hasLower && lowerChars.indexOf(pass.charAt(i)) != -1) {
				hasLower = true;
			}

			if (!hasUpper && upperChars.indexOf(pass.charAt(i)) != -1) {
				hasUpper = true;
			}

			if (!hasDigit && digitChars.indexOf(pass.charAt(i)) != -1) {
				hasDigit = true;
			}

			if (!hasSymbol && symbolChars.indexOf(pass.charAt(i)) != -1) {
				hasSymbol = true;
			}
		}
		int lower = hasLower ? 1 : 0;
		int upper = hasUpper ? 1 : 0;
		int digit = hasDigit ? 1 : 0;
		int symbol = hasSymbol ? 1 : 0;
		int rating = lower + upper + digit + symbol;
		System.out.println("rating " + rating + " length: " + pass.length());

		/**
		 * @return min 0, max 3
		 */
		if ((pass.length() < 6 && rating < 3) || (pass.length() >= 6 && rating == 1)) {
			return 0;
		}

		if ((pass.length() <= 6 && rating >= 3) || (pass.length() >= 6 && rating < 3)) {
			return 1;
		}

		if (pass.length() >= 8 && rating <= 3) {
			return 2;
		}

		if (pass.length() >= 8 && rating > 3) {
			return 3;
		}

		return 0;
	}

	public class Builder {
		private Builder() {}

		Builder setInput(TextView input) {
			PasswordStrengthMeter.this.input = input;
			return this;
		}

		Builder setLevelLabels(TextView[] levelLabels) {
			PasswordStrengthMeter.this.levelLabels = levelLabels;
			return this;
		}

		Builder setLevelImages(ImageView[] levelImages) {
			PasswordStrengthMeter.this.levelImages = levelImages;
			return this;
		}

		Builder setDefaultIconRes(int defaultIconRes) {
			PasswordStrengthMeter.this.defaultIconRes = defaultIconRes;
			return this;
		}

		Builder setLevelIconRes(int[] levelIconRes) {
			PasswordStrengthMeter.this.levelIconRes = levelIconRes;
			return this;
		}

		Builder setNotifyOnChange(boolean notifyOnChange) {
			PasswordStrengthMeter.this.notifyOnChange = notifyOnChange;
			return this;
		}

		public PasswordStrengthMeter build() {
			return PasswordStrengthMeter.this;
		}
	}
}
