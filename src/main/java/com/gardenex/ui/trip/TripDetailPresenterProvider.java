package com.gardenex.ui.trip;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.c.a.f_2;
import com.c.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for TripDetailFragment.
 */
public class TripDetailPresenterProvider extends i<TripDetailFragment> {

    @Override
    public List<a_2<TripDetailFragment>> a() {
        List<a_2<TripDetailFragment>> list =  new ArrayList<a_2<TripDetailFragment>>();
        list.add(new DetailPresenterBinding());
        return list;
    }

    public class DetailPresenterBinding extends a_2<TripDetailFragment> {
        @Override
        public f_2<?> b(TripDetailFragment holder) {
            return new TripDetailPresenter();
        }

        @Override
        public void a(TripDetailFragment holder, f_2 presenter) {
            holder.presenter = (TripDetailPresenter) presenter;
        }

        public DetailPresenterBinding() {
            super("detailPresenter", b_2.LOCAL, null, TripDetailPresenter.class);

        }
    }

}
