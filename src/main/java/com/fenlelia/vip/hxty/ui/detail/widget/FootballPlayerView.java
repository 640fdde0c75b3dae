/*
 * Builds a player badge from the football player layout, which supplies an image, a divider, name
 * and number texts and two side containers. Each constructor passes down to the three-argument
 * one, so the layout is inflated once per instance. The side containers are emptied right after
 * the views are looked up.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballPlayerView extends LinearLayout {


    private AppCompatImageView playerImage;
    private View divider;
    private TextView nameText;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private TextView numberText;

    LinearLayout.LayoutParams itemParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    List<ImageView> leftIcons = new ArrayList<>(), rightIcons = new ArrayList<>();

    public FootballPlayerView(Context context) {
        this(context, null);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's views as its own children, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_football_player, this);
        playerImage = findViewById(IdRes2.iv_player);
        divider = findViewById(IdRes2.v_divider);
        nameText = findViewById(IdRes2.tv_name);
        leftContainer = findViewById(IdRes2.ll_left);
        rightContainer = findViewById(IdRes2.ll_right);
        numberText = findViewById(IdRes2.tv_number);

        // Drops any children the layout declares inside the two side containers, so both start
        // empty and hold only views added to them later.
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
    }
}
