/** Stand-in for Glide's RequestBuilder under its shrunk name: a(ImageView) into, b(float) thumbnail, c() centerCrop, b(int) placeholder, a(int) error. */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

@SuppressWarnings("unchecked")
public class k<T> extends RequestBuilder<T> {
    protected k(e_2 glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide.glide, requestManager, transcodeClass, context);
    }

    public ViewTarget<ImageView, T> a(ImageView view) {
        return into(view);
    }

    public k<T> b(float sizeMultiplier) {
        return (k<T>) thumbnail(sizeMultiplier);
    }

    public k<T> c() {
        return (k<T>) centerCrop();
    }

    public k<T> b(int resourceId) {
        return (k<T>) placeholder(resourceId);
    }

    public k<T> a(int resourceId) {
        return (k<T>) error(resourceId);
    }
}
