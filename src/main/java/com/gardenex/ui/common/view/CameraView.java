package com.gardenex.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera view of camera_view; the app calls none of its members.
 */
public class CameraView extends View {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
