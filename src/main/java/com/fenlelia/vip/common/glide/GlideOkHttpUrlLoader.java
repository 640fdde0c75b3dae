/*
 * Plugs OkHttp into Glide for SecureUrl models. The nested factory holds one Call.Factory and
 * hands it to every loader it builds. Each loader wraps the requested model in a SecureUrlFetcher
 * that uses that same Call.Factory. Glide calls the factory's build to get a loader, then calls
 * handles and buildLoadData for each request.
 */
package com.fenlelia.vip.common.glide;

import androidx.annotation.NonNull;

import app.image.SecureUrl;
import image.SecureUrlFetcher;
import app.log.Logger;

import java.io.InputStream;

import okhttp3.Call;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide 的 OkHttp Url 加载器.
 */
public class GlideOkHttpUrlLoader implements ModelLoader<SecureUrl, InputStream> {

    /**
     * Shared by every fetcher this loader creates; it is passed along unchanged.
     */
    private final Call.Factory callFactory;

    public GlideOkHttpUrlLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
        Logger.debugTagged("Glide", "MyOkHttpUrlLoader");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull SecureUrl model,
                                                      int width,
                                                      int height,
                                                      @NonNull Options options) {
        Logger.debugTagged("Glide", "buildLoadData");
        // The model is passed as LoadData's source key, so Glide's caching relies on the
        // SecureUrl's own key equality.
        return new ModelLoader.LoadData<>(model, new SecureUrlFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull SecureUrl model) {
        // Accepts every SecureUrl, so no model is left for a later loader of the same type.
        return true;
    }


    /**
     * Factory for {@link GlideOkHttpUrlLoader}s.
     */
    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<SecureUrl, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpUrlLoaderFactory(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @NonNull
        @Override
        public ModelLoader<SecureUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            Logger.debugTagged("Glide", "build");
            // Each build call makes a new loader, but all of them share the factory's one
            // callFactory.
            return new GlideOkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
