/*
 * Tells Moxy which presenters SimilarTripsFragment holds: a single field, similarTripPresenter, of
 * type CreateTripPresenter. Moxy obtains the presenter through providePresenter and assigns it
 * through bind, and both forward to typed methods that cast the untyped fragment.
 */
package com.gardenex.ui.createtrip;

import java.util.ArrayList;
import java.util.List;

public class SimilarTripPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SimilarTripsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SimilarTripsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SimilarTripsFragment>> presenters = new ArrayList<>();
        presenters.add(new SimilarTripPresenterField());
        return presenters;
    }

    public class SimilarTripPresenterField extends com.arellomobile.mvp.presenter.PresenterField {
        // Untyped entry points of the base field, forwarded to the typed methods below.
        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((SimilarTripsFragment) o, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            return createPresenter((SimilarTripsFragment) o);
        }

        public SimilarTripPresenterField() {
            // The first argument matches the fragment field that setPresenter assigns.
            super("similarTripPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CreateTripPresenter.class);
        }

        public void setPresenter(SimilarTripsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast relies on the presenter coming from createPresenter below, which always
            // builds a CreateTripPresenter.
            target.similarTripPresenter = (CreateTripPresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> createPresenter(SimilarTripsFragment fragment) {
            // The fragment argument is not used; each call returns a fresh presenter, whose
            // constructor runs injection and reads the current Firebase user.
            return new CreateTripPresenter();
        }
    }
}
