package com.gardenex;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;

/**
 * The app's typed request builder: every request GlideRequests starts is one of these.
 */
public class GlideRequest<TranscodeType> extends k<TranscodeType> {

    GlideRequest(@NonNull e_2 glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
