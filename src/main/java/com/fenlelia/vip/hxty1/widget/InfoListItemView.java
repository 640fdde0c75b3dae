/*
 * Renders one information list entry: user header, title, image grid and a function row with
 * comment, like and share counts. The constructors inflate and look up the children, and setData
 * stores the item while bindData pushes its parts into them, rebuilding the grid adapter on each
 * call. Click listeners are wrapped and passed down to the children. The face listener is read at
 * bind time, so setOnFaceClickListener must come before setData for the grid to get it.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

import lifecycle.BannerLifecycle;

import app.clicklisten.FaceClickListener;
import app.clicklisten.ViewClickCallback;
import app.clicklisten.ViewClickListener;

import appres.AppColors;
import appres.AppDrawables;
import appres.AppIds;
import appres.AppLayouts;
import appres.AppStyles;

import constants.AppConstants;

import skin.ColorUtils;

/**
 * 信息列表展示单体View
 */
public class InfoListItemView extends LinearLayout implements BannerLifecycle {

    private InformationItemData info;
    private UserInfoView userInfoView;
    private TextView titleView;

    private NineGridView imageGridView;
    private NineGridAdapter imageGridAdapter;

    private InfoFunctionView functionView;


    private SingleImageView singleImageView;
    /**
     * Passed to each new grid adapter in bindData; changing it later does not reach an adapter
     * already built.
     */
    private FaceClickListener faceClickListener;

    private View dividerView;

    public InfoListItemView(Context context) {
        this(context, null);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(InformationItemData info) {
        this.info = info;
        bindData();
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceClickListener = listener;
    }

    /**
     * 设置功能点击监听
     */
    public void setOnFunctionClickListener(final ViewClickListener listener) {

        // The same listener receives taps from the function row's sections and from the divider,
        // each passed the tapped view; a null listener turns those taps into no-ops.
        if (functionView != null) {
            functionView.setOnClickListeners(v -> {
                if (null != listener) {
                    listener.onClick(v);
                }
            });
        }
        if (dividerView != null) {
            dividerView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onClick(v);
                }
            });
        }
    }

    public void setUserClickListener(final ViewClickCallback callback) {
        if (userInfoView != null) {

            userInfoView.setOnClickListeners(v -> {
                if (callback != null) {
                    callback.onClick(v);
                }
            });
        }

    }

    /**
     * 数据绑定视图
     */
    private void bindData() {
        // A null item leaves all child views unchanged.
        if (null != info) {
            UserInfoData userInfoData = info.userInfoData;
            // 用户信息绑定
            userInfoView.setData(userInfoData);
            // 功能性绑定
            functionView.setData(info.toInfoFunctionItemData());

            if (info.showUser) {
                userInfoView.setVisibility(View.VISIBLE);
            } else {
                userInfoView.setVisibility(View.GONE);
            }

            // Pinned items get a styled tag before the title; others show the plain title, with
            // null turned into empty text.
            if (info.isTop) {
                setTopTitle(titleView, info.title);
            } else {
                titleView.setText(safeText(info.title));
            }
            // Gray items use a muted skin color and others the normal title color; both follow the
            // current skin.
            if (info.gray) {
                ColorUtils.setSkinTextColor(titleView, AppStyles.skin_text_9BA7BD_66ffffff, AppColors.color_BFA6A6);
            } else {
                ColorUtils.setSkinTextColor(titleView, AppStyles.skin_20242D_ccFFFFFF, AppColors.color_301313);
            }

            // The grid is always shown and the single-image view always hidden here; each bind
            // makes a fresh adapter over info.newsImgs.
            imageGridView.setVisibility(View.VISIBLE);
            singleImageView.setVisibility(View.GONE);
            imageGridAdapter = new NineGridAdapter(getContext(), info.newsImgs);
            imageGridAdapter.setListener(faceClickListener);
            imageGridView.setAdapter(imageGridAdapter);
        }

    }


    /**
     * Returns an empty string for null or empty input.
     */
    private String safeText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    // 初始化视图
    private void initView() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attached directly to this layout, so view is this view itself and the lookups search the
        // inflated children.
        View view = inflater.inflate(AppLayouts.view_info_list_item, this);

        dividerView = view.findViewById(AppIds.divider);

        userInfoView = (UserInfoView) view.findViewById(AppIds.user_info);
        //内容块
        titleView = (TextView) view.findViewById(AppIds.title);

        //图片展示
        imageGridView = (NineGridView) view.findViewById(AppIds.image_grid);
        functionView = (InfoFunctionView) view.findViewById(AppIds.function_view);

        singleImageView = (SingleImageView) view.findViewById(AppIds.single_image);
    }
    private void setTopTitle(TextView txtTitle, String title) {
        if (txtTitle == null) return;
        if (title == null) title = "";

        // getTextSize is in pixels and the tag is drawn 8 pixels smaller, e.g. 42 px text gives a
        // 34 px tag.
        int textHeight = (int) txtTitle.getTextSize();
        String tip = AppConstants.TOP_LABEL;
        // The label and title are joined by a full-width space, and the tag span covers characters
        // 0 to 2, the slot where TOP_LABEL sits.
        SpannableString ss = new SpannableString(tip + "　" + title);
        ss.setSpan(new TopTagSpan(
                textHeight - 8,
                ColorUtils.getColor(getContext(), AppColors.color_skin_txt_top),
                ColorUtils.getDrawable(getContext(), AppDrawables.top_tag)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitle.setText(ss);
    }

    /**
     * Nothing is held that needs freeing, so this lifecycle hook is empty.
     */
    @Override
    public void release() {
    }
}
