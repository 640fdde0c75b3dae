package com.fenlelia.vip.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Color;

/** One button of a row's swipe menu: its size, colours and text. */
public class SwipeMenuItem {
    private final Context context;
    private int width;
    private int height;
    private int backgroundColor = Color.GRAY;
    private int textColor = Color.WHITE;
    private String text = "";

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.width = (int) (72 * context.getResources().getDisplayMetrics().density);
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }
}
