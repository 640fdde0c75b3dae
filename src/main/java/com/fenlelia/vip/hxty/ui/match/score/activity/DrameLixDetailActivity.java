/*
 * Shows a league's detail screen: a collapsing header with logos, names, counts and a follow
 * toggle, a season picker, and a tabbed ViewPager of sport-specific pages. onPreInit reads league,
 * season, sport and start tab from the launch intent. initViewModel then starts two requests,
 * league info and the season list. Each result comes back through a LiveData observer registered
 * in initData. The pages are built only after the season list resolves a seasonId. Later season
 * picks and follow changes are not applied by rebuilding; they are posted on LiveEventBus keys.
 * The resolved season and title are exposed through getSeasonId and getTitleText.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.AttentionResultBean;
import com.fenlelia.vip.baselib.api.data.LeagueAttentionEvent;
import com.fenlelia.vip.baselib.api.data.LeagueInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.TabTypeIndex;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.hxty.ui.match.dialog.SeasonSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixBasketRankingFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixBasketballBestFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixDataFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixFootballBestFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixInfoBasketballNewFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixInfoFootballFragmentNew;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixIntegralFragmentNew;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixRankFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixScheduleFragment;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.MmkvUtils;

import app.config3.SkinManager;

import app.livedata.LiveDataResult;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.resources2.ColorResources;

import density.DensityUtil;

import toast.ToastUtils;

/**
 * Registered with ARouter under this path; the launch arguments arrive as a serializable extra
 * named "params", which onPreInit reads.
 */
@Route(path = "/SCORE/AAA")
public class DrameLixDetailActivity extends BaseRefreshActivity {
    /**
     * Assigned in onPostPresenterInit; initViewModel and initData both dereference it, so that
     * hook must run before either of them.
     */
    private DrameLixDetailVM viewModel;
    /**
     * Page index selected once setupViewPager builds the adapter; stays 0 unless valid launch
     * params supply another.
     */
    private int initialTabIndex = 0;
    /**
     * Value 1 builds the football page set and 2 the basketball set; any other value builds no
     * pages. It also picks the header art (2 for basketball, otherwise football) and which
     * statistic valueText shows.
     */
    private int sportType = 0;
    /**
     * Starts as the launch value, then is replaced by the matching or first season when the list
     * loads, and by each later pick from the dialog.
     */
    private String seasonId = "";
    private String leagueId = "";
    /**
     * Title of the page currently shown; it is copied onto the season object posted when a season
     * is picked.
     */
    private String tabName;
    // ViewPager
    public ViewPager viewPager;
    // 背景图
    private ImageView bgImage;
    // Tab布局
    private SlidingTabLayout tabLayout;
    private ImageView backButton;
    // 关注
    private LinearLayout followLayout;
    public TextView followText;
    private ImageView followIcon;
    // 信息
    private ImageView logoImage;
    public TextView titleText;
    public TextView enNameText;
    public TextView teamNumText;
    public TextView playerNumText;
    public TextView valueText;
    private AppBarLayout appBarLayout;
    private LinearLayout toolbarLayout;

    // 赛季选择（点击赛季区域弹出）
    private LinearLayout seasonLayout;
    public TextView seasonText;

    // 收起后的 Toolbar：mini_logo + title
    private RelativeLayout titleLayout;
    private ImageView logoImageAlt;
    public TextView collapsedTitleText;

    private FrameLayout headerBackground;
    private PlaceholderView placeholderView;

    /**
     * Null until the league info request succeeds. While null, follow clicks are ignored and a
     * retry reloads the info. Follow results flip its flag in place instead of refetching.
     */
    private LeagueInfo leagueInfo;
    // 内部持有的赛季列表与当前选中赛季
    private List<DrameLixSeason> seasons = new ArrayList<>();
    /**
     * Passed to the season dialog so the current season can be marked there.
     */
    private DrameLixSeason selectedSeason = null;

    @Override
    protected void onPreInit() {
        // Each guard returns early and leaves the defaults in place: empty ids, sport 0 and tab 0.
        if (getIntent() == null) return;
        Serializable serializable = getIntent().getSerializableExtra("params");
        if (serializable == null) return;
        if (!(serializable instanceof DrameLixDetailParams)) return;
        DrameLixDetailParams params = (DrameLixDetailParams) serializable;
        this.seasonId = params.getSeasonId();
        this.leagueId = params.getLeagueId();
        this.sportType = params.getSportType();
        this.initialTabIndex = params.getTabIndex();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.m8i;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initViewModel() {
        // Two separate requests keyed by leagueId; each result is handled by its own observer
        // registered in initData.
        viewModel.loadLeagueInfo(leagueId);
        // 初始加载联赛筛选（用于赛季下拉）
        viewModel.loadSeasons(leagueId);
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(DrameLixDetailVM.class);
    }

    @Override
    protected void findViews() {
        viewPager = findView(IdRes2.ja9);
        bgImage = findView(IdRes2.mrw);
        tabLayout = findView(IdRes2.ja1);
        backButton = findView(IdRes2.jfe);
        followLayout = findView(IdRes2.jqd);
        followText = findView(IdRes2.jqc);
        followIcon = findView(IdRes2.jqg);
        logoImage = findView(IdRes2.jfl);
        titleText = findView(IdRes2.jqn);
        enNameText = findView(IdRes2.jq6);
        teamNumText = findView(IdRes2.jqj);
        playerNumText = findView(IdRes2.jqh);
        valueText = findView(IdRes2.jqp);
        appBarLayout = findView(IdRes2.mxg);
        toolbarLayout = findView(IdRes2.jfi);

        seasonLayout = findView(IdRes2.jfr);
        seasonText = findView(IdRes2.jf4);
        titleLayout = findView(IdRes2.jfk);
        logoImageAlt = findView(IdRes2.jf0);
        collapsedTitleText = findView(IdRes2.jf8);
        headerBackground = findView(IdRes2.jue);

        placeholderView = findView(IdRes2.lma);

        // Set before any data loads because it depends only on the launch sport type.
        bgImage.setImageResource(2 == sportType ? DrawableIds.bg_match_lib_basketball : DrawableIds.bg_match_lib_football);

        teamNumText.setText("");
        playerNumText.setText("");
        // The value field is reset in both sport branches here; bindLeagueInfo later fills it with
        // player value for sport 1 and with the foreign count otherwise.
        if (sportType == 1) {
            valueText.setText("");
        } else {
            valueText.setText("");
        }
    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(this::onBackClick);
        // 点击赛季区域弹出赛季选择
        seasonLayout.setOnClickListener(this::onSeasonClick);

        followLayout.setOnClickListener(this::onFollowClick);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction collapsed runs from 0 (expanded) to 1 (collapsed). For example,
                // with a range of 300 and an offset of -150, percent is 0.5: the toolbar alpha
                // becomes 0.5 and the title alpha 0.25.
                float percent = Math.abs(verticalOffset) * 1f / appBarLayout.getTotalScrollRange();
                toolbarLayout.setAlpha(1f - percent);
                // 折叠后显示mini_logo + title
                if (percent != 1f) {
                    // While collapsing, the mini title fades in only up to half opacity; it snaps
                    // to full opacity when fully collapsed.
                    titleLayout.setAlpha(percent / 2f);
                } else {
                    titleLayout.setAlpha(1f);
                }
            }
        });

        // 监听赛季列表
        viewModel.seasons.observe(this, new Observer<LiveDataResult<List<DrameLixSeason>>>() {
            @Override
            public void onChanged(final LiveDataResult<List<DrameLixSeason>> result) {
                // Every observer first clears the loading and placeholder states, so only a
                // failure branch leaves a placeholder visible.
                dismissLoading();
                hidePlaceholder();
                if (result.isSuccessed()) {
                    // Replaces the contents rather than the list itself, keeping the reference
                    // held by the dialog valid.
                    seasons.clear();
                    seasons.addAll(result.getData());
                    // 默认取第0个赛季为当前选中赛季
                    if (seasons.isEmpty()) {
                        showPlaceholderError("");
                        return;
                    }
                    // The launch seasonId is kept only if the list contains it. For example, if it
                    // matches none of the seasons, the first season becomes selected and seasonId
                    // takes that season's id.
                    boolean existingSelect = false;
                    for (final DrameLixSeason s : seasons) {
                        if (s != null && TextUtils.equals(seasonId, s.getSeasonId())) {
                            selectedSeason = s;
                            seasonId = selectedSeason.getSeasonId();
                            seasonText.setText(s.getSeasonName());
                            existingSelect = true;
                            break;
                        }
                    }
                    if (!existingSelect) {
                        selectedSeason = seasons.get(0);
                        seasonId = selectedSeason.getSeasonId();
                        seasonText.setText(selectedSeason.getSeasonName());
                    }
                    // 赛季ID获取到后再初始化ViewPager
                    setupViewPager();
                } else {
                    showPlaceholderEmpty(result.getErrorMsg());
                }
            }
        });

        // 监听联赛筛选（获取联赛基础信息与关注状态）
        viewModel.leagueInfo.observe(this, new Observer<LiveDataResult<LeagueInfo>>() {
            @Override
            public void onChanged(LiveDataResult<LeagueInfo> leagueInfoLiveDataResult) {
                dismissLoading();
                hidePlaceholder();
                if (leagueInfoLiveDataResult.isSuccessed()) {
                    leagueInfo = leagueInfoLiveDataResult.getData();
                    // bindLeagueInfo fills the header, follow state and status bar colour from
                    // this data.
                    bindLeagueInfo(leagueInfo);
                } else {
                    // A failed league info load shows the empty placeholder carrying the server
                    // message.
                    showPlaceholderEmpty(leagueInfoLiveDataResult.getErrorMsg());
                }
            }
        });
        // 添加关注
        viewModel.attentionResult.observe(this, new Observer<LiveDataResult<AttentionResultBean>>() {
            @Override
            public void onChanged(LiveDataResult<AttentionResultBean> attentionBeanLiveDataResult) {
                dismissLoading();
                hidePlaceholder();
                if (attentionBeanLiveDataResult.isSuccessed()) {
                    final AttentionResultBean attentionBean = attentionBeanLiveDataResult.getData();
                    // A success with no body ends here, with no state change, toast or broadcast.
                    if (attentionBean == null) {
                        return;
                    }
                    if (leagueInfo != null) {
                        // Marks the league as followed locally without reloading it, then restyles
                        // the follow button.
                        leagueInfo.setFollowFlag(1);
                        updateFollowState(leagueInfo.getFollowFlag());
                    }
                    // The toast shows the current count and the maximum returned by the server.
                    ToastUtils.show("添加热门成功（" + attentionBean.getNum() + "/" + attentionBean.getMaxNum() + ")");
                    // Posted after a successful follow so that listeners on this key can refresh.
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                } else {
                    ToastUtils.show(attentionBeanLiveDataResult.getErrorMsg());
                }
            }
        });
        // 移除关注
        viewModel.attentionResultSecond.observe(this, new Observer<LiveDataResult<AttentionResultBean>>() {
            @Override
            public void onChanged(LiveDataResult<AttentionResultBean> attentionBeanLiveDataResult) {
                dismissLoading();
                hidePlaceholder();
                if (attentionBeanLiveDataResult.isSuccessed()) {
                    final AttentionResultBean attentionBean = attentionBeanLiveDataResult.getData();
                    if (attentionBean == null) {
                        return;
                    }
                    if (leagueInfo != null) {
                        // Mirrors the add branch: the flag is reset to 0 locally and the button is
                        // restyled to the unfollowed look.
                        leagueInfo.setFollowFlag(0);
                        updateFollowState(leagueInfo.getFollowFlag());
                    }
                    ToastUtils.show("移出热门成功（" + attentionBean.getNum() + "/" + attentionBean.getMaxNum() + ")");
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                } else {
                    ToastUtils.show(attentionBeanLiveDataResult.getErrorMsg());
                }
            }
        });

        // 监听点击Tabs跳转到赛程tab
        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, new Observer<TabTypeIndex>() {
            @Override
            public void onChanged(TabTypeIndex tabTypeIndex) {
                // Origin sources 1 and 2 both jump to page index 1, which is the schedule page in
                // both sport layouts.
                if (tabTypeIndex.originSource == 1 || tabTypeIndex.originSource == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSeasonClick(View v) {
        // Ignores clicks until a season list has loaded.
        if (seasons == null || seasons.isEmpty()) return;
        TouchFeedback.INSTANCE.vibrate();
        showSeasonDialog(seasons);
    }

    private void onFollowClick(View v) {
        if (leagueInfo == null) return;
        TouchFeedback.INSTANCE.vibrate();
        // Flag 0 sends a follow request and flag 1 an unfollow request; any other value, such as
        // 2, sends nothing.
        if (leagueInfo.getFollowFlag() == 0) {
            viewModel.submitAttention(leagueId, sportType);
        } else if (leagueInfo.getFollowFlag() == 1) {
            viewModel.submitAttentionSecond(leagueId, sportType);
        }
    }

    private void onRetryClick(View v) {
        showPlaceholderLoading();
        // League info is reloaded only if it never arrived; the season list is always reloaded.
        if (leagueInfo == null) {
            viewModel.loadLeagueInfo(leagueId);
        }
        // 初始加载联赛筛选（用于赛季下拉）
        viewModel.loadSeasons(leagueId);
    }

    /**
     * Updates the local selection and label, then posts the season on the season-select key; the
     * pages are not rebuilt here.
     */
    private void onSeasonSelected(DrameLixSeason season) {
        if (season == null) return;
        selectedSeason = season;
        seasonId = season.getSeasonId();
        seasonText.setText(season.getSeasonName());

        // Writes the current tab title onto the season object, which is an element of the shared
        // seasons list.
        season.setTabName(tabName);
        // 选择赛季后通知子页刷新
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).post(season);
    }

    /**
     * Flag 1 uses the followed style, and flag 2 the same style with clicks disabled. Any other
     * value uses the unfollowed style with the icon shown. Every branch leaves the layout visible.
     */
    private void updateFollowState(int flag) {
        if (flag == 1) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.mus));
            followText.setText("");
            followText.setTextColor(Color.parseColor(""));
            followIcon.setVisibility(View.GONE);
        } else if (flag == 2) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(DrawableIds.mus));
            followText.setText("");
            followText.setTextColor(Color.parseColor(""));
            followIcon.setVisibility(View.GONE);
        } else {
            // 默认未关注样式
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.mu4));
            followText.setText("");
            followText.setTextColor(Color.parseColor(""));
            followIcon.setVisibility(View.VISIBLE);
        }
    }


    private void bindLeagueInfo(LeagueInfo leagueInfo) {
        if (leagueInfo == null) return;
        // Both the expanded and the collapsed logo load the same URL.
        ImageLoader.displayMdp(this, leagueInfo.getLogoUrl(), logoImage);
        ImageLoader.displayMdp(this, leagueInfo.getLogoUrl(), logoImageAlt);
        updateFollowState(leagueInfo.getFollowFlag());
        // Stores the league's Chinese name in MMKV under this key, where other code can read it.
        MmkvUtils.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME", leagueInfo.getCnName() + "");
        titleText.setText(leagueInfo.getCnName());
        collapsedTitleText.setText(leagueInfo.getCnName());
        enNameText.setText(leagueInfo.getEnName());

        // The counts replace the initial text only when the server value is non-empty.
        if (!TextUtils.isEmpty(leagueInfo.getTeamNum())) {
            teamNumText.setText("" + leagueInfo.getTeamNum());
        }
        if (!TextUtils.isEmpty(leagueInfo.getPlayerNum())) {
            playerNumText.setText("" + leagueInfo.getPlayerNum());
        }
        // Football shows player value; any other sport shows the foreign count.
        if (sportType == 1) {
            if (!TextUtils.isEmpty(leagueInfo.getPlayerValue())) {
                valueText.setText("" + leagueInfo.getPlayerValue() + "");
            }
        } else {
            if (!TextUtils.isEmpty(leagueInfo.getForeignNum())) {
                valueText.setText("" + leagueInfo.getForeignNum() + "");
            }
        }

        String bgColor = leagueInfo.getLeagueColor();
        if (!TextUtils.isEmpty(bgColor)) {
            if (!bgColor.startsWith("#")) {
                bgColor = "" + bgColor;
            }
            // If the colour cannot be parsed, the exception is caught and the header and status
            // bar keep their earlier colours.
            try {
                headerBackground.setBackgroundColor(Color.parseColor(bgColor));
                int top = ResourceUtils.getColor(ColorRes2.fg_lib);
                int bottom = Color.parseColor(bgColor);
                // The status bar colour blends the theme colour fg_lib with the league colour, so
                // the bar sits between the two.
                setStatusBarColor(DensityUtil.blendColors(top, bottom));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            headerBackground.setBackgroundColor(Color.parseColor(""));
            int top = ResourceUtils.getColor(ColorRes2.fg_lib);
            int bottom = Color.parseColor("");
            setStatusBarColor(DensityUtil.blendColors(top, bottom));
        }
    }

    private void setStatusBarColor(int color) {
        // The two branches differ only in the navigation bar colour; both keep light status bar
        // icons.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color).navigationBarColor(ColorRes2.color_181920).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color).navigationBarColor(ColorRes2.white).navigationBarDarkIcon(true).init();
        }
    }

    private void showSeasonDialog(List<DrameLixSeason> seasons) {
        if (seasons == null || seasons.isEmpty()) return;
        // The dialog receives the shared list and the current selection, and calls back into
        // onSeasonSelected.
        new SeasonSelectDialog()
                .setSeasons(seasons)
                .setSelectedSeason(selectedSeason)
                .setOnSelectedListener(this::onSeasonSelected)
                .showDialog(getSupportFragmentManager());
    }

    private void setupViewPager() {
        final List<Fragment> pageFragments = new ArrayList<>();
        final List<String> pageTitles = new ArrayList<>();

        // Football builds six pages and basketball four. Index 1 is the schedule page in both,
        // which the tab-jump listener relies on.
        if (sportType == 1) {
            pageTitles.add("");
            pageFragments.add(DrameLixInfoFootballFragmentNew.newInstance(seasonId));
            pageTitles.add("");
            pageFragments.add(DrameLixScheduleFragment.newInstance(leagueId, sportType));
            pageTitles.add("");
            pageFragments.add(DrameLixIntegralFragmentNew.newInstance(sportType, seasonId));
            pageTitles.add("");
            pageFragments.add(DrameLixDataFragment.newInstance(sportType));
            pageTitles.add("");
            pageFragments.add(DrameLixFootballBestFragment.newInstance(sportType));
            pageTitles.add("");
            pageFragments.add(DrameLixRankFragment.newInstance(sportType));
        } else if (sportType == 2) {
            pageTitles.add("");
            pageFragments.add(DrameLixInfoBasketballNewFragment.newInstance(seasonId));
            pageTitles.add("");
            pageFragments.add(DrameLixScheduleFragment.newInstance(leagueId, sportType));
            pageTitles.add("");
            pageFragments.add(DrameLixBasketRankingFragment.newInstance(seasonId));
            pageTitles.add("");
            pageFragments.add(DrameLixBasketballBestFragment.newInstance(sportType));
        }

        if (pageTitles.size() == pageFragments.size()) {
            // init viewpager
            final CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), pageFragments);
            viewPager.setAdapter(adapter);
            // Setting the limit to the page count keeps every page fragment attached rather than
            // recreating them on swipe.
            viewPager.setOffscreenPageLimit(pageFragments.size());
            tabLayout.setViewPager(viewPager, pageTitles.toArray(new String[0]));
            // The start tab from the launch params is applied once the adapter exists.
            viewPager.setCurrentItem(initialTabIndex);
        }
        // Reads the title of whichever page the pager actually settled on, so tabName is set
        // before any swipe.
        tabName = pageTitles.get(viewPager.getCurrentItem());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tabName in step with the visible page and vibrates on each page change.
                tabName = pageTitles.get(position);
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void applyImmersionBar() {
        // Starts with transparent bars; bindLeagueInfo later replaces the status bar colour
        // through setStatusBarColor.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorRes2.transparent).navigationBarColor(ColorResources.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColorRes()).statusBarColor(ColorRes2.transparent).navigationBarColor(ColorResources.transparent).init();
        }
    }

    public String getTitleText() {
        // Returns the league name once bound, or an empty string if the view has not been found
        // yet.
        if (titleText != null) {
            return titleText.getText().toString();
        }
        return "";
    }

    /**
     * Holds the launch value until the seasons load; after that it is the matched, first or
     * user-picked season.
     */
    public String getSeasonId() {
        return seasonId;
    }
}
