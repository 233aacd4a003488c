/** Stand-in for Moxy's PresenterField under its shrunk name. */
package com.c.a.a;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.c.a.f_2;

@SuppressWarnings("rawtypes")
public abstract class a_2<T> extends PresenterField<T> {
    public a_2(String tag, b_2 type, String presenterId, Class<? extends f_2> presenterClass) {
        super(tag, PresenterType.valueOf(type.name()), presenterId, presenterClass);
    }

    /** bind(target, presenter) */
    public abstract void a(T target, f_2 presenter);

    /** providePresenter(target) */
    public abstract f_2<?> b(T target);

    @Override
    public void bind(T target, MvpPresenter presenter) {
        a(target, (f_2) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(T target) {
        return b(target);
    }
}
