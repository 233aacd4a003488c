/** Stand-in for Moxy's PresenterField: makes the presenter of one view field and sets it. */
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<T> {
    private final String tag;

    // LOCAL is the only type the app uses, and it names no presenter id: the tag alone keys it.
    public PresenterField(String tag, PresenterType type, String presenterId,
                          Class<? extends MvpPresenter> presenterClass) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public abstract void bind(T target, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(T target);
}
