/*
 * Subclasses pick the selector screen through getAreaSelectType and receive each area resolved by
 * findIdentity from the returned area id.
 */
package com.gardenex.ui.common.area;

import android.content.Intent;

import com.gardenex.R;
import com.gardenex.model.data.area.Area;
import com.gardenex.ui.common.fragment.IdentityFragment;
import com.gardenex.ui.selectArea.FilterAreaActivity;
import com.gardenex.ui.selectArea.SelectAreaActivity;

/**
 * Launches an area selector screen and routes the picked area to onFromAreaSelected or onToAreaSelected.
 */
public abstract class AreaSelectActivity extends IdentityFragment {

    public abstract void onFromAreaSelected(Area area);

    public abstract void onToAreaSelected(Area area);

    /**
     * Must return 1005 for the select screen or 1006 for the filter screen; any other value makes
     * getAreaActivityClass return null.
     */
    public abstract int getAreaSelectType();

    public void openFromSelector() {
        launchAreaSelector(getString(R.string.text_title_from), true);
    }

    public void openToSelector() {
        launchAreaSelector(getString(R.string.text_title_to), false);
    }

    private void launchAreaSelector(String title, boolean isFromSelector) {
        Intent intent = new Intent(getActivity(), getAreaActivityClass());
        intent.putExtra("title", title);
        // True when launched for the from field, false for the to field.
        intent.putExtra("isFromSelect", isFromSelector);
        // Request code 1001 is not checked when the result arrives; the result code alone decides
        // the routing.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selector reports which field was picked through the result code
        switch (resultCode) {
            // Results with any other result code, such as a cancel, are ignored and data is not
            // read.
            case 1002:
                onFromAreaSelected(findIdentity(data.getStringExtra("areaId")));
                break;
            case 1003:
                onToAreaSelected(findIdentity(data.getStringExtra("areaId")));
                break;
        }
    }

    private Class getAreaActivityClass() {
        switch (getAreaSelectType()) {
            case 1005: return SelectAreaActivity.class;
            case 1006: return FilterAreaActivity.class;
        }
        return null;
    }

}
