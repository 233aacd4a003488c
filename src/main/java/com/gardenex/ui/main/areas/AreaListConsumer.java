/*
 * Hands the presenter's finished tile list to the view: each emitted value is cast to a list and
 * passed to onSuccessAreas.
 */
package com.gardenex.ui.main.areas;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AreaListConsumer implements Consumer {

    private final MainView view;

    private AreaListConsumer(MainView view) {
        this.view = view;
    }

    static Consumer create(MainView view) {
        return new AreaListConsumer(view);
    }

    @Override
    public void accept(Object value) {
        view.onSuccessAreas((List) value);
    }
}
