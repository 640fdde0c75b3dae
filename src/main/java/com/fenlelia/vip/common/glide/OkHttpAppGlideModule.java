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

import u1.f_2;
import u1.g_2;
import u1.i_2;

/**
 * Glide module that adds an animated-image decoder and an OkHttp-backed loader for SecureUrl
 * models, and sizes the caches.
 */
public class OkHttpAppGlideModule extends e2.a_2 {



    @Override
    public void a(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        Logger.debugTagged("Glide", "registerComponents --start");

        //注册动图解码器
        registry.o("Animation",
                InputStream.class,
                AnimatedImage.class,
                new AnimatedImageDecoder(registry.g(), glide.e())
        );

        // If getting the client or building the factory throws, it is only logged. The animation
        // decoder above stays registered, but no SecureUrl loader is added.
        try {
            Logger.debugTagged("Glide", "client get");
            OkHttpClient client = ImageHttpClient.getClient();
            Logger.debugTagged("Glide", "client = " + client);
            GlideOkHttpUrlLoader.OkHttpUrlLoaderFactory loaderFactory =
                    new GlideOkHttpUrlLoader.OkHttpUrlLoaderFactory(client);
            Logger.debugTagged("Glide", "loaderFactory = " + loaderFactory);
            glide.j().s(SecureUrl.class, InputStream.class, loaderFactory);
        } catch (Exception e) {
            Logger.debugTagged("Glide", e.toString());
        }

        Logger.debugTagged("Glide", "registerComponents --end");
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(Context context, GlideBuilder builder) {
        // The later builder.d call below passes a value 1.2 times the calculator's d(). For
        // example, 100 MB becomes 120 MB. The double-to-int cast drops the fraction and clamps at
        // Integer.MAX_VALUE.
        i_2 calculator = new i_2.a_2(context)
                .b(2f)
                .a();
        //内存缓存大小
        builder.d(new g_2((int) (calculator.d())));
        // 设置自定义磁盘缓存大小，500Mb
        builder.c(new f_2(context,
                500 * 1024 * 1024));

        //内存缓存大小
        int memoryCacheSizeBytes = calculator.d();
        int bitmapPoolSizeBytes = calculator.b();

        //自定义缓存大小
        builder.d(new g_2((int) (1.2 * memoryCacheSizeBytes)));
        builder.b(new t1.j_2((int) (1.2 * bitmapPoolSizeBytes)));
    }
}
