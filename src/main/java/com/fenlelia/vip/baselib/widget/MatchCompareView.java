/*
 * Compares two sides' scores with a centre label, two side texts and two bars whose widths split
 * barWidth in proportion to the scores. The constructor reads sport_type (default 1) and inflates
 * the layout. setData keeps the info, fills the texts, picks bar backgrounds and text colours by
 * which side leads, and sizes the bars. refresh, from BannerLifecycle, re-runs setData with the
 * info it kept.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skinsupport.BannerLifecycle;

import app.util.ScreenUtils;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.Styleable;

import skin.ColorUtils;

/**
 * 比赛双方数据对比 view
 */
public class MatchCompareView extends LinearLayout implements BannerLifecycle {

    private TextView leftText;

    private TextView rightText;

    private TextView centerText;

    private TextView leftBar;

    private TextView rightBar;

    /**
     * The last info passed to setData, which refresh binds again.
     */
    private MatchScoreInfo data;

    // 体育类型
    private int sportType;

    /**
     * The widest either bar can be: half the screen width minus dp_26 in pixels, computed once in
     * initView. On a 1080 px screen that is 540 minus dp_26.
     */
    private int barWidth;

    public MatchCompareView(Context context) {
        this(context, null);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, Styleable.MatchCompareView, defStyleAttr, 0);

        sportType = ta.getInteger(Styleable.MatchCompareView_sport_type, 1);

        ta.recycle();

        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views to this layout, so the lookups
        // below find them.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.mco, this);
        leftText = findViewById(IdRes2.wm);
        rightText = findViewById(IdRes2.wy);
        centerText = findViewById(IdRes2.n);
        leftBar = findViewById(IdRes2.w2);
        rightBar = findViewById(IdRes2.ws);

        barWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - (int)ResourceUtils.getDimension(DimenRes.dp_26);
    }

    @Override
    public void refresh() {
        // 用已有数据重新绑定
        if (data != null && centerText != null) {
            setData(data);
        }
    }

    public void setData(MatchScoreInfo data) {
        this.data = data;
        centerText.setText(data.centerText);
        leftText.setText(data.leftText);
        rightText.setText(data.rightText);

        int leftScore = data.leftScore;
        int rightScore = data.rightScore;
        // Scores are added as a float so the divisions are fractional. Scores 3 and 1 give weights
        // 0.75 and 0.25.
        float totalScore = leftScore + rightScore;
        float leftWeight = leftScore * 1.0F / totalScore;
        float rightWeight = rightScore * 1.0F / totalScore;

        // On a tie both bars use mfe and mff. The leading side keeps its mfe or mff background,
        // while the trailing side switches to mft or mfx.
        if (leftWeight == rightWeight) {
            leftBar.setBackgroundResource(DrawableIds.mfe);
            rightBar.setBackgroundResource(DrawableIds.mff);
        } else if (leftWeight > rightWeight) {
            leftBar.setBackgroundResource(DrawableIds.mfe);
            rightBar.setBackgroundResource(DrawableIds.mft);
        } else {
            leftBar.setBackgroundResource(DrawableIds.mfx);
            rightBar.setBackgroundResource(DrawableIds.mff);
        }

        // The trailing side's text gets color_956A6A. The leading side gets color_301313, and both
        // sides get color_301313 on a tie.
        if (leftWeight > rightWeight) {
            rightText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_956A6A));
            leftText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
        } else if (leftWeight < rightWeight) {
            leftText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_956A6A));
            rightText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
        } else {
            leftText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
            rightText.setTextColor(ColorUtils.getColor(getContext(), ColorResources.color_301313));
        }

        // With weights 0.75 and 0.25 and a barWidth of 462, the bars become 346 and 115 px,
        // because the int cast drops the fractions.
        leftBar.setWidth((int) (leftWeight * barWidth));
        rightBar.setWidth((int) (rightWeight * barWidth));
    }

    /**
     * Plain holder filled in by the caller; setData reads all five fields.
     */
    public static class MatchScoreInfo {
        public String centerText;

        public int leftScore;

        public int rightScore;

        public String leftText;

        public String rightText;

    }
}
