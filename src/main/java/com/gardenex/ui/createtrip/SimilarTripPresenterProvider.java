package com.gardenex.ui.createtrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter fields bound to SimilarTripsFragment. The list holds a single entry, so
 * the fragment gets exactly one presenter.
 */
public class SimilarTripPresenterProvider extends com.c.a.i<SimilarTripsFragment> {
    @Override
    public List<com.c.a.a.a_2<SimilarTripsFragment>> a() {
        List<com.c.a.a.a_2<SimilarTripsFragment>> presenters = new ArrayList<>();
        presenters.add(new SimilarTripPresenterField());
        return presenters;
    }

    public class SimilarTripPresenterField extends com.c.a.a.a_2 {
        // Untyped entry points of the base field, forwarded to the typed methods below.
        @Override
        public void a(Object o, com.c.a.f_2 presenter) {
            setPresenter((SimilarTripsFragment) o, presenter);
        }

        @Override
        public com.c.a.f_2 b(Object o) {
            return createPresenter((SimilarTripsFragment) o);
        }

        public SimilarTripPresenterField() {
            // The base field receives CreateTripPresenter.class, so createPresenter must return
            // that type, because setPresenter casts to it.
            super("similarTripPresenter", com.c.a.a.b_2.LOCAL, null, CreateTripPresenter.class);
        }

        public void setPresenter(SimilarTripsFragment target, com.c.a.f_2 presenter) {
            target.similarTripPresenter = (CreateTripPresenter) presenter;
        }

        public com.c.a.f_2<?> createPresenter(SimilarTripsFragment fragment) {
            return new CreateTripPresenter();
        }
    }
}
