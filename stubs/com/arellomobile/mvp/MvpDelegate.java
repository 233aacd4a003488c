/** Stand-in for Moxy's MvpDelegate: binds a view's presenters and passes its lifecycle on to them. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;
import com.gardenex.MoxyReflector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MvpDelegate {
    private final Object view;
    private final Map<String, MvpPresenter> presenters = new HashMap<>();

    public MvpDelegate(Object view) {
        this.view = view;
    }

    /** Sets each presenter field that the binders of the view's class and its superclasses name. */
    public void onCreate() {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            PresenterBinder binder = MoxyReflector.getPresenterBinder(c);
            if (binder == null) {
                continue;
            }
            for (PresenterField field : (Iterable<PresenterField>) binder.getPresenterFields()) {
                // Unlike Moxy, which reuses a LOCAL presenter from its store when the view is
                // recreated, this always makes a new one.
                MvpPresenter presenter = field.providePresenter(view);
                presenters.put(field.getTag(), presenter);
                field.bind(view, presenter);
            }
        }
    }

    public void onAttach() {
        for (MvpPresenter presenter : presenters.values()) {
            presenter.attachView((MvpView) view);
        }
    }

    public void onDetach() {
        for (MvpPresenter presenter : presenters.values()) {
            presenter.detachView((MvpView) view);
        }
    }

    public void onDestroyView() {
        for (MvpPresenter presenter : presenters.values()) {
            presenter.destroyView((MvpView) view);
        }
    }

    public void onDestroy() {
        for (MvpPresenter presenter : presenters.values()) {
            presenter.onDestroy();
        }
    }
}
