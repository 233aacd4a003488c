/*
 * Screen contract adding trip-created and purchase-screen callbacks to BaseView.
 */
package com.gardenex.ui.createtrip;

import com.gardenex.ui.BaseView;

public interface CreateTripView extends BaseView {
    void onTripCreated(String id);
    void openPurchaseFragment();
}
