package com.dueeeke.videocontroller.component.news;

import android.content.Context;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * Title bar of the players in news lists.
 */
public class NewsListTitleView extends TitleView {

    public NewsListTitleView(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }
}
