/*
 * Shows the comment, like and share counts of one InfoFunctionItemData in an inflated row and
 * reports taps on those three sections to one outside listener. The constructors inflate and wire
 * the views, and setData stores the item and binds it. Taps on the comment, like and share layouts
 * reach onClick, which forwards the tapped section view to the listener given to
 * setOnClickListeners.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.fenlelia.vip.hxty1.data.InfoFunctionItemData;

import skin.ColorUtils;

import appres.AppColors;
import appres.AppIds;
import appres.AppLayouts;
import appres.AppStyles;

import constants.AppConstants;

/**
 * 功能布局
 */
public class InfoFunctionView extends SkinCompatLinearLayout implements View.OnClickListener {
    private InfoFunctionItemData data;

    private TextView titleView;
    private ImageView iconView;

    private TextView commentCountView;
    private RelativeLayout commentLayout;

    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private TextView likeCountView;

    private RelativeLayout shareLayout;
    private ImageView shareIcon;
    private TextView shareCountView;

    /**
     * Kept apart from the view's own OnClickListener, so setting it does not make the whole row
     * clickable.
     */
    private OnClickListener clickListener;

    public InfoFunctionView(Context context) {
        super(context);
        initView();
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setData(InfoFunctionItemData data) {
        this.data = data;
        bindData();
    }

    public void setOnClickListeners(@Nullable OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * 数据绑定视图
     */
    private void bindData() {
        // A null item leaves the views showing whatever they showed before.
        if (null != this.data) {
            //评论数量
            int commentCount = data.commentCount;
            // Counts of 99 or more get a fixed highlight color; lower counts use the skin-aware
            // color so they follow the current theme.
            if (commentCount >= 99) {
                commentCountView.setTextColor(getContext().getResources().getColor(AppColors.color_ef4d4d));

            } else {
                ColorUtils.setSkinTextColor(commentCountView, AppStyles.skin_text_9BA7BD_66ffffff, AppColors.color_956A6A);
            }
            // Zero or negative counts show "~" in place of a number.
            commentCountView.setText(commentCount > 0 ? String.valueOf(commentCount) : "~");

            int likeCount = data.likeCount;
            boolean isLike = data.isLike;
            // Selected state on the icon and the count text follows isLike, so their state-based
            // drawables and colors switch between liked and not liked.
            likeIcon.setSelected(isLike);
            likeCountView.setSelected(isLike);
            // Like and share counts fall back to their text labels when zero or below.
            likeCountView.setText(likeCount > 0 ? String.valueOf(likeCount) : AppConstants.LIKE_LABEL);

            int shareCount = data.shareCount;
            shareCountView.setText(shareCount > 0 ? String.valueOf(shareCount) : AppConstants.SHARE_LABEL);

        }
    }


    // 初始化视图
    private void initView() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(AppLayouts.view_info_function, this);

        titleView = (TextView) findViewById(AppIds.function_title);
        iconView = (ImageView) findViewById(AppIds.function_icon);

        commentCountView = (TextView) findViewById(AppIds.comment_count);
        commentLayout = (RelativeLayout) findViewById(AppIds.comment_layout);

        likeLayout = (LinearLayout) findViewById(AppIds.like_layout);
        likeIcon = (ImageView) findViewById(AppIds.like_icon);
        likeCountView = (TextView) findViewById(AppIds.like_count);
        // The tags chain the like layout to its icon and the icon to its count text, so a click
        // handler given the like layout can reach both views to update them.
        likeLayout.setTag(likeIcon);
        likeIcon.setTag(likeCountView);

        shareLayout = (RelativeLayout) findViewById(AppIds.share_layout);
        shareIcon = (ImageView) findViewById(AppIds.share_icon);
        shareCountView = (TextView) findViewById(AppIds.share_count);

        // Only these three sections are wired; each tap hands the tapped section view to onClick.
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }


    public void hideShareLayout() {
        if (null != shareLayout) {
            shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Taps that arrive before a listener is set are dropped.
        if (null != clickListener) {
            clickListener.onClick(v);
        }
    }
}
