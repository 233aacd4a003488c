/*
 * Contract with one command, showToast, used when a map tap selects no area.
 */
package com.gardenex.ui.selectArea.map;

import com.arellomobile.mvp.MvpView;

public interface MapView extends MvpView {

    void showToast();
}
