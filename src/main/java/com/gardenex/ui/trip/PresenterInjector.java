/*
 * Assigns the given Router to a TripDetailFragment's router field.
 */
package com.gardenex.ui.trip;

import ru.terrakok.cicerone.Router;

public final class PresenterInjector {
    public static void setHolderPresenter(TripDetailFragment holder, Router holderPresenter) {
        holder.router = holderPresenter;
    }
}
