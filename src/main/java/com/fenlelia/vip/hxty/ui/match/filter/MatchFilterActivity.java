/*
 * Drives the match filter screen: start() packs type, status, date and tip into an Intent, and
 * findViews() reads them back, binds views and builds one or two filter pages in a ViewPager
 * according to filterType and feature flags. Pages report selection counts on the
 * "KEY_MATCH_FILTER" channel; the observer accepts only events from the page at currentPage and
 * updates the counter text and bottom buttons. Reset, select-all and confirm act on that same
 * page; confirm saves a toast label, has the page post its filter config and closes the screen.
 * currentPage is written only by onPageSelected.
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import app.event.MatchFilterCountEvent;

import app.resources2.ColorResources;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.config3.SkinManager;

import app.log.Logger;

import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import filterutil.MatchFilterUtils;

import java.util.ArrayList;

import statusbar.StatusBarUtils2;

/**
 * 赛事筛选器主 Activity。
 * 管理筛选 Tab 切换及结果确认。
 */
public class MatchFilterActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    private View statusBarView;
    private ImageView backButton;
    private TextView resetButton, selectAllButton, selectedCountText;
    private TextView confirmButton;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;

    // 当前选中的页码
    private int currentPage = 0;

    // ViewPager 的 Fragment 列表
    private ArrayList<Fragment> fragments = new ArrayList<>();

    // 筛选类型
    private int filterType = 1;
    // 赛事状态
    private int matchStatus = 0;
    // 筛选条件 ID
    private int filterId = 0;
    // 当前日期
    private String date = DateUtils2.getCurrentDate();
    // 是否已全选
    private boolean isFull = true;
    private String toastTip = "";

    /** 监听 Fragment 发来的选择数量更新事件。
     *  同时更新确认按钮的启用状态、全部重置按钮和全选按钮的文字颜色。 */
    private Observer<MatchFilterCountEvent> selectionObserver = new Observer<MatchFilterCountEvent>() {
        @Override
        public void onChanged(MatchFilterCountEvent event) {
            // 当前页不存在时直接忽略
            Fragment fragment = fragments.get(currentPage);
            if (fragment == null) {
                return;
            }
            // 事件来源 Fragment 与当前页不匹配时忽略
            if (fragment.hashCode() != event.getSourceHashCode()) {
                return;
            }
            // filterId 不一致时忽略
            if (getCurrentFilterId() != event.getFilterId()) {
                return;
            }
            // 统一刷新确认/重置/全选按钮状态
            updateButtons(event.getSelectedCount(), event.getSelectedCount() + event.getRemainingCount());

            // 已选中的数量
            int itemCount = event.getSelectedCount();
            // 总数
            int totalCount = event.getSelectedCount() + event.getRemainingCount();

            SpannableStringBuilder spanText = new SpannableStringBuilder();
            spanText.append("已选");
            spanText.append(String.valueOf(itemCount));
            // "已选" is two characters, so the span runs from index 2 over the count only; the
            // "/total场" appended afterwards falls outside it under SPAN_EXCLUSIVE_EXCLUSIVE.
            // Example: 3 selected and 7 remaining gives "已选3/10场" with just "3" in the theme
            // color.
            spanText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(activityContext, ColorRes2.color_theme_color)), 2, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.append("/").append(String.valueOf(totalCount)).append("场");
            // itemCount == totalCount 即为全选状态
            isFull = itemCount == totalCount;
            Logger.debug("已选 = " + itemCount + ">>>>>isFull=" + isFull);
            selectedCountText.setText(spanText);

            // 根据已选/未选数量设置重置与全选按钮的文字颜色
            if (event.getSelectedCount() == 0 && event.getRemainingCount() == 0) {
                resetButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_101217_FFFFFF));
                selectAllButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_101217_FFFFFF));
            } else {
                if (event.getRemainingCount() == 0) {
                    selectAllButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.color_theme_color));
                    resetButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_101217_FFFFFF));
                } else {
                    if (event.getSelectedCount() == 0) {
                        selectAllButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_101217_FFFFFF));
                        resetButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.color_theme_color));
                    } else {
                        selectAllButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.color_theme_color));
                        resetButton.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.color_theme_color));
                    }
                }
            }

        }
    };

    /** 返回当前 Fragment 的 filterId */
    private int getCurrentFilterId() {
        // Throws ClassCastException if the current page does not extend BaseMatchFilterFragment;
        // onViewClick and onPageSelected make the same cast.
        BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentPage);
        return fragment.getFilterId();
    }

    /** 根据选中/总数刷新按钮启用状态。
     *  确认按钮：至少选中一项时启用。
     *  全部重置与全选：总数大于 0 时启用。 */
    private void updateButtons(int selectedCount, int totalCount) {
        confirmButton.setEnabled(selectedCount > 0);

        resetButton.setEnabled(totalCount > 0);
        resetButton.setTextColor(ColorUtils.getColor(getActivityContext(), totalCount <= 0 ? ColorRes2.skin_101217_FFFFFF : ColorRes2.color_theme_color));

        selectAllButton.setEnabled(totalCount > 0);
        selectAllButton.setTextColor(ColorUtils.getColor(getActivityContext(), totalCount <= 0 ? ColorRes2.skin_101217_FFFFFF : ColorRes2.color_theme_color));
    }

    /** 返回按钮点击回调，关闭页面 */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 启动赛事筛选页面。
     *
     * @param activity  来源 Activity
     * @param filterType 筛选类型（经 normalizeType 后写入 Intent）
     * @param status    赛事状态
     * @param date      日期（为空时使用当前日期）
     * @param toastTip  提示文本
     */
    public static void start(Activity activity, int filterType, int status, String date, String toastTip) {
        // The extra keys must match those read in findViews(). The date falls back to today when
        // empty and is trimmed otherwise; toastTip must be non-null because trim() is called on it
        // directly. No "filterId" extra is written, so findViews() reads its default of 0.
        Intent intent = new Intent(activity, MatchFilterActivity.class);
        intent.putExtra("filterType", MatchFilterUtils.normalizeType(filterType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? DateUtils2.getCurrentDate() : date.trim());
        intent.putExtra("KEY_TOAST_TIP", toastTip.trim());
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The three buttons share one listener and are told apart by view id in onViewClick().
        resetButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Keeps currentPage in step with the pager; the first page needs no callback because
        // currentPage already starts at 0.
        viewPager.addOnPageChangeListener(this);

        backButton.setOnClickListener(this::onBackClick);

        TouchFeedback.INSTANCE.enableTouchShock(confirmButton);
    }

    @Override
    protected void applyImmersionBar() {

        // Night mode uses a fixed navigation color and light status-bar text; day mode takes both
        // from overridable getters. The status bar is transparent in both cases, which is why
        // findViews() sizes a spacer view to it.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes2.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorResources.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes2.transparent)
                    .navigationBarColor(getNavigationBarColorRes())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_match_filter;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        // Without an Intent the field defaults stand. With one, the int extras fall back to 1, 0
        // and 0, but the string extras have no fallback, so date and toastTip become null if
        // missing; start() always supplies both.
        Intent intent = getIntent();
        if (null != intent) {
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("filterType", 1);
            matchStatus = intent.getIntExtra("status", 0);
            filterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }

        statusBarView = findViewById(IdRes2.view_status_bar);
        // Gives the spacer the real status-bar height so content starts below the transparent
        // status bar set in applyImmersionBar().
        statusBarView.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);

        resetButton = findViewById(IdRes2.tv_filter_tab_reset);
        selectAllButton = findViewById(IdRes2.tv_filter_tab_select_all);

        selectedCountText = findViewById(IdRes2.tv_filter_tab_selected);

        confirmButton = findViewById(IdRes2.tv_filter_tab_confirm);

        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);

        backButton = (ImageView) findView(IdRes2.iv_back);

        // Starts all three buttons disabled, with reset and select-all in the plain color, until
        // the first accepted count event arrives.
        updateButtons(0, 0);

        // 根据筛选类型决定展示哪些 Tab：
        // 类型 1 → 赛事（受开关控制） + 国家/地区
        // 类型 2（受开关控制）、5、3 → 赛事筛选
        ArrayList<String> tabTitles = new ArrayList<>();
        // fragments and tabTitles are appended in step, so index i of one names index i of the
        // other. Example: type 1 with feature 13 off yields only the country page at index 0. Type
        // 2 with its flag off, or a type outside 1, 2, 3 and 5, leaves both lists empty.
        if (1 == filterType) {
            if (ScoreFeatureFlags.isScoreFeature13()) {
                tabTitles.add("赛事");
                fragments.add(MatchFilterFragment.newInstance(filterType, filterId, matchStatus, date));
            }
            tabTitles.add("国家/地区");
            fragments.add(MatchFilterCountryFragment.newInstance(filterType, matchStatus, date, false));
        } else if (2 == filterType) {
            if (ExtendedFeatureFlags.isExtendedFeature11()) {
                tabTitles.add("赛事筛选");
                fragments.add(MatchFilterFragment.newInstance(filterType, filterId, matchStatus, date));
            }
        } else if (5 == filterType || 3 == filterType) {
            tabTitles.add("赛事筛选");
            fragments.add(MatchFilterFragment.newInstance(filterType, filterId, matchStatus, date));
        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // Keeping every page alive preserves each page's selections and event observers across tab
        // switches, which is why the count observer must filter by source hashCode.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Titles are passed as an array in the same order as fragments.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    /** 注册跨页事件订阅，用于监听 Fragment 内的选择数量变化并更新底部工具栏 */
    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);

        // Observed with this activity as lifecycle owner, so delivery stops when the activity is
        // destroyed.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterCountEvent.class).observe(this, selectionObserver);
    }

    /**
     * 按钮点击分发：
     * - 全部重置：交给当前 Fragment 处理
     * - 全选：交给当前 Fragment 处理
     * - 确认：保存 Toast 文案，通知 Fragment 上报配置，关闭页面
     */
    @Override
    protected void onViewClick(View view) {
        int id_tv_filter_tab_reset = view.getId();
        if (id_tv_filter_tab_reset == IdRes2.tv_filter_tab_reset) {
            BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentPage);
            fragment.clearSelection();
        } else if (id_tv_filter_tab_reset == IdRes2.tv_filter_tab_select_all) {
            BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentPage);
            fragment.selectAll();
        } else if (id_tv_filter_tab_reset == IdRes2.tv_filter_tab_confirm) {

            // Toast 文案：默认"全部"，有筛选项时为"筛选"
            String matchToast = "全部";

            // On the country page the cast to MatchFilterFragment throws ClassCastException, which
            // is swallowed and keeps "全部". On a league page the keyword is taken first and
            // replaced by "筛选" when getRemainingCount() is above 0. For example, 2 remaining gives
            // "筛选" and 0 remaining keeps the keyword.
            try {
                BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentPage);
                matchToast = ((MatchFilterFragment) fragment).currentFragment.viewModel.getKeyword();
                if (((MatchFilterFragment) fragment).currentFragment.viewModel.getRemainingCount() > 0) {
                    matchToast = "筛选";
                }
            } catch (Exception e) {
                // 非赛事筛选页时保留默认文案
            }
            // Saved under the normalized save type and status before the page posts its config, so
            // the label is stored even when postFilterConfig() posts nothing.
            MatchFilterUtils.saveMatchToast(MatchFilterUtils.normalizeSaveType(filterType), matchStatus, matchToast);

            ((BaseMatchFilterFragment) fragments.get(currentPage)).postFilterConfig();
            // Closes right after posting; the config reaches listeners only through the event bus,
            // and no result Intent is returned.
            finish();

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /** ViewPager 切换时刷新当前页的选择状态 */
    @Override
    public void onPageSelected(int position) {
        // currentPage is updated before refreshSelectState() so the count event that call posts
        // passes the observer's current-page checks; reversing the order would compare that event
        // against the old page.
        this.currentPage = position;
        BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(position);
        fragment.refreshSelectState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
