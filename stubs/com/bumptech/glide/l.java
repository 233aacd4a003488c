/** Stand-in for Glide's RequestManager under its shrunk name: a(Class) as, f() asBitmap, g() asDrawable, a(..)/b(..) load, a(RequestOptions) setRequestOptions. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@SuppressWarnings("unchecked")
public class l extends RequestManager {
    protected final e_2 a;
    protected final Context b;

    public l(e_2 glide, h lifecycle, m treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        a = glide;
        b = context;
    }

    @Override
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return a(resourceClass);
    }

    public <R> k<R> a(Class<R> resourceClass) {
        return new k<>(a, this, resourceClass, b);
    }

    public k<Bitmap> f() {
        return (k<Bitmap>) asBitmap();
    }

    public k<Drawable> g() {
        return (k<Drawable>) asDrawable();
    }

    public k<Drawable> a(String string) {
        return (k<Drawable>) load(string);
    }

    public k<Drawable> a(File file) {
        return (k<Drawable>) load(file);
    }

    public k<Drawable> a(Integer resourceId) {
        return (k<Drawable>) load(resourceId);
    }

    public k<Drawable> a(Object model) {
        return (k<Drawable>) load(model);
    }

    public k<Drawable> b(Object model) {
        return a(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        a((com.bumptech.glide.f.e_2) new com.bumptech.glide.f.e_2().apply(toSet));
    }

    protected void a(com.bumptech.glide.f.e_2 requestOptions) {
        super.setRequestOptions(requestOptions);
    }
}
