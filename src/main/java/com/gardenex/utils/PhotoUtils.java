/*
 * Asks the MediaStore for only the file-path column of external images, sorted by date added,
 * newest first, and wraps each path in a PhotoItem; a null cursor gives an empty list.
 */
package com.gardenex.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.gardenex.photo.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures, newest first, as gallery tiles.
 */
public class PhotoUtils {
    public static List<PhotoItem> getAllPhotos(Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return photos;
        }
        while (cursor.moveToNext()) {
            // Column 0 is the DATA path, the only column in the projection.
            photos.add(new PhotoItem(cursor.getString(0)));
        }
        cursor.close();
        return photos;
    }
}
