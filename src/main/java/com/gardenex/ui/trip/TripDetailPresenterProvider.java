/*
 * Tells Moxy how to create and attach the fragment's one presenter. A single binding builds a
 * TripDetailPresenter and stores it in the fragment's presenter field.
 */
package com.gardenex.ui.trip;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class TripDetailPresenterProvider extends PresenterBinder<TripDetailFragment> {

    @Override
    public List<PresenterField<TripDetailFragment>> getPresenterFields() {
        List<PresenterField<TripDetailFragment>> list =  new ArrayList<PresenterField<TripDetailFragment>>();
        list.add(new DetailPresenterBinding());
        return list;
    }

    public class DetailPresenterBinding extends PresenterField<TripDetailFragment> {
        @Override
        public MvpPresenter<?> providePresenter(TripDetailFragment holder) {
            // Returns a new presenter; the cast in bind relies on this exact type.
            return new TripDetailPresenter();
        }

        @Override
        public void bind(TripDetailFragment holder, MvpPresenter presenter) {
            holder.presenter = (TripDetailPresenter) presenter;
        }

        public DetailPresenterBinding() {
            // Tag detailPresenter, LOCAL type and no presenter id; bind's cast assumes the
            // presenter class given here.
            super("detailPresenter", PresenterType.LOCAL, null, TripDetailPresenter.class);

        }
    }

}
