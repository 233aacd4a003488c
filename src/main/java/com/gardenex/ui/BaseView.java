/*
 * Progress and toast callbacks shared by the MVP views that extend this interface.
 */
package com.gardenex.ui;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
    void showProgress();

    void hideProgress();

    void showToast(@StringRes int idRes);
}
