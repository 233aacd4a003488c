package com.gardenex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Screen sizes and the photo handling of the avatar editor.
 */
public class BitmapUtils {

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static DisplayMetrics getDisplaySize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Reads the file scaled down by sampleSize in each direction, e.g. 4 gives a quarter of the
     * width and height.
     */
    public static Bitmap resizeBitmap(File file, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * In bytes.
     */
    public static int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /**
     * As PNG.
     */
    public static byte[] convertToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
