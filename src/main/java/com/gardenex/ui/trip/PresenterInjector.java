package com.gardenex.ui.trip;

import f.a.a.f_2;

public final class PresenterInjector {
    /**
     * Overwrites holder.router with no null check.
     */
    public static void setHolderPresenter(TripDetailFragment holder, f_2 holderPresenter) {
        holder.router = holderPresenter;
    }
}
