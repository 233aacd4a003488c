/*
 * Shows when the server is expected to come back online. The time comes from the stored settings
 * and appears next to the device's short time zone name.
 */
package com.gardenex.ui.offline;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.databinding.TimeInfoBinding;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.TimeUtils;

import java.util.TimeZone;

/**
 * Уведомление о том, что приложение не в сети
 * показывает доступное время с которого сервер начнет работать
 */
public class OfflineActivity extends ToolbarActivity {

    AppPreferences timeService;
    private TimeInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline);
        // Injection must come before the next line, which reads timeService.
        App.getAppComponent().inject(this);
        binding.timeToOnline.setText(TimeUtils.format(timeService.getSettings().getTimeToOnline().toDate(), "MM.dd '\u0432' HH:mm"));
        // Passing false asks for the standard-time name rather than the daylight one, in short
        // form.
        binding.timezone.setText(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
    }
}
