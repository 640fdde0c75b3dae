/*
 * Builds one list row for an information item: the constructor inflates the layout and caches its
 * child views, and each setData call rebinds the user header, function bar, title and a nine-image
 * grid from the given InformationItemData. Click listeners are wrapped, so a null callback is
 * ignored when the click happens instead of being rejected when it is registered. The face
 * listener is only read during binding, so setOnFaceClickListener must be called before setData
 * for the grid adapter to receive it.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.widget.multiview.NineGridAdapter;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.data.UserInfoData;

import app.resources2.ColorResources;
import appres.IdRes2;
import appres.LayoutRes2;
import app.resources2.StyleRes;
import app.clicklisten.FaceClickListener;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;
import constants.AppConstants;
import skin.ColorUtils;

public class InfoListZoneItemView extends LinearLayout {

    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView nineGridView;
    private NineGridAdapter gridAdapter;
    private View footerView;
    private InfoFunctionView functionView;
    private FaceClickListener faceClickListener;

    private SingleImageView singleImageView;

    private InformationItemData itemData;

    public InfoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * removeAllViews clears any existing children before the layout is inflated with this as its
     * parent, so the id lookups below only find views inside this row.
     */
    private void initViews() {
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.info_list_zone_item, this);

        footerView = root.findViewById(IdRes2.footer_view);
        userInfoView = root.findViewById(IdRes2.user_info_view);
        titleView = root.findViewById(IdRes2.title_text);
        nineGridView = root.findViewById(IdRes2.nine_grid_view);
        functionView = root.findViewById(IdRes2.function_view);
        singleImageView = root.findViewById(IdRes2.single_image_view);
    }

    /**
     * Maps both null and "" to "", so the title TextView never receives null.
     */
    private String nonNullText(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Does nothing until setData has supplied an item. Each branch below sets both outcomes, so a
     * reused row shows no visibility or colour left over from a previous item.
     */
    private void bindData() {
        if (itemData == null) return;

        UserInfoData userData = itemData.userInfoData;

        // The user header is filled even when showUser is false and the header is hidden.
        userInfoView.setData(userData);
        functionView.setData(itemData.toInfoFunctionItemData());

        if (itemData.showUser) {
            userInfoView.setVisibility(VISIBLE);
        } else {
            userInfoView.setVisibility(GONE);
        }

        // Pinned items get the tagged prefix title; setTitleWithPrefix maps a null title to ""
        // itself.
        if (itemData.isTop) {
            setTitleWithPrefix(titleView, itemData.title);
        } else {
            titleView.setText(nonNullText(itemData.title));
        }

        if (itemData.gray) {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_9BA7BD_66ffffff, ColorResources.skin_959db0_66ffffff);
        } else {
            ColorUtils.setTextSkin(titleView, StyleRes.skin_text_505B71_ccffffff, ColorResources.skin_505B71_ccffffff);
        }

        // This row always shows the grid and hides the single-image view, whatever the image
        // count. A new adapter is built on every bind, so the grid uses whichever face listener is
        // set at this moment.
        nineGridView.setVisibility(View.VISIBLE);
        singleImageView.setVisibility(View.GONE);
        gridAdapter = new NineGridAdapter(getContext(), itemData.newsImgs);
        gridAdapter.setListener(faceClickListener);
        nineGridView.setAdapter(gridAdapter);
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

        // Footer clicks go to the same listener as the function buttons; the listener can tell
        // them apart by the View it receives.
        if (footerView != null) {
            footerView.setOnClickListener(v -> notifyFooterClick(clickListener, v));
        }
    }

    private static void notifyFunctionClick(ViewClickListener clickListener, View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    private static void notifyFooterClick(ViewClickListener clickListener, View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        faceClickListener = listener;
    }

    /**
     * Joins the prefix, a full-width space and the title, then applies TopTagSpan to characters 0
     * to 2 (end exclusive) with the view's text size minus 8: a 42.0 px text size gives 34.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
     */
    private void setTitleWithPrefix(TextView tv, String text) {
        if (tv == null) return;
        if (text == null)   text = "";

        final int size = (int) tv.getTextSize();
        SpannableString ss = new SpannableString(AppConstants.TOP_PREFIX + "　" + text);
        ss.setSpan(new TopTagSpan(size - 8), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
    }
}
