package com.gardenex.ui.selectArea.map;

import com.c.a.b.a.c_2;
import com.c.a.b.a_2;
import com.c.a.b.b_2;

public class MapViewPresenter extends a_2<MapView> implements MapView {

    @Override
    public void showToast() {

        NotFoundCircleCommand command = new NotFoundCircleCommand();
        a.a(command);

        // With no attached views the method returns before the final a.b(command) call.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (MapView view : b) {
            view.showToast();
        }

        a.b(command);
    }

    /**
     * Replays showToast on whichever view it is handed.
     */
    public class NotFoundCircleCommand extends b_2<MapView> {

        NotFoundCircleCommand() {
            super("showToastNotFoundCircle", c_2.class);
        }

        @Override
        public void a(MapView mvpView) {
            mvpView.showToast();
        }
    }
}
