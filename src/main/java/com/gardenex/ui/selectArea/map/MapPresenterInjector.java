/*
 * Assigns a MapPresenter's context, which its location marker title reads.
 */
package com.gardenex.ui.selectArea.map;

import android.content.Context;

public final class MapPresenterInjector {

    public static void bindContext(MapPresenter presenter, Context context) {
        presenter.context = context;
    }
}
