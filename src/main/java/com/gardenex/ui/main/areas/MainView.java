/*
 * View contract for the start screen: besides the base view calls, it receives the loaded area
 * tiles.
 */
package com.gardenex.ui.main.areas;

import com.gardenex.ui.adapter.cards.AreaItem;
import com.gardenex.ui.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void onSuccessAreas(List<AreaItem> areas);
}
