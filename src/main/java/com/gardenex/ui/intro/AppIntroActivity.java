/*
 * Shows a four-page intro pager with a dot indicator, a next button and a skip button, then leaves
 * the intro. onCreate connects the pager to SlidesAdapter and keeps the button label and the skip
 * button's visibility in step with the selected page. Both buttons end in goToAuth, which reads
 * the "dont_save" extra. When that extra is set, the activity only closes. Otherwise it opens
 * AuthActivity and records that the first launch is over.
 */
package com.gardenex.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.OnboardingBinding;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.ui.auth.AuthActivity;
import com.gardenex.utils.Log;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AppIntroActivity extends AppCompatActivity {
    private SlidesAdapter adapter;
    OnboardingBinding binding;

    private AppPreferences userPrefs;
    /**
     * Read from the "dont_save" intent extra; stays false when the intent has no extras or the key
     * is absent.
     */
    private boolean dontSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_intro);

        adapter = new SlidesAdapter(getSupportFragmentManager());

        ImageLoader.with(this).load(R.drawable.bag).into(binding.bagImage);

        userPrefs = new AppPreferences(this);

        binding.slidePager.setAdapter(adapter);

        Bundle b = getIntent().getExtras();
        if (b != null) dontSave = b.getBoolean("dont_save");


        binding.slidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.v("onPageSelected: " + position);
                binding.dotsView.setSelected(position);
                // With four slides the last index is 3, so page 3 shows the begin label and hides
                // skip. INVISIBLE keeps the button's layout space, so the row does not shift.
                if (position == adapter.getCount() - 1) {
                    binding.nextButton.setText(R.string.textview_text_begin);
                    binding.skipButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.nextButton.setText(R.string.textview_text_next);
                    binding.skipButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        binding.skipButton.setOnClickListener(view -> goToAuth());
        binding.nextButton.setOnClickListener(view -> {
            // This is the index of the next page. On the last slide it is 3 + 1 = 4, which is not
            // below getCount(), so the button ends the intro instead of paging.
            int currentPage = binding.slidePager.getCurrentItem() + 1;
            if (currentPage < adapter.getCount()) {
                binding.slidePager.setCurrentItem(currentPage);
            } else {
                goToAuth();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Log.v("attachBaseContext: init Calligraphy");
        // Wraps the base context through ViewPump before the activity uses it, so the views this
        // activity inflates pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void goToAuth() {
        // When dontSave is set, AuthActivity is not started and the first-launch flag is not
        // cleared; the activity just finishes.
        if (!dontSave) {
            Intent intent = new Intent(this, AuthActivity.class);
            startActivity(intent);
            userPrefs.setFirstTimeLaunch(false);
        }
        finish();
    }

    public class SlidesAdapter extends FragmentPagerAdapter {
        /**
         * The four fragments are built once with the adapter, and getItem hands back these same
         * instances. FragmentPagerAdapter only asks for one when the fragment manager does not
         * already hold a fragment for that position.
         */
        private SlideFragment[] slides = new SlideFragment[]{
                SlideFragment.newInstance(R.drawable.one_head, R.string.intro_one_title, R.string.intro_one_desc, R.drawable.one_photo),
                SlideFragment.newInstance(R.drawable.two_head, R.string.intro_two_title, R.string.intro_two_desc, R.drawable.two_photo),
                SlideFragment.newInstance(R.drawable.three_head, R.string.intro_three_title, R.string.intro_three_desc, R.drawable.three_photo),
                SlideFragment.newInstance(R.drawable.four_head, R.string.intro_four_title, R.string.intro_four_desc, R.drawable.four_photo)
        };

        SlidesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return slides[position];
        }

        @Override
        public int getCount() {
            // Bounds both the last-page check in onPageSelected and the paging step of the next
            // button.
            return slides.length;
        }
    }
}
