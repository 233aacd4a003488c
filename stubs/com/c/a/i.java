/** Stand-in for Moxy's PresenterBinder under its shrunk name. */
package com.c.a;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.c.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public abstract class i<T> extends PresenterBinder<T> {
    /** getPresenterFields() */
    public abstract List<a_2<T>> a();

    @Override
    public List<PresenterField<T>> getPresenterFields() {
        return new ArrayList<>(a());
    }
}
