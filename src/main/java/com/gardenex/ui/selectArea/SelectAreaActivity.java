/*
 * Tabbed screen for choosing an area, with taxi list, map and, unless isFromSelect is set, a third
 * area list page. Selection arrives as an AreaHolder event from the pages while the activity is
 * resumed. It is returned as "areaId" with result code 1002 or 1003, matching FilterAreaActivity.
 */
package com.gardenex.ui.selectArea;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gardenex.R;
import com.gardenex.databinding.TabPagerBinding;
import com.gardenex.model.event.AreaHolder;
import com.gardenex.ui.common.ToolbarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAreaActivity extends ToolbarActivity {

    private AreaPagerAdapter pagerAdapter;
    /**
     * Used only when no extras are supplied; a bundle without the key sets fromSelect false, since
     * getBoolean then returns false.
     */
    private boolean fromSelect = true;
    private String title = "debug";
    private TabPagerBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_area);
        setupPager();
    }

    private void setupPager() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSelect = bundle.getBoolean("isFromSelect");
            title = bundle.getString("title");
        }
        showToolbarWithAction(title, this::finish);
        pagerAdapter = new AreaPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.area),
                fromSelect);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                // Switching pages shows the toolbar again, in case a list page hid it while its
                // search field was open.
                setToolbarVisibility(View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });


        // A limit of 3 keeps every page alive, since there are at most three, so each page's state
        // survives swiping between tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabs.setupWithViewPager(binding.viewPager);

    }

    /**
     * The list pages hide the toolbar's icon and title while their search field is open.
     */
    public void setViewsVisibility(int visibility) {
        setToolbarVisibility(visibility);
    }

    @Override public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means AreaHolder events posted
        // while the screen is in the background are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAreaEvent(AreaHolder areaHolder) {
        Intent data = new Intent();
        data.putExtra("areaId", areaHolder.getArea().getId());
        // The same fromSelect flag that set the number of tabs picks the result code, 1002 for
        // true and 1003 for false.
        setResult(fromSelect ? 1002 : 1003, data);
        finish();
    }
}
