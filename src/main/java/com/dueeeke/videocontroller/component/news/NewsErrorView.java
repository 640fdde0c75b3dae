package com.dueeeke.videocontroller.component.news;

import android.content.Context;

import com.dueeeke.videocontroller.component.ErrorView;

/**
 * Error screen of the news players: the player's error view, retry on a tap.
 */
public class NewsErrorView extends ErrorView {

    public NewsErrorView(Context context) {
        super(context);
    }
}
