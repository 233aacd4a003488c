/*
 * Searchable list for choosing an area. It fills its list from the sticky AreaSearchState event,
 * filters it by name prefix as the user types, and returns the tapped area's id as the activity
 * result. The result code, 1002 or 1003, follows the isFromSelect extra, which also picks the
 * search hint.
 */
package com.gardenex.ui.selectArea;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.gardenex.R;
import com.gardenex.databinding.SearchResultsBinding;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.model.ui.item.FilterAreaItem;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterAreaActivity extends ToolbarActivity  {

    private boolean fromSelect;
    private com.mikepenz.fastadapter.FastAdapter<FilterAreaItem> recyclerAdapter;
    com.mikepenz.fastadapter.adapters.ItemAdapter<FilterAreaItem> adapter;
    SearchResultsBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_area);
        // Without extras the title is empty and fromSelect is false, so the "to" hint and result
        // code 1003 are used.
        String title = bundle != null ? bundle.getString("title") : "";
        fromSelect = bundle != null && bundle.getBoolean("isFromSelect");
        showToolbarWithAction(title, this::finish);
        setupAdapter();
        binding.filterEdit.setHint(fromSelect ? R.string.text_textview_filter_from :
                R.string.text_textview_filter_to);
        // Registering delivers a sticky AreaSearchState at once, if one was posted; the list,
        // filter and click handler are only set up in that handler.
        EventBus.getDefault().register(this);
    }

    private void setupAdapter() {
        adapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        recyclerAdapter = com.mikepenz.fastadapter.FastAdapter.with(adapter);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerFilter.setAdapter(recyclerAdapter);
    }

    @Subscribe(sticky = true)
    public void getAreas(AreaSearchState areaSearchState) {
        // Unregistering on the first delivery fills the list only once, even if a newer
        // AreaSearchState is posted.
        EventBus.getDefault().unregister(this);
        for (Area area : areaSearchState.getAreaList()) {
            adapter.add(new FilterAreaItem(area));
        }
        // Case-insensitive prefix match on the area name: typing "ce" keeps "Central" but drops
        // "Old Center".
        adapter.getItemFilter().withFilterPredicate((FilterAreaItem filterAreaItem, CharSequence constraint) ->
                        filterAreaItem.getArea().getName().toLowerCase()
                                .startsWith(String.valueOf(constraint).toLowerCase()));
        binding.filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s);
            }
        });
        recyclerAdapter.withOnClickListener((v, itemAdapter, item, position) -> {
            Intent data = new Intent();
            data.putExtra("areaId", item.getArea().getId());
            // SelectAreaActivity uses the same result codes, so the caller can read "areaId" the
            // same way from either screen.
            setResult(fromSelect ? 1002 : 1003, data);
            finish();
            return true;
        });
    }
}
