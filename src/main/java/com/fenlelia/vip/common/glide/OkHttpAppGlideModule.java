/*
 * Configures Glide for the whole app. registerComponents adds an animated-image decoder and the
 * SecureUrl OkHttp loader ahead of Glide's defaults. applyOptions sizes the memory cache, bitmap
 * pool and disk cache. Glide runs this module when it initializes, and manifest-declared modules
 * are ignored.
 */
package com.fenlelia.vip.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import animation.AnimatedImage;
import animation.AnimatedImageDecoder;
import image.ImageHttpClient;
import app.image.SecureUrl;
import app.log.Logger;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public class OkHttpAppGlideModule extends AppGlideModule {



    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        Logger.debugTagged("Glide", "registerComponents --start");

        //注册动图解码器
        registry.prepend("Animation",
                InputStream.class,
                AnimatedImage.class,
                new AnimatedImageDecoder(registry.getImageHeaderParsers(), glide.getArrayPool())
        );

        // The loader setup is wrapped so that a failure getting the client or building the factory
        // is only logged. In that case Glide initialization goes on with the decoder above but
        // without the SecureUrl loader.
        try {
            Logger.debugTagged("Glide", "client get");
            OkHttpClient client = ImageHttpClient.getClient();
            Logger.debugTagged("Glide", "client = " + client);
            GlideOkHttpUrlLoader.OkHttpUrlLoaderFactory loaderFactory =
                    new GlideOkHttpUrlLoader.OkHttpUrlLoaderFactory(client);
            Logger.debugTagged("Glide", "loaderFactory = " + loaderFactory);
            // prepend places this factory before any loader already registered for SecureUrl to
            // InputStream, so it is tried first.
            glide.getRegistry().prepend(SecureUrl.class, InputStream.class, loaderFactory);
        } catch (Exception e) {
            Logger.debugTagged("Glide", e.toString());
        }

        Logger.debugTagged("Glide", "registerComponents --end");
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older GlideModule entries, so
        // only this module's settings apply.
        return false;
    }

    /**
     * setMemoryCacheScreens(2f) bases the calculated memory cache on two screens' worth of
     * full-screen bitmaps. The disk cache sits in the app's internal cache directory and is capped
     * at 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The later setMemoryCache call below passes 1.2 times the calculator's memory cache size. For
        // example, 100 MB becomes 120 MB. The double-to-int cast drops the fraction and clamps at
        // Integer.MAX_VALUE.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2f)
                .build();
        //内存缓存大小
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // 设置自定义磁盘缓存大小，500Mb
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                500 * 1024 * 1024));

        //内存缓存大小
        int memoryCacheSizeBytes = calculator.getMemoryCacheSize();
        // The bitmap pool gets the same 1.2 scaling below as the memory cache. For example, a
        // calculated pool of 40 MB becomes 48 MB.
        int bitmapPoolSizeBytes = calculator.getBitmapPoolSize();

        //自定义缓存大小
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * memoryCacheSizeBytes)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * bitmapPoolSizeBytes)));
    }
}
