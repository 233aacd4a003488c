/*
 * Activity that inflates activity_second_test through data binding and holds the binding for later
 * view access; it adds no other behaviour.
 */
package com.gardenex.test;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gardenex.R;
import com.gardenex.databinding.CollapsingButtonsBinding;

public class SecondTestActivity extends AppCompatActivity {

    private CollapsingButtonsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_second_test);

    }
}
