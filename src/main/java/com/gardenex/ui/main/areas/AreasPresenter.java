/*
 * Prepares the start screen's data and navigation. loadAreas turns the given areas into at most
 * four tile items ranked by rating and delivers them through the view state, with progress shown
 * while the stream runs. searchTrips builds a trip filter from the chosen places and opens the
 * trips screen through the router. The constructor asks the app component to inject this
 * presenter, and searchTrips relies on the router that injection supplies.
 */
package com.gardenex.ui.main.areas;

import com.gardenex.App;
import com.gardenex.Screens;
import com.gardenex.ui.adapter.cards.AreaItem;
import com.gardenex.model.data.area.Area;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.common.subscription.SubscriptionPresenter;

import ru.terrakok.cicerone.Router;

import io.reactivex.Observable;

import java.util.List;

public class AreasPresenter extends SubscriptionPresenter<MainView> {

    Router router;

    public AreasPresenter() {
        App.getAppComponent().inject(this);
    }


    /**
     * Загрузка списка топовых населенных пунктов
     */
    public void loadAreas(List<Area> areaList) {
        // Sorting needs every item, so toList gathers the result only after the top four pass.
        // Negating the comparison puts higher ratings first: ratings 3.5, 4.8 and 4.1 come out as
        // 4.8, 4.1, 3.5. An empty input gives an empty list.
        final Observable listObservable = Observable.fromIterable(areaList)
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .sorted((area, other) -> -Float.compare(area.getRating(), other.getRating())) //Сортируем по рейтингу
                .take(4L) //отображаем только 4 иконки
                .map(AreaItem::new)
                .toList().toObservable();

        addSubscription(listObservable.subscribe(AreaListConsumer.create(getViewState())));
    }

    /**
     * поиск поездок
     */
    public void searchTrips(Area fromArea, Area toArea) {
        // With neither place chosen, the default filter is used. Otherwise a missing side becomes
        // a null id in the built filter.
        if (fromArea == null && toArea == null) {
            router.navigateTo(new Screens.TripsScreen(TripFilter.DEFAULT_FILTER));
        } else {
            final String fromCity = fromArea == null ? null : fromArea.getId();
            final String toCity = toArea == null ? null : toArea.getId();

            final TripFilter filter = TripFilter.builder()
                    .from(fromCity)
                    .to(toCity)
                    .status("ok")
                    .days(25)
                    .build();

            router.navigateTo(new Screens.TripsScreen(filter));
        }
    }
}
