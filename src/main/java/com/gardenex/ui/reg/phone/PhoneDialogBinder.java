/*
 * Writes the given router into the fragment's router field and does nothing else.
 */
package com.gardenex.ui.reg.phone;

import ru.terrakok.cicerone.Router;

public final class PhoneDialogBinder {

	public static void setDialog(PhoneAndPasswordFragment phoneAndPasswordFragment, Router router) {
		phoneAndPasswordFragment.router = router;
	}
}
