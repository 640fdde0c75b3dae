/*
 * Inflates a follow button: a root LinearLayout holding a SelectorTextView and an icon that is
 * hidden at start. The layout's selected state is copied to the text view. updateTheme selects the
 * root and text for any theme other than 1 and sets the text's selected and unselected strings
 * from AppConstants. setTextTheme stores the theme, sets a fixed icon and background, and applies
 * the current selected state again.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import constants.AppConstants;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class FollowLayout extends LinearLayout {

    private LinearLayout rootLayout;
    private SelectorTextView textView;
    ImageView icon;

    private int theme = 1;

    public FollowLayout(Context context) {
        super(context);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_follow,this,true);
        rootLayout = findViewById(IdRes2.ll_follow_root);
        icon = findViewById(IdRes2.iv_follow_icon);
        textView = findViewById(IdRes2.tv_follow_text);
        // Hidden here; setTextTheme later sets the icon's image but never its visibility.
        icon.setVisibility(View.GONE);
        // Must come after the lookups above, since it touches icon, rootLayout and textView.
        setTextTheme(theme);
    }

    private void setTextViewTheme(boolean selected){
        textView.setSelected(selected);
    }

    /**
     * Theme 1 leaves the root and text unselected. Theme 3 sets SELECTED_TEXT_THEME_3 as the
     * selected text, and every other theme sets SELECTED_TEXT. This layout's own selected state is
     * not changed.
     */
    public void updateTheme(int theme) {
        setTextViewTheme(theme != 1);
        rootLayout.setSelected(theme != 1);
        textView.setSelectedText(theme == 3 ? AppConstants.SELECTED_TEXT_THEME_3 : AppConstants.SELECTED_TEXT);
        textView.setUnSelectedText(AppConstants.UNSELECTED_TEXT);
        textView.setSelected(theme != 1);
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
     * The theme argument is stored, but the icon and background set here are the same for every
     * theme.
     */
    public void setTextTheme(int theme) {
        this.theme = theme;
        icon.setImageResource(DrawableIds.ic_follow);
        rootLayout.setBackgroundResource(DrawableIds.bg_news_follow_theme_white);
        setSelected(isSelected());
    }

}
