/*
 * Test screen with one button that opens SecondTestActivity and closes itself, and another that
 * cycles through toolbar set-ups on each tap.
 */
package com.gardenex.test;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.gardenex.R;
import com.gardenex.databinding.CollapsingStartBinding;
import com.gardenex.ui.common.ToolbarActivity;

public class TestActivity extends ToolbarActivity {

    CollapsingStartBinding binding;

    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);

        binding.startActivityButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SecondTestActivity.class));
            // Finishing removes this screen from the task, so going back from the second screen
            // does not return here.
            finish();
        });
        binding.changeButton.setOnClickListener(v -> {
            switch (step) {
                case 1:
                    showToolbar("стандартный тулик");
                    break;
                case 2:
                    setupToolbar("стандартный тулик c иконкой", true);
                    break;
                case 3:
                    // The action replaces the default icon handling: tapping the icon shows a
                    // toast and closes the activity.
                    showToolbarWithAction("стандартный тулик c выходом", () -> {
                        Toast.makeText(this, "выход из приложения", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                    break;
            }
            // step runs from 1 to 6 and wraps to 1 when it reaches 7.
            step++;
            if (step == 7)
                step = 1;
        });
    }
}
