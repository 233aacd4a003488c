/**
 * Stand-in for the module Glide's annotation processor makes for an app: Glide builds the app's
 * GlideRequests through it, and loads a Storage reference (load(storageReference)) from its bytes.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.signature.ObjectKey;
import com.gardenex.GlideRequests;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) ->
                new GlideRequests(glide, lifecycle, treeNode, context);
    }

    /**
     * Registers the Storage loader itself, whereas the module Glide generates passes this call on
     * to the app's own AppGlideModule.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(StorageReference.class, InputStream.class, new ModelLoaderFactory<StorageReference, InputStream>() {
            @Override
            public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
                return new StorageLoader();
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static class StorageLoader implements ModelLoader<StorageReference, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
            return new LoadData<>(new ObjectKey(reference), new DataFetcher<InputStream>() {
                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    Task<byte[]> bytes = reference.getBytes(Long.MAX_VALUE);
                    if (bytes.getException() != null) callback.onLoadFailed(bytes.getException());
                    else callback.onDataReady(new ByteArrayInputStream(bytes.getResult()));
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public DataSource getDataSource() {
                    return DataSource.REMOTE;
                }
            });
        }

        @Override
        public boolean handles(StorageReference reference) {
            return true;
        }
    }
}
