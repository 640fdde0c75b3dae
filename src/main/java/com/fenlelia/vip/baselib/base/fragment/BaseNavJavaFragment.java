/*
 * Provides an abstract navigation fragment with a custom header (back button, title, right image
 * or text, share button), a divider and a content container. initViews binds the views, shows or
 * hides header parts through the overridable is* hooks, inflates the content layout and ends with
 * onViewsReady. initEvents shows the share button only when getShareText is non-empty. The title
 * field holds the last title passed to setTitleText, and getTitleText returns it by default.
 */
package com.fenlelia.vip.baselib.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import config.SkinConfig;
import app.config3.SkinManager;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StatusBarHelper2;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.DrawableRes2;

/**
 * 抽象导航页面 fragment
 */
public abstract class BaseNavJavaFragment extends BaseFragment {

    private ImageView backButton;
    private RelativeLayout rightContainer;
    private ImageView rightImage;
    private ImageView shareButton;
    private TextView rightText;
    private AppBarLayout appBarLayout;
    private ConstraintLayout headerLayout;
    private FrameLayout contentContainer;
    private View divider;
    private TextView titleView;
    private PlaceholderView placeholderView;
    /**
     * Read back by the default getTitleText, so a title set earlier is reapplied when the header
     * is set up.
     */
    private String title = "";
    /**
     * Taken from the fragment arguments in initViews; it decides between the right image and the
     * right text.
     */
    private boolean showRightImage = false;

    // ================= 生命周期方法 =================

    @Override
    protected void initEvents() {
        // TextUtils.isEmpty treats null and "" alike, so either hides the share button and leaves
        // no click listener.
        if (TextUtils.isEmpty(getShareText())) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtils.share(getShareText());
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m6g;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // 子类可重写实现具体逻辑
    }

    // ================= 可重写配置项 =================

    /**
     * 内容区域布局ID
     */
    protected int getContentLayoutId() {
        return 0;
    }

    /**
     * 返回按钮资源ID
     */
    protected int getBackIconRes() {
        // Applied to the back button only when isBackVisible is true.
        return DrawableIds.btn_u_return_n;
    }

    /**
     * 获取关联Activity
     */
    protected Activity getAttachedActivity() {
        return getActivity();
    }

    /**
     * 获取标题文本
     */
    protected String getTitleText() {
        // Unless overridden, returns whatever setTitleText stored last, "" at first.
        return title;
    }

    protected int getRightImageRes() {
        return DrawableRes2.mgz;
    }

    protected String getRightText() {
        return "";
    }

    protected String getShareText() {
        return "";
    }

    /**
     * 视图准备就绪回调
     */
    protected void onViewsReady() {
    }

    /**
     * 是否隐藏导航栏
     */
    protected boolean isNavHidden() {
        return false;
    }

    protected boolean isBackVisible() {
        return true;
    }

    protected boolean isCloseVisible() {
        return true;
    }

    protected boolean isRightVisible() {
        return true;
    }

    protected boolean isDividerVisible() {
        return true;
    }

    protected boolean isTitleVisible() {
        return true;
    }

    /**
     * 关闭按钮点击事件
     */
    protected void closePage() {
        // getActivity is null while detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 右侧按钮点击事件
     */
    protected void onRightClicked() {
    }

    // ================= 工具方法 =================

    /**
     * 设置标题文本
     */
    protected void setTitleText(final String title) {
        this.title = title;
        // This key is stored in the title field but never shown. Any other title reaches the view
        // through post, so the text changes on a later pass of the view's message queue, not
        // during this call.
        if (!"key_dynaic_web_title".equals(title)) {
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(title);
                }
            });
        }
    }

    /**
     * 设置导航栏可见性
     */
    protected void setAppBarVisible(boolean visible) {
        // Unlike the activity version, this leaves the divider alone.
        appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sets v's height to the status bar height, and only when the flag is true; it attaches
     * no click behaviour.
     */
    protected void applyClickEffect(View v, boolean viewStatusBarPadding) {
        if (viewStatusBarPadding) {
            StatusBarHelper2.setViewHeightToStatusBar(v);
        }
    }

    // ================= 框架初始化方法 =================
    public boolean isRightContainerVisible() {
        return true;
    }

    @Override
    protected void initViews() {
        // 视图绑定
        backButton = (ImageView) findView(IdRes2.ih);
        // These three may be null, yet later code calls them without a check when their sections
        // run.
        rightContainer = (RelativeLayout) findViewOrNull(IdRes2.iu);
        rightImage = (ImageView) findViewOrNull(IdRes2.ib);
        shareButton = (ImageView) findViewOrNull(IdRes2.iz);
        rightText = (TextView) findView(IdRes2.io);
        appBarLayout = (AppBarLayout) findView(IdRes2.pg);
        headerLayout = (ConstraintLayout) findView(IdRes2.ig);
        contentContainer = (FrameLayout) findView(IdRes2.pc);
        divider = findView(IdRes2.ic);
        titleView = (TextView) findView(IdRes2.ip);
        placeholderView = (PlaceholderView) findView(IdRes2.pj);
        // With a special skin, the top line view is always hidden.
        if (SkinConfig.getInstance().hasSpecialSkin()) {
            View topLine = findView(IdRes2.jc);
            topLine.setVisibility(View.GONE);
        }
        //设置topbar右侧容器显示
        if (isRightContainerVisible()) {
            rightContainer.setVisibility(View.VISIBLE);
        } else {
            rightContainer.setVisibility(View.GONE);
        }
        // 导航栏配置
        if (!isNavHidden()) {
            // Title visibility controls the whole app bar; when it is off, the title is not set at
            // all.
            setAppBarVisible(isTitleVisible());
            if (isTitleVisible()) {
                setTitleText(getTitleText());
            }

            if (isBackVisible()) {
                backButton.setImageResource(getBackIconRes());
                backButton.setOnClickListener(this::onBackClicked);
            }
            // When both hooks return true, as they do by default, this listener replaces the back
            // listener. Both end in closePage.
            if (isCloseVisible()) {
                backButton.setOnClickListener(this::onCloseClicked);
            }

            if (isRightVisible()) {
                // A missing key reads as false, so the text is shown. Without arguments, only the
                // text is set and both visibilities stay as in the layout.
                if (getArguments() != null){
                    showRightImage = getArguments().getBoolean("KEY_WEB_Show_Right_Image");
                    rightImage.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
                    rightText.setVisibility(showRightImage ? View.GONE : View.VISIBLE);
                    if (showRightImage){
                        rightImage.setImageResource(getRightImageRes());
                        // At night the right image is tinted with a translucent white.
                        if (SkinManager.getInstance().isNightMode()) {
                            rightImage.setImageTintList(ContextCompat.getColorStateList(rightImage.getContext(), ColorResources.color_99ffffff));
                        }
                    }else {
                        rightText.setText(getRightText());
                    }
                }else {
                    rightText.setText(getRightText());
                }
                rightContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightClicked();
                    }
                });
            }
        } else {
            // A hidden nav also hides the header layout, which the visible branch never touches.
            appBarLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
        // 内容区域初始化
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        // Zero inflates nothing, leaving the container empty after the clearing above.
        if (getContentLayoutId() != 0 && contentContainer != null) {
            LayoutInflater.from(contentContainer.getContext()).inflate(getContentLayoutId(), contentContainer);
        }
        if (divider != null) {
            if (isDividerVisible()) {
                divider.setVisibility(View.VISIBLE);
                // When visible, the divider view is sized to the status bar height.
                StatusBarHelper2.setViewHeightToStatusBar(divider);
            }else{
                divider.setVisibility(View.GONE);
            }

        }
        // Runs after the content layout is inflated, so subclasses can look up views inside it
        // here.
        onViewsReady();
    }
    @Override
    protected void onViewClicked(View view) {
    }
    // ================= 事件处理 =================
    /**
     * 返回按钮点击事件
     */
    private void onBackClicked(View v) {
        closePage();
    }

    private void onCloseClicked(View v) {
        closePage();
    }
}
