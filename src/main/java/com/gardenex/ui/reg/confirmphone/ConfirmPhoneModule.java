/*
 * Supplies a new ConfirmPhoneViewDispatcher as the view state, which records and forwards calls
 * made on ConfirmPhoneView.
 */
package com.gardenex.ui.reg.confirmphone;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ConfirmPhoneModule extends ViewStateProvider{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmPhoneViewDispatcher();
    }
}
