/*
 * Test screen that shows the standard toolbar, then logs the reported and decoded bitmap sizes for
 * several inSampleSize values.
 */
package com.gardenex.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;

import com.gardenex.R;
import com.gardenex.utils.Log;

public class TestImageActivity extends CollapsingToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image);

        AppCompatImageView imageView = (AppCompatImageView)  findViewById(R.id.imageTest);

        // Called after setContentView, because the toolbar set-up looks up views in this layout.
        showToolbar("Фотографии");

        BitmapFactory.Options optionsMeasure = new BitmapFactory.Options();
        optionsMeasure.inJustDecodeBounds = false;
        BitmapFactory.decodeFile("", optionsMeasure);
        Log.w("orig img size " + optionsMeasure.outWidth + "x" + optionsMeasure.outHeight);

        // i doubles from 2, so sizes 2, 4, 8 and 16 are tried; 32 ends the loop.
        for (int i = 2; i < 20; i = i*2) {
            optionsMeasure.inSampleSize = i;
            Log.w("inSampleSize: " + optionsMeasure.inSampleSize);
            Bitmap imageBitmap = BitmapFactory.decodeFile("", optionsMeasure);
            Log.w("img size " + optionsMeasure.outWidth + "x" + optionsMeasure.outHeight);

            // decodeFile returns null when nothing can be decoded, so only a real bitmap is
            // measured and recycled.
            if (imageBitmap != null) {
                Log.w("real img size " + imageBitmap.getWidth() + "x" + imageBitmap.getHeight() + " byte count " + imageBitmap.getByteCount());
                imageBitmap.recycle();
            }
        }
    }
}
