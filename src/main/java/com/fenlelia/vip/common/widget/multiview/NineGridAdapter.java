/*
 * Holds the context, the image list and an optional tap listener, which a grid view reads back
 * through the getters. The list is stored as given, so later changes the caller makes show through
 * getImages. The listener stays null until setListener is called.
 */
package com.fenlelia.vip.common.widget.multiview;

import android.content.Context;

import java.util.List;

import app.clicklisten.FaceClickListener;

/**
 * The pictures a NineGridView shows, and who hears a tap on one of them.
 */
public class NineGridAdapter {
    private final Context context;
    private final List<NineGridImageInfo> images;
    private FaceClickListener listener;

    public NineGridAdapter(Context context, List<NineGridImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    public Context getContext() {
        return context;
    }

    public List<NineGridImageInfo> getImages() {
        return images;
    }

    public void setListener(FaceClickListener listener) {
        this.listener = listener;
    }

    public FaceClickListener getListener() {
        return listener;
    }
}
