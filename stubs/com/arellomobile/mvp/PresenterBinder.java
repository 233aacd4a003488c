/** Stand-in for Moxy's PresenterBinder: lists the presenter fields of one view class. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<T> {
    public abstract List<PresenterField<T>> getPresenterFields();
}
