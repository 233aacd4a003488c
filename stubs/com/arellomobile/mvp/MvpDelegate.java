/** Stand-in for Moxy's MvpDelegate: binds a view's presenters and passes its lifecycle on to them. */
package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;
import com.gardenex.MoxyReflector;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MvpDelegate {
    private static final String KEY = "com.arellomobile.mvp.MvpDelegate.key";
    // Presenters of views being recreated for a configuration change, by the key the old view saved.
    private static final Map<String, Map<String, MvpPresenter>> KEPT = new HashMap<>();

    private final Object view;
    private final Map<String, MvpPresenter> presenters = new HashMap<>();
    private String key;

    public MvpDelegate(Object view) {
        this.view = view;
    }

    /** Sets each presenter field that the binders of the view's class and its superclasses name. */
    public void onCreate(Bundle savedInstanceState) {
        key = savedInstanceState == null ? null : savedInstanceState.getString(KEY);
        Map<String, MvpPresenter> kept = key == null ? null : KEPT.remove(key);
        if (key == null) {
            key = UUID.randomUUID().toString();
        }
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            PresenterBinder binder = MoxyReflector.getPresenterBinder(c);
            if (binder == null) {
                continue;
            }
            for (PresenterField field : (Iterable<PresenterField>) binder.getPresenterFields()) {
                MvpPresenter presenter = kept == null ? null : kept.get(field.getTag());
                if (presenter == null) {
                    presenter = field.providePresenter(view);
                }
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

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY, key);
    }

    /** Keeps the presenters for the recreated view, or destroys them for good. */
    public void onDestroy(boolean changingConfigurations) {
        if (changingConfigurations) {
            KEPT.put(key, presenters);
        } else {
            for (MvpPresenter presenter : presenters.values()) {
                presenter.onDestroy();
            }
        }
    }
}
