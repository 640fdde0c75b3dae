/*
 * Restyles the library's classic load-more footer: each constructor lets ClassicsFooter build its
 * views first, then applyFooterStyle overwrites text sizes, padding, finish duration, the pull,
 * release and loading texts, and the arrow icon and tint, and in night mode the title colour. The
 * two public setters let callers change the no-more-data text and its colour afterwards.
 */
package com.fenlelia.vip.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.config3.SkinManager;

import app.resources2.DrawableIds;

import constants.AppConstants;

/**
 * 自定义 smartrefresh-layout footer
 */

public class CustomClassicsFooter extends ClassicsFooter {

    public CustomClassicsFooter(Context context) {
        super(context);
        applyFooterStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFooterStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFooterStyle();
    }

    private void applyFooterStyle() {
        setTextSizeTitle(14.0F);
        setDrawableSize(20.0F);
        mFinishDuration = 150;
        mPaddingTop = DensityUtils.dp2px(16);
        mPaddingBottom = DensityUtils.dp2px(16);

        mTextPulling = AppConstants.FOOTER_PULL_UP_TEXT;
        mTextRelease = AppConstants.RELEASE_TEXT;
        mTextLoading = AppConstants.LOADING_TEXT;
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));

        mArrowView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_load_more_arrow));
        // Runs after setTextSizeTitle(14.0F), so 12 is the size left on mTitleText when
        // construction ends.
        mTitleText.setTextSize(12);

        // Outside night mode the title keeps the colour ClassicsFooter gave it.
        if (SkinManager.getInstance().isNightMode())
            mTitleText.setTextColor(Color.parseColor("#66FFFFFF"));
    }

    /**
     * Keeps the string in mTextNothing and also shows it right away.
     */
    public void setTextNothing(String string) {
        mTextNothing = string;
        mTitleText.setText(string);
    }

    /**
     * Only recolours the title view; the colour is not kept in a field.
     */
    public void setTextNothingColor(int color) {
        mTitleText.setTextColor(color);
    }

}
