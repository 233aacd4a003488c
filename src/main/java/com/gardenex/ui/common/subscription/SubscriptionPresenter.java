package com.gardenex.ui.common.subscription;

import com.c.a.f_2;
import com.c.a.h;
import com.gardenex.utils.Log;

import io.d.b.a_2;
import io.d.b.b_2;

/**
 * Keeps every subscription passed to addSubscription in one holder, so unsubscribe() acts on all
 * of them together.
 */
public class SubscriptionPresenter<V extends h> extends f_2<V> {

    private a_2 subscriptions = new a_2();

    protected void addSubscription(b_2 subscription) {
        subscriptions.a(subscription);
    }

    protected V getView() { return c(); }

    protected void unsubscribe() {
        Log.v("Отписываемся от подписок: "+subscriptions.d());

        if(!subscriptions.b()) {
            subscriptions.c();
        }
    }

    @Override
    public void f() {
        super.f();
        // Runs after the base f(), so the holder is handled once the superclass step is done.
        unsubscribe();
    }
}
