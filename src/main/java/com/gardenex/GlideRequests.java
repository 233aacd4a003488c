package com.gardenex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

import java.io.File;

/**
 * Subclass of l whose overrides narrow return types to GlideRequest, so callers get the app's
 * typed builder without casting.
 */
public class GlideRequests extends l {

    public GlideRequests(@NonNull com.bumptech.glide.e_2 glide, @NonNull h requestTracker, @NonNull m treeNode, @NonNull Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asClass(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed request is built here from the inherited a and b plus this instance.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@NonNull Class resourceClass) {
        // Routing the untyped override through asClass means the base class also gets a
        // GlideRequest back.
        return asClass(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> f() {
        // The cast succeeds only if the base result is a GlideRequest; any other k throws
        // ClassCastException here.
        return (GlideRequest<Bitmap>) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> g() {
        return (GlideRequest<Drawable>) super.g();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable String str) {
        return (GlideRequest<Drawable>) super.a(str);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable File file) {
        return (GlideRequest<Drawable>) super.a(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @Override
    protected void a(@NonNull com.bumptech.glide.f.e_2 requestOptions) {
        // Options already of the app type pass through unchanged, with no extra merge.
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            // Options of another type are first merged into the app's own options type.
            super.a(new GlideOptions().apply(requestOptions));
        }
    }
}
