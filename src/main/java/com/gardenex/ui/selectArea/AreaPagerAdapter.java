/*
 * Supplies the area selection tabs: position 0 is the taxi area list, 1 the map and 2 the area
 * list. With fromSelect true the count is 2, so the third tab is not shown.
 */
package com.gardenex.ui.selectArea;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gardenex.ui.selectArea.favorite.AreaListFragment;
import com.gardenex.ui.selectArea.map.MapFragment;
import com.gardenex.ui.selectArea.list.TaxiAreaListFragment;

public class AreaPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private boolean fromSelect;

    public AreaPagerAdapter(FragmentManager fm, String[] titles, boolean fromSelect) {
        super(fm);
        this.titles = titles;
        this.fromSelect = fromSelect;
    }

    @Override public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TaxiAreaListFragment();
            case 1:
                return new MapFragment();
            case 2:
                return new AreaListFragment();
        }
        // Only reached for a position above 2, which getCount never allows.
        return null;
    }

    @Override public int getCount() {
        // For example, fromSelect true gives two tabs titled titles[0] and titles[1]; false gives
        // three.
        return fromSelect ? 2 : 3;
    }

    @Override public CharSequence getPageTitle(int position) {
        // titles must hold at least getCount() entries or this index is out of range.
        return titles[position];
    }
}
