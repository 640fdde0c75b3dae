/*
 * Builds one video list row. The constructor inflates the layout and caches its child views;
 * setData rebinds the user header, title, function bar and player cover image; applySkin, from
 * BannerLifecycle, recolours the title when the skin changes. The prepare view and player
 * container are exposed through getters so other code can reach them for playback, and getItemData
 * returns the last bound item. The title's layout params are captured once at inflation and then
 * changed on every bind.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.hxty1.data.InformationItemData;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import appres.IdRes2;
import appres.LayoutRes2;
import app.resources2.StyleRes;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import constants.AppConstants;
import app.util.ImageLoader;
import lifecycle.BannerLifecycle;
import skin.ColorUtils;

public class InfoVideoListItemView extends LinearLayout implements BannerLifecycle {
    private UserInfoView userInfoView;
    private InfoFunctionView functionView;
    private TextView titleView;
    private NewsPrepareView newsPrepareView;
    private FrameLayout playerContainer;
    private InformationItemData itemData;
    private LinearLayout.LayoutParams titleLayoutParams;

    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The cast to LinearLayout.LayoutParams only holds while the title's parent in the inflated
     * layout is a LinearLayout; with any other parent type it throws ClassCastException.
     */
    private void initViews() {
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.info_video_list_item, this);
        userInfoView = root.findViewById(IdRes2.user_info_view);
        titleView = root.findViewById(IdRes2.title_text);
        titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        playerContainer = root.findViewById(IdRes2.player_container);
        newsPrepareView = root.findViewById(IdRes2.news_prepare_view);
        functionView = root.findViewById(IdRes2.function_view);
    }

    private void bindData() {
        if (itemData == null) return;

        // The title's top margin follows the header: the dp_10 dimension when the header is shown,
        // dp_5 when it is gone. Header data is only set when the header will be visible.
        if (itemData.showUser) {
            userInfoView.setData(itemData.userInfoData);
            userInfoView.setVisibility(VISIBLE);
            titleLayoutParams.topMargin = (int) getResources().getDimension(DimenRes.dp_10);
        } else {
            userInfoView.setVisibility(GONE);
            titleLayoutParams.topMargin = (int) getResources().getDimension(DimenRes.dp_5);
        }
        // Passing the changed params back through setLayoutParams requests a new layout; changing
        // topMargin alone does not.
        titleView.setLayoutParams(titleLayoutParams);

        functionView.setData(itemData.toInfoFunctionItemData());
        if (itemData.isTop) {
            setTitleWithPrefix(titleView, itemData.title);
        } else {
            // The title is passed through unchanged; TextView shows a null text as empty.
            titleView.setText(itemData.title);
        }

        if (itemData.gray) {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorResources.skin_959db0_66ffffff);
        } else {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_505B71_ccffffff, ColorResources.skin_505B71_ccffffff);
        }

        // The cover is loaded two ways. setThumbURL with the load callback sends any thumbnail
        // load that NewsPrepareView asks for through ImageLoader, and the direct display call
        // fills the thumb image right away from the same URL.
        ImageView thumbImg = newsPrepareView.findViewById(IdRes2.thumb);
        //给播放器配置封面
        newsPrepareView.setThumbURL(itemData.imgUrl);
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String thumbUrl) {
                ImageLoader.displayHorizontalIcon(getContext(), thumbUrl, thumb);
            }
        });
        ImageLoader.displayHorizontalIcon(getContext(), itemData.imgUrl, thumbImg);
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public void setData(InformationItemData data) {
        this.itemData = data;

        bindData();
    }

    public void setUserClickListener(final ViewClickCallback clickCallback) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> notifyUserClick(clickCallback, v));
        }
    }

    private static void notifyUserClick(ViewClickCallback clickCallback, View v) {
        if (clickCallback != null) {
            clickCallback.onClick(v);
        }
    }

    /**
     * 功能按钮区域点击回调
     */
    public void setOnFunctionClickListener(final ViewClickListener clickListener) {
        if (functionView != null) {
            functionView.setOnClickListeners(v -> notifyFunctionClick(clickListener, v));
        }
    }

    private static void notifyFunctionClick(ViewClickListener clickListener, View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Returns null until setData has been called.
     */
    public InformationItemData getItemData() {
        return itemData;
    }

    /**
     * Uses the same prefix layout as the other item views, but also gives the span the skin's
     * top-tag colour so the tag follows the theme. A 42.0 px title size yields 34 for the tag.
     */
    private void setTitleWithPrefix(TextView tv, String text) {
        if (tv == null) return;
        if (text == null)   text = "";

        final int size = (int) tv.getTextSize();
        SpannableString ss = new SpannableString(AppConstants.TOP_PREFIX + "　" + text);
        ss.setSpan(new TopTagSpan(size - 8, ColorUtils.getSkinColor(getContext(), ColorResources.color_skin_txt_top)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
    }

    /**
     * Recolours the title only when both the view and an item exist. Gray items get a fixed ARGB
     * colour and other items the current skin's title colour. The colour is set directly here,
     * while bindData goes through setTextSkin.
     */
    @Override
    public void applySkin() {
        if (null != titleView) {
            if (null != itemData) {
                final int color = itemData.gray ? 0xFFAAAAAA : ColorUtils.getSkinColor(getContext(), ColorResources.skin_comm_title_text_color_ccffffff);
                titleView.setTextColor(color);
            }
        }
    }
}
