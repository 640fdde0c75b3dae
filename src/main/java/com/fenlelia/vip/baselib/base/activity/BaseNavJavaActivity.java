/*
 * Builds a standard navigation page around a toolbar, a divider and a content area, all driven by
 * protected hooks that subclasses override. The final findViews method binds the views from a
 * fixed layout and colours the status and navigation bars by night mode. Unless isNavHidden is
 * true, it then sets up the toolbar and fills the content area with either a layout or a fragment.
 * afterInit runs last in every case, so a subclass sees the bound views there. When the nav is
 * hidden, neither the toolbar nor the content area is set up.
 */
package com.fenlelia.vip.baselib.base.activity;

import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseActivity;

import app.config3.SkinManager;

import resources.AttrIds;
import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.DrawableRes2;
import app.resources2.StyleRes;

/**
 * 标准导航页=>Java
 */
public class BaseNavJavaActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private View dividerView;
    private FrameLayout contentContainer;
    /**
     * Public and assigned only inside findViews from createFragment; it stays null when a content
     * layout is used or createFragment returns null.
     */
    public Fragment fragment;
    private AppBarLayout appBarLayout;
    private PlaceholderView placeholderView;

    // ================= 生命周期方法 =================

    @CallSuper
    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        // The page layout must contain every id bound in findViews, because each is cast and used
        // without a null check except the toolbar.
        return LayoutRes2.m6j;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    // ================= 可重写配置项 =================

    /**
     * 内容区域布局ID（为0时使用Fragment）
     */
    protected int getContentLayoutId() {
        // Zero selects the fragment path; any other value is inflated into the content container,
        // and createFragment is then never called.
        return 0;
    }

    /**
     * 创建内容Fragment（仅在getContentLayoutId为0时使用）
     */
    protected Fragment createFragment() {
        return null;
    }

    /**
     * 获取菜单资源ID
     */
    protected int getMenuResId() {
        // Zero means no menu is inflated and no menu listener is installed.
        return 0;
    }

    /**
     * 获取初始标题文本
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * 初始化完成后的回调
     */
    protected void afterInit() {
    }

    /**
     * 是否为主工具栏模式
     */
    protected boolean isMainToolbar() {
        return false;
    }

    /**
     * 是否隐藏导航栏
     */
    protected boolean isNavHidden() {
        return false;
    }

    /**
     * 是否显示返回按钮
     */
    protected boolean isNavigationIconShown() {
        return true;
    }

    /**
     * 是否显示工具栏
     */
    protected boolean isToolbarVisible() {
        return true;
    }

    /**
     * 导航返回事件处理
     */
    protected void onNavigationBack() {
        // Reached from the toolbar navigation icon through onNavigationClicked, so overriding this
        // changes what the back icon does.
        finish();
    }

    // ================= 工具方法 =================

    /**
     * 设置标题文本
     */
    protected void setTitleText(String title) {
        // Works only after findViews has bound titleView.
        titleView.setText(title);
    }

    /**
     * 设置导航栏可见性
     */
    protected void setNavVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space; the divider always
        // follows the app bar.
        int visibility = visible ? View.VISIBLE : View.GONE;
        appBarLayout.setVisibility(visibility);
        dividerView.setVisibility(visibility);
    }

    // ================= 框架初始化方法 =================

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected final void findViews() {
        // 视图绑定
        dividerView = findView(IdRes2.r);
        titleView = (TextView) findView(IdRes2.gc);
        contentContainer = (FrameLayout) findView(IdRes2.po);
        toolbar = (Toolbar) findView(IdRes2.ia);
        appBarLayout = (AppBarLayout) findView(IdRes2.pz);
        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        // The window's root content view is used only to paint the night background.
        View contentView = findView(android.R.id.content);
        boolean isDark = SkinManager.getInstance().isNightMode();
        if (isDark) {
            // Night: light status-bar icons over a transparent status bar, and the same dark
            // colour for the navigation bar and the page background.
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(ColorResources.transparent).navigationBarColor(ColorResources.color_181920).init();
            contentView.setBackgroundColor(ContextCompat.getColor(this, ColorResources.color_181920));
        } else {
            // Day: dark status-bar icons, a white navigation bar with dark icons, and
            // fitsSystemWindows off, so content can draw under the transparent status bar.
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(ColorResources.transparent).navigationBarColor(ColorResources.white).navigationBarDarkIcon(true).init();
        }
        // 导航栏配置
        if (!isNavHidden()) {
            // A hidden toolbar collapses the app bar and divider, but the content area below is
            // still set up.
            setNavVisible(isToolbarVisible());

            if (isToolbarVisible()) {
                setTitleText(getTitleText());
                // Main-toolbar pages get their own title style and never show the back icon.
                int titleStyle = isMainToolbar() ? StyleRes.ToolbarMainTextAppearance : StyleRes.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), titleStyle);
                if (isNavigationIconShown() && !isMainToolbar() && toolbar != null) {
                    // toolbarForeground is a theme attribute, not a colour: the icon takes the colour
                    // that the theme names there, and stays untinted where the theme names none.
                    TypedValue foreground = new TypedValue();
                    boolean tinted = toolbar.getContext().getTheme().resolveAttribute(AttrIds.toolbarForeground, foreground, true) && foreground.resourceId != 0;
                    toolbar.setNavigationIcon(DensityUtils.getTintedDrawable(tinted ? toolbar.getContext() : null, DrawableRes2.mn1, foreground.resourceId));
                    // Clicks end in onNavigationBack(), which closes the page unless a subclass
                    // overrides it.
                    toolbar.setNavigationOnClickListener(this::onNavigationClicked);
                }
                if (getMenuResId() != 0) {
                    toolbar.inflateMenu(getMenuResId());
                    // Reports every item click as not handled.
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return false;
                        }
                    });
                }
            }
            // 内容容器配置
            if (contentContainer.getChildCount() > 0) {
                // Clearing first keeps a repeated findViews from stacking content.
                contentContainer.removeAllViews();
            }
            if (getContentLayoutId() == 0) {
                fragment = createFragment();
                if (fragment != null) {
                    // Intent extras become the fragment's arguments when it has none, or are
                    // merged in when it has some. With putAll, an extra replaces an argument of
                    // the same key: arguments {id=1} plus extras {id=2, from=a} give {id=2,
                    // from=a}.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                        fragment.getArguments().putAll(getIntent().getExtras());
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // replace swaps out any fragment already held in the content container.
                    transaction.replace(IdRes2.po, fragment);
                    transaction.commit();
                }
            } else {
                // Passing the container as root attaches the inflated views to it directly.
                getLayoutInflater().inflate(getContentLayoutId(), contentContainer);
            }
        }
        // Runs whether or not the nav is hidden.
        afterInit();
    }

    // ================= 事件处理 =================

    private void onNavigationClicked(View view) {
        onNavigationBack();
    }
}
