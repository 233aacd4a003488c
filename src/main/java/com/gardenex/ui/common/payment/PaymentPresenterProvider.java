/*
 * Gives the MVP library a fresh PaymentViewState on each getViewState call, for queuing and
 * delivering PaymentView commands.
 */
package com.gardenex.ui.common.payment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PaymentPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PaymentViewState();
    }
}
