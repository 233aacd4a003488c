/*
 * Builds one intro slide. newInstance packs a header image, a title, a description and a
 * description image resource id into the fragment arguments. onCreate reads them back into fields,
 * and onCreateView fills the layout from those fields along with two images that every slide
 * shares.
 */
package com.gardenex.ui.intro;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FragmentSlideBinding;
import com.gardenex.utils.Log;

public class SlideFragment extends Fragment {
    private FragmentSlideBinding binding;
    private @DrawableRes int imageHeaderRes;
    private @StringRes int titleRes;
    private @StringRes int descRes;
    private @DrawableRes int imageDescRes;

    /**
     * Passing the ids as arguments rather than setting fields keeps them when the system recreates
     * the fragment, because arguments are restored with it.
     */
    public static SlideFragment newInstance(@DrawableRes int imageHeaderRes,
                                            @StringRes int titleRes,
                                            @StringRes int descRes,
                                            @DrawableRes int imageDescRes) {
        Bundle args = new Bundle();
        args.putInt("imageHeader", imageHeaderRes);
        args.putInt("title", titleRes);
        args.putInt("desc", descRes);
        args.putInt("imageDesc", imageDescRes);

        SlideFragment fragment = new SlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing key falls back to 0; with no arguments at all, the fields keep their default
        // of 0.
        if (args != null){
            imageHeaderRes = args.getInt("imageHeader", 0);
            titleRes = args.getInt("title", 0);
            descRes = args.getInt("desc", 0);
            imageDescRes = args.getInt("imageDesc", 0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("onCreateView slide");

        binding = FragmentSlideBinding.inflate(inflater, container, false);

        // These two drawables are the same on every slide; only the header, the description image,
        // the title and the description vary.
        ImageLoader.with(this).load(R.drawable.photoapp).into(binding.imagePhoto);
        ImageLoader.with(this).load(R.drawable.photo_card).into(binding.imageCard);

        ImageLoader.with(this).load(imageHeaderRes).into(binding.header);
        ImageLoader.with(this).load(imageDescRes).into(binding.imageDesc);

        // This setText overload takes a string resource id, not literal text.
        binding.textTitle.setText(titleRes);
        binding.textDesc.setText(descRes);

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
