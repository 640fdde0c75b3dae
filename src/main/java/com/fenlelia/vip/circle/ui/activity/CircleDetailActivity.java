/*
 * Shows one circle's detail page. The circle id arrives as the "circle_id" extra, and
 * initViewModel starts loading both the circle and a freeze-status flag. A successful circle load
 * fills the collapsing header and creates a single CircleDetailFragment in the ViewPager. The
 * activity and its fragment talk only through LiveEventBus keys: sort changes go out on
 * KEY_COMMUNITY_CIRCLE_SORT, a reselected sort tab on KEY_CIRCLE_TAB_SELECT_EVENT, and app bar
 * state on KEY_CIRCLE_ACTIVITY_APP_BAR_STATE. findViews must have assigned the views before
 * initData runs, because initData registers listeners on them without null checks.
 */
package com.fenlelia.vip.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import app.common.TouchFeedback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;
import com.fenlelia.vip.circle.model.entity.CircleSortBean;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty1.ui.community.view.AMA;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.circle.api.CircleRepository;

import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import appbar.AppBarStateListener;

import app.callback2.CommunityRepository;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈 子 - 详 情
 */
public class CircleDetailActivity extends BaseActivity {

    // about views
    private ImageView backgroundImage;//背景图
    private ImageView coverImage;//圈子头像
    private TextView circleNameText;//圈子名称
    private TextView introText;//圈子简介
    private ImageView actionButton;//发帖按钮
    private LinearLayout headerLayout;//顶部
    private LinearLayout headerContainer;//顶部头部
    private LinearLayout sortLayout;//排序view
    private Selector sortSelector;
    private TextView sortLabel;
    private TextView titleText;

    //Toolbar
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private CommonTitleBar titleBar;

    // other fields
    private ArrayList<Fragment> fragments;
    /**
     * Sent as the recommend status in every CircleSortBean: "0" when the first selector item is
     * chosen, "1" for any other item.
     */
    private String recommendStatus;//推荐状态
    /**
     * Sort value sent with each CircleSortBean: "1" while sortLayout is unselected and the default
     * label shows, "0" while it is selected.
     */
    private String sort;//排序
    /**
     * Starts as an empty bean so circleBean.id can be read for sort events before the load
     * returns; the loaded bean replaces it on success.
     */
    private CircleHotItemBean circleBean;
    /**
     * Holds the result of fetchFreezeStatus. When true, onJoinClick refuses posting with a toast;
     * it stays false if the fetch fails or has not answered yet.
     */
    private boolean joined;

    /**
     * Opens the page for circleId, stored under "circle_id", the same key initViewModel reads
     * back.
     */
    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    /**
     * Defaults match the initial UI: selector item 0 gives recommendStatus "0", and the unselected
     * sort layout gives sort "1".
     */
    public CircleDetailActivity() {
        circleBean = new CircleHotItemBean();
        recommendStatus = "0";
        sort = "1";
        fragments = new ArrayList<>();
        joined = false;
    }

    @Override
    protected void initData() {
        findViewById(IdRes2.back_button).setOnClickListener(this::onBackClick);
        titleBar.setListener(this::onTitleAction);
        sortLayout.setOnClickListener(this::onSortClick);
        sortSelector.setOnItemClickListener(this::onSortSelected);
        // Tapping the selector item that is already chosen does not change sorting; it posts the
        // index so that the visible fragment scrolls to the top and refreshes.
        sortSelector.setOnItemReClickListener(CircleDetailActivity::postTabSelect);
        actionButton.setOnClickListener(this::onJoinClick);
        TouchFeedback.INSTANCE.enableTouchShock(actionButton);

        // Captured once here and reapplied to the toolbar on every offset change in
        // onOffsetChanged.
        CollapsingToolbarLayout.LayoutParams toolbarParams =
                (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();

        // about appBarLayout
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onOffsetChanged(toolbarParams, appBarLayout, verticalOffset));
        // Drives the pinned toolbar from the collapse state, showing it only when the bar is fully
        // collapsed. Only EXPANDED and COLLAPSED are posted to the fragment, which enables load
        // more only for EXPANDED. Any other state hides the toolbar, sets status bar mode 1 and
        // returns without posting, so the fragment keeps its last setting.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout,
                                       State state) {
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);
                    return;
                }
                titleBar.setStatusBarMode(state == State.COLLAPSED ? 0 : 1);
                LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE",
                        State.class).post(state);
            }
        });

        // setSupportActionBar Toolbar
        setSupportActionBar(toolbar);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_circle_detail;
    }

    @Override
    protected void initViewModel() {
        // A missing extra yields -1, which is passed to the repository unchanged; initData is then
        // called here, after both load requests have been started.
        if (getIntent() != null) {
            long circleId = getIntent().getLongExtra(
                    "circle_id", -1L);
            loadCircle(circleId);
        }
        initData();
    }

    private void loadCircle(long circleId) {
        CircleRepository repository = new CircleRepository();
        // On success the bean is stored before bindCircleInfo and setupViewPager run, since both
        // read circleBean, so the fragment starts with the loaded circle id. On failure only a
        // toast appears and no pager is created.
        repository.fetchHotCircleItem(circleId,
                new OwnerResultCallback<CircleHotItemBean>(this) {
                    @Override
                    public void onSuccess(CircleHotItemBean data) {
                        circleBean = data;
                        bindCircleInfo();
                        setupViewPager();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showLongToast(errorMsg);
                    }
                });
        // Runs independently of the circle request; a failure is ignored and leaves joined false.
        new CommunityRepository().fetchFreezeStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                joined = data;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    protected void findViews() {
        sortSelector = findViewById(IdRes2.sort_selector);
        sortLabel = findViewById(IdRes2.sort_label);
        sortLayout = findViewById(IdRes2.sort_layout);
        // Item 0 is all posts and item 1 recommended, matching onSortSelected's
        // index-to-recommendStatus mapping; item 0 is preselected to agree with the default "0".
        List<String> sorts = new ArrayList<>();
        sorts.add(getString(StringRes2.circle_tab_all));
        sorts.add(getString(StringRes2.circle_tab_recommend));
        sortSelector.setItems(sorts);
        sortSelector.setSelectItemNoAction(0);
        sortLabel.setText(getString(StringRes2.sort_label_default));
        titleText = findViewById(IdRes2.title_text);
        headerLayout = findViewById(IdRes2.header_layout);
        headerContainer = findViewById(IdRes2.header_container);

        // headerContainer must already be found, because addHeaderView adds the inflated header
        // into it and takes actionButton from that header.
        bindViews();

        addHeaderView();

        /**Toolbar**/
        appBarLayout = findViewById(IdRes2.app_bar_layout);
        collapsingToolbar = findViewById(IdRes2.collapsing_toolbar);
        toolbar = findViewById(IdRes2.toolbar);

        TouchFeedback.INSTANCE.enableTouchShock(sortSelector);
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * ViewPager组件的实例化
     */
    private void setupViewPager() {
        // Creates one page whose sort bean is built from the current circle id, recommendStatus
        // and sort. Later changes reach that page through the sort event rather than through a new
        // fragment. The offscreen limit equals the fragment count, which is 1 here.
        ViewPager mHotMainViewPager = findViewById(IdRes2.circle_view_pager);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        fragments.add(CircleDetailFragment.newInstance(
                new CircleSortBean(circleBean.id, recommendStatus, sort)));
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(
                getSupportFragmentManager(), fragments, titles);
        mHotMainViewPager.setAdapter(pagerAdapter);
        mHotMainViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 最顶部头部布局
     */
    private void addHeaderView() {
        // Inflated without a parent and then added to headerContainer; actionButton lives in this
        // header, not in the activity layout.
        View headerView = LayoutInflater.from(this).inflate(
                LayoutRes2.circle_detail_header, null);

        actionButton = headerView.findViewById(IdRes2.action_button);
        headerContainer.addView(headerView);

    }

    /**
     * 绑定圈子数据
     */
    private void bindCircleInfo() {
        ImageLoader.displayWithPlaceholder(this, circleBean.backgroundMap,
                backgroundImage, DrawableRes2.circle_bg_placeholder);
        // The cover always shows a placeholder drawable; circleBean.icon is only passed on to the
        // posting screen.
        coverImage.setImageResource(DrawableRes2.ic_placeholder_match_event);//Logo
        circleNameText.setText(circleBean.circleName);//圈子名称
        titleText.setText(circleBean.circleName);//圈子名称
        titleText.getPaint().setFakeBoldText(true);
        introText.setText(circleBean.circleBriefIntroduction);//圈子简介
        // The action button becomes visible only after circle data has been bound.
        actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定view
     */
    private void bindViews() {
        backgroundImage = findViewById(IdRes2.background_image);//背景
        titleBar = findViewById(IdRes2.title_bar);//标题
        coverImage = findViewById(IdRes2.cover_image);//Logo
        circleNameText = findViewById(IdRes2.circle_name_text);
        introText = findViewById(IdRes2.intro_text);//简介
    }

    private void onTitleAction(View v, int itemPosition, String title) {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSortClick(View v) {
        // Each tap toggles the selected state, and selected maps to sort "0" while unselected maps
        // back to "1". For example, the first tap from the default gives "0" and the selected
        // label.
        sortLayout.setSelected(!sortLayout.isSelected());
        boolean isSelected = sortLayout.isSelected();
        if (isSelected) {
            sort = "0";
        } else {
            sort = "1";
        }
        updateSortLabel();
    }

    private void onSortSelected(int index) {
        // Index 0 gives "0" and any other index gives "1"; the sort value itself is kept.
        this.recommendStatus = index == 0 ? "0" : "1";
        updateSortLabel();
    }

    /**
     * 排序刷新
     */
    private void updateSortLabel() {
        // Updates the label, then broadcasts the full current state (circle id, recommendStatus,
        // sort) so the fragment copies it and reloads. Before the circle load succeeds, the id is
        // the one from the empty default bean.
        sortLabel.setText(("1".equals(sort) ? getString(StringRes2.sort_label_default) :
                getString(StringRes2.sort_label_selected)));
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT",
                CircleSortBean.class).post(new CircleSortBean(circleBean.id,
                recommendStatus, sort));
    }

    private static void postTabSelect(int index) {
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT",
                Integer.class).post(index);
    }

    /**
     * 未登录时跳转登录，否则跳转发帖界面
     */
    private void onJoinClick(View view) {
        // A user who is not logged in goes to login. A logged-in user opens the posting screen
        // with this circle's id, name and icon, unless joined is true, in which case a denial
        // toast appears.
        if (UserManager.getUserInfo() == null) {
            LoginHelper.toLogin(CircleDetailActivity.this);
        } else {
            if (!joined) {
                //跳转发帖
                AMA.start(this, circleBean.id, circleBean.circleName,
                        circleBean.icon);
            } else {
                showLongToast(getString(StringRes2.circle_post_denied));
            }
        }

    }

    /**
     * Toolbar偏移标题折叠
     */
    private void onOffsetChanged(CollapsingToolbarLayout.LayoutParams toolbarParams,
                                 AppBarLayout appBarLayout, int verticalOffset) {
        // Runs on every app bar offset change: it keeps the collapsing title as a single space and
        // reapplies the toolbar params captured in initData.
        int minOffset = -headerLayout.getHeight() / 2;
        collapsingToolbar.setTitle(" ");
        toolbar.setLayoutParams(toolbarParams);
    }
}
