/*
 * Inflates a follow button whose root gets a fixed white background and whose SelectorTextView
 * follows this layout's selected state. The icon is looked up but keeps the visibility and image
 * the layout gives it.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class FollowLayout1 extends LinearLayout {

    private LinearLayout rootLayout;
    private SelectorTextView textView;

    ImageView icon;

    private int theme = 1;

    public FollowLayout1(Context context) {
        super(context);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_follow1,this,true);
        rootLayout = findViewById(IdRes2.ll_follow_root);
        icon = findViewById(IdRes2.iv_follow_icon);
        textView = findViewById(IdRes2.tv_follow_text);
        // Must come after the lookups above, since setTextTheme and setSelected touch rootLayout
        // and textView.
        setTextTheme(theme);
    }

    private void setTextViewTheme(boolean selected){
        textView.setSelected(selected);
    }

    public void setRootViewBg(int id){
        rootLayout.setBackgroundResource(id);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextViewTheme(selected);
        textView.setSelected(selected);
    }

    /**
     * The theme is stored, but the background does not depend on it. Passing isSelected() again
     * pushes the current state to the text view.
     */
    public void setTextTheme(int theme) {
        this.theme = theme;
        rootLayout.setBackgroundResource(DrawableIds.bg_news_follow_theme_white1);
        setSelected(isSelected());
    }

}
