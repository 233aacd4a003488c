package com.gardenex.ui;

import android.support.annotation.StringRes;

import com.c.a.h;

/**
 * Shared view contract. idRes in showToast must be a string resource id.
 */
public interface BaseView extends h {
    void showProgress();

    void hideProgress();

    void showToast(@StringRes int idRes);
}
