/*
 * Plugs the app into Glide's startup. Glide loads the module by this class name, excludes no other
 * module classes, and takes a WalkerLoaderFactory from it, so every request manager Glide builds
 * comes from that factory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import unnamed.WalkerLoaderFactory;

/**
 * The app's Glide module, as Glide's annotation processor would generate it: Glide finds it by this
 * class name and takes its request manager factory, so every RequestManager (Glide.with ...) is a
 * TypedRequestManager whose builders are TypedRequestBuilders.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The context goes unused; the constructor takes it only because Glide creates the module by
     * reflection with a Context argument.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set: no other module class is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new WalkerLoaderFactory();
    }
}
