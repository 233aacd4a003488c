/*
 * Shows one image full screen. The activity drops the title bar, sets the fullscreen window flag,
 * inflates its layout through data binding and loads the image named by the "url" intent extra
 * into the preview view.
 */
package com.gardenex.ui.listTrips;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.ImagePreviewBinding;
import com.gardenex.utils.ViewUtils;

public class ImageActivity extends Activity {
    ImagePreviewBinding binding;
    private Bundle extras;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before any content is set, so this call stays ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        extras = getIntent().getExtras();
        // Without extras nothing is loaded and the preview stays empty. The same grey colour is
        // used as the placeholder while loading and as the error image.
        if (extras != null) {
            imageUrl = extras.getString("url");
            ImageLoader.with(getApplicationContext())
                    .load(ViewUtils.getFileRef(imageUrl))
                    .placeholder(R.color.grey_400)
                    .error(R.color.grey_400)
                    .into(binding.preview);
        }
    }
}
