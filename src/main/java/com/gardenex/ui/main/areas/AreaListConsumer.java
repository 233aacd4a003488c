package com.gardenex.ui.main.areas;

import io.d.d.f_2;

import java.util.List;

final class AreaListConsumer implements f_2 {

    private final MainView view;

    private AreaListConsumer(MainView view) {
        this.view = view;
    }

    static f_2 create(MainView view) {
        return new AreaListConsumer(view);
    }

    @Override
    public void accept(Object value) {
        // Unchecked cast: the stream must emit a List of AreaItem, as loadAreas builds it.
        view.onSuccessAreas((List) value);
    }
}
