package com.fenlelia.vip.main;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes in a native library that a JVM host can't load. In its place the decoder answers
 * what it answers on a device for a resource that is no GIF (all the app's placeholders are PNGs): it can't be
 * opened, so GifImageView falls back to the plain drawable. robolectric.properties applies it to every run.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        throw new IOException("not a GIF");
    }
}
