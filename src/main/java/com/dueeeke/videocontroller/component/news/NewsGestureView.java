package com.dueeeke.videocontroller.component.news;

import android.content.Context;

import com.dueeeke.videocontroller.component.GestureView;

/**
 * Slide feedback of the news players.
 */
public class NewsGestureView extends GestureView {

    public NewsGestureView(Context context) {
        super(context);
    }
}
