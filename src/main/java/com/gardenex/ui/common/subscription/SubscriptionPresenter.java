/*
 * MVP presenter base that collects Rx subscriptions in one CompositeDisposable and disposes them
 * all when the presenter is destroyed, so pending requests stop calling the view.
 */
package com.gardenex.ui.common.subscription;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;
import com.gardenex.utils.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubscriptionPresenter<V extends MvpView> extends MvpPresenter<V> {

    private CompositeDisposable subscriptions = new CompositeDisposable();

    protected void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    protected V getView() { return getViewState(); }

    protected void unsubscribe() {
        Log.v("Отписываемся от подписок: "+subscriptions.size());

        // Once disposed, the composite disposes anything later passed to addSubscription at once
        // instead of keeping it.
        if(!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
