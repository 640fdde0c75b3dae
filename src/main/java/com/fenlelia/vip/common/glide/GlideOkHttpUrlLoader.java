package com.fenlelia.vip.common.glide;

import androidx.annotation.NonNull;

import app.image.SecureUrl;
import image.SecureUrlFetcher;
import app.log.Logger;

import java.io.InputStream;

import okhttp3.Call;

import q1.i_2;

import w1.n_2;
import w1.o_2;
import w1.r_2;

/**
 * Glide 的 OkHttp Url 加载器.
 */
public class GlideOkHttpUrlLoader implements n_2<SecureUrl, InputStream> {

    /**
     * Every loader built by the factory shares this same call factory.
     */
    private final Call.Factory callFactory;

    public GlideOkHttpUrlLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
        Logger.debugTagged("Glide", "MyOkHttpUrlLoader");
    }

    @Override
    public n_2.a_2<InputStream> a(@NonNull SecureUrl model,
                                                      int width,
                                                      int height,
                                                      @NonNull i_2 options) {
        Logger.debugTagged("Glide", "buildLoadData");
        // Each load gets a new SecureUrlFetcher for this model. Width, height and options are
        // ignored.
        return new n_2.a_2<>(model, new SecureUrlFetcher(callFactory, model));
    }

    @Override
    public boolean b(@NonNull SecureUrl model) {
        // Accepts every SecureUrl, so this loader handles all of them.
        return true;
    }


    /**
     * Factory for {@link GlideOkHttpUrlLoader}s.
     */
    public static class OkHttpUrlLoaderFactory implements o_2<SecureUrl, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpUrlLoaderFactory(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @NonNull
        @Override
        public n_2<SecureUrl, InputStream> a(r_2 multiFactory) {
            Logger.debugTagged("Glide", "build");
            // Returns a new loader on each call. multiFactory is not used.
            return new GlideOkHttpUrlLoader(callFactory);
        }

        /**
         * Nothing to release here: the call factory is not closed and stays with whoever passed it
         * in.
         */
        @Override
        public void b() {
            // Do nothing.
        }
    }
}
