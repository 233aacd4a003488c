package com.gardenex.ui.common.subscription;

import com.c.a.f_2;
import com.c.a.h;
import com.gardenex.utils.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps every subscription passed to addSubscription in one holder, so unsubscribe() acts on all
 * of them together.
 */
public class SubscriptionPresenter<V extends h> extends f_2<V> {

    private CompositeDisposable subscriptions = new CompositeDisposable();

    protected void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    protected V getView() { return c(); }

    protected void unsubscribe() {
        Log.v("Отписываемся от подписок: "+subscriptions.size());

        if(!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    @Override
    public void f() {
        super.f();
        // Runs after the base f(), so the holder is handled once the superclass step is done.
        unsubscribe();
    }
}
