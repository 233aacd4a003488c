/*
 * Screen contract for the phone-entry step, adding saved-number display and success reporting to
 * BaseView.
 */
package com.gardenex.ui.restore.mvp;

import com.gardenex.ui.BaseView;

public interface RestoreView extends BaseView {
    void showSavedPhoneNumber(String phone);
    void onRestoreSuccess();
}
