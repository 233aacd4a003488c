/** Stand-in for the module Glide's annotation processor makes for an app: Glide builds the app's GlideRequests through it. */
package com.bumptech.glide;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.gardenex.GlideRequests;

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
                new GlideRequests(new e_2(glide), new h(lifecycle), new m(treeNode), context);
    }
}
