package com.gardenex.ui.reg.phone;

import f.a.a.f_2;

public final class PhoneDialogBinder {

	/**
	 * Writes the router field directly, so that field must stay visible within this package.
	 */
	public static void setDialog(PhoneAndPasswordFragment phoneAndPasswordFragment, f_2 router) {
		phoneAndPasswordFragment.router = router;
	}
}
