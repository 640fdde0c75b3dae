/*
 * Shows one team's detail screen: a header with logo, names, follow button and season picker, and
 * four ViewPager tabs. onPreInit reads sportId and teamId from the intent, onPostPresenterInit
 * builds the view model, and initViewModel needs both to request base info and seasons. The
 * base-info observer fills the header and follow state. The seasons observer picks a season,
 * stores its id in seasonId and only then builds the tabs. Choosing another season in the dialog
 * updates seasonId and reloads every tab fragment, while the app bar offset fades between title
 * and toolbar.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import router.Router;

import android.graphics.Color;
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
import com.fenlelia.vip.baselib.api.data.DrameLixTeamBaseInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.ui.match.dialog.TeamSeasonSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailDataBasketBallFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailDataFooterBallFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailInfoFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailLineupBasketBallFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailLineupFooterBallFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.DrameLixTeamDetailScheduleFragment;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;
import app.resources2.ColorResources;
import resources.ColorRes;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import resources.IdRes;
import resources.LayoutRes;
import app.config3.SkinManager;
import app.state2.StringUtils;
import app.util.ImageLoader;

@Route(path = "/SCORE/DrameLixDetailTeamActivity")
public class DrameLixTeamDetailActivity extends BaseRefreshActivity {

    public int teamId;
    public int sportId;
    /**
     * Assigned from a chosen season's getSeasonIdArray before setupTabs runs, and reassigned when
     * the dialog picks another season.
     */
    public String seasonId;
    public ViewPager viewPager;               // ViewPager 容器
    private DrameLixTeamDetailVM viewModel;
    private SlidingTabLayout tabLayout;
    private int tabIndex = 0;
    private ImageView backButton;             // 返回按钮
    private LinearLayout followContainer;       // 关注容器
    public TextView followButton;              // 关注按钮
    private ImageView followIcon;             // 关注图标
    private ImageView logoView;               // 球队 LOGO
    public TextView cnNameView;              // 中文名
    public TextView enNameView;              // 英文名
    private LinearLayout titleLayout;           // 标题布局
    /**
     * Cleared and refilled on each successful seasons result, and passed to the season dialog.
     */
    private List<DrameLixTeamSeason> seasons = new ArrayList<>();
    public TextView seasonText;               // 赛季文字
    private LinearLayout infoLayout;
    private RelativeLayout toolbarLayout;
    private ImageView logoBackgroundView;
    private FrameLayout bgFrame;
    private PlaceholderView placeholderView;
    public TextView cnNameTitle;
    public TextView statTextOne;
    public TextView statTextTwo;
    public TextView statTextThree;
    private ImageView bgImage;                // 背景
    /**
     * Null until the seasons observer chooses one; the dialog receives it to mark the current
     * choice.
     */
    private DrameLixTeamSeason selectedSeason = null;
    private AppBarLayout appBarLayout;        // 应用栏布局

    /**
     * Mirrors what the follow button shows, not a confirmed server state; the click handler reads
     * it to pick the toggle direction.
     */
    private boolean followed = false;

    /**
     * Builds four pages in a fixed order: overview, schedule, data and lineup. sportId 1 picks the
     * FooterBall data and lineup fragments, and any other value picks the BasketBall ones. Each
     * fragment receives teamId, seasonId and sportId as they are at this moment.
     */
    private void setupTabs() {

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("概况");
        fragments.add(
                DrameLixTeamDetailInfoFragment.newInstance(teamId, seasonId, sportId)
        );

        titles.add("赛程");
        fragments.add(
                DrameLixTeamDetailScheduleFragment.newInstance(teamId, seasonId, sportId)
        );

        titles.add("数据");
        fragments.add(
                sportId == 1
                        ? DrameLixTeamDetailDataFooterBallFragment.newInstance(teamId, seasonId, sportId)
                        : DrameLixTeamDetailDataBasketBallFragment.newInstance(teamId, seasonId, sportId)
        );

        titles.add("阵容");
        fragments.add(
                sportId == 1
                        ? DrameLixTeamDetailLineupFooterBallFragment.newInstance(teamId, seasonId, sportId)
                        : DrameLixTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonId, sportId)
        );

        if (titles.size() != fragments.size()) {
            return;
        }

        viewPager.setAdapter(
                new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments)
        );
        // A limit equal to the page count retains all four pages instead of destroying distant
        // ones.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Reached only from the season dialog, which showSeasonDialog opens only for a non-empty list.
     * seasons is non-empty only after the seasons observer has gone on to setupTabs, so the
     * adapter is set here. Every page is cast to BaseRefreshFragment and told to reload. The new
     * id lives in this field and getSeasonId, not in the arguments each fragment got at creation.
     */
    private void onSeasonSelected(DrameLixTeamSeason season) {
        if (season == null) {
            return;
        }
        selectedSeason = season;
        seasonText.setText(season.getYear());
        seasonId = season.getSeasonIdArray();

        CommonFragmentStateAdapter adapter =
                (CommonFragmentStateAdapter) viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseRefreshFragment frag = (BaseRefreshFragment) adapter.getItem(i);
            frag.initAndLoadData();
        }
    }

    /**
     * showToast marks a user action. A logged-out user's click opens the login route with request
     * code 3000 and changes nothing. The silent call from the base-info observer skips the login
     * check and applies the server flag. Both branches keep the container visible and clickable,
     * and differ in background, label, text colour and whether followIcon shows.
     */
    private void updateFollowState(boolean newFollowed, boolean showToast) {

        if (!UserManager.isLoggedIn() && showToast) {
            Router.getInstance()
                    .build("/USER/LoginRegisterActivity")
                    .navigation(this, 3000);
            return;
        }

        followed = newFollowed;

        String msg;
        if (newFollowed) {
            followContainer.setVisibility(View.VISIBLE);
            followContainer.setClickable(true);
            followContainer.setBackground(getDrawable(DrawableIds.mus));
            followButton.setText("- 取消");
            followButton.setTextColor(Color.parseColor("#80ffffff"));
            followIcon.setVisibility(View.GONE);
            msg = "关注成功,您将会收到该球队的比赛推送";
        } else {
            followContainer.setVisibility(View.VISIBLE);
            followContainer.setClickable(true);
            followContainer.setBackground(getDrawable(DrawableIds.mu4));
            followButton.setText("关注");
            followButton.setTextColor(Color.parseColor("#ffffff"));
            followIcon.setVisibility(View.VISIBLE);
            msg = "取消关注球队";
        }
        if (showToast) {
            ToastUtils.show(msg);
        }
    }

    private void showSeasonDialog(List<DrameLixTeamSeason> seasonList) {
        if (seasonList == null || seasonList.isEmpty()) {
            return;
        }
        TeamSeasonSelectDialog dialog = new TeamSeasonSelectDialog()
                .setSeasons(seasonList)
                .setSelectedSeason(selectedSeason)
                .setOnSelectedListener(season -> onSeasonSelected(season));
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void initData() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view-model call runs before updateFollowState, so it is issued even when a
                // logged-out user is sent to login. The button switches at once without waiting
                // for a result. In the followed state the handler calls loadSportStats; otherwise
                // it calls loadSportOverview.
                TouchFeedback.INSTANCE.vibrate();
                if (followed) {
                    viewModel.loadSportStats(teamId, sportId);
                    updateFollowState(false, true);
                } else {
                    viewModel.loadSportOverview(teamId, sportId);
                    updateFollowState(true, true);
                }
            }
        });

        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                showSeasonDialog(seasons);
            }
        });

        // Failed results are ignored and leave the header unfilled. The logo fills both the
        // foreground logo and its background copy. The follow state is applied with showToast
        // false, so loading never redirects or toasts.
        viewModel.baseInfo.observe(this, new Observer<LiveDataResult<DrameLixTeamBaseInfo>>() {
            @Override
            public void onChanged(LiveDataResult<DrameLixTeamBaseInfo> result) {
                if (!result.isSuccessed()) {
                    return;
                }
                DrameLixTeamBaseInfo info = result.getData();
                ImageLoader.displayUrlNoFade(
                        getActivityContext(), info.getLogoUrl(), logoView);
                ImageLoader.displayUrlNoFade(
                        getActivityContext(), info.getLogoUrl(), logoBackgroundView);
                cnNameTitle.setText(info.getCnName());
                enNameView.setText(info.getEnName());
                cnNameView.setText(info.getCnName());
                updateFollowState(info.isFollowFlag(), false);
            }
        });

        viewModel.seasons.observe(this, new Observer<LiveDataResult<List<DrameLixTeamSeason>>>() {
            @Override
            public void onChanged(LiveDataResult<List<DrameLixTeamSeason>> result) {
                dismissLoading();
                hidePlaceholder();
                // A failed request shows the error placeholder with the error message. A
                // successful but empty list shows the empty placeholder with an empty message.
                if (!result.isSuccessed()) {
                    showPlaceholderError(result.getErrorMsg());
                    return;
                }

                seasons.clear();
                seasons.addAll(result.getData());
                if (seasons.isEmpty()) {
                    showPlaceholderEmpty("");
                    return;
                }
                // The first season flagged isDefaultActive wins; otherwise the check below falls
                // back to the first entry. For [A, B(default), C] the loop stops at B, and with no
                // flag A is chosen. A selection left from an earlier result or dialog choice is
                // kept when nothing is flagged.
                for (DrameLixTeamSeason s : seasons) {
                    if (s.isDefaultActive()) {
                        selectedSeason = s;
                        seasonId = selectedSeason.getSeasonIdArray();
                        seasonText.setText(selectedSeason.getYear());
                        break;
                    }
                }
                if (selectedSeason == null && seasons.size() > 0) {
                    selectedSeason = seasons.get(0);
                    seasonId = selectedSeason.getSeasonIdArray();
                    seasonText.setText(selectedSeason.getYear());
                }

                // Replaces the adapter on each successful non-empty result, with fragments built
                // from the season just chosen.
                setupTabs();

                // Page 0 is always the info fragment, so this cast holds only for index 0. That
                // fragment is also given the season year directly.
                if (viewPager.getCurrentItem() == 0) {
                    DrameLixTeamDetailInfoFragment frag =
                            (DrameLixTeamDetailInfoFragment) ((CommonFragmentStateAdapter) viewPager.getAdapter())
                                    .getItem(viewPager.getCurrentItem());
                    frag.loadSectionData(selectedSeason.getYear());
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // fraction runs from 0 when expanded to 1 when collapsed. With a scroll range of
                // 400 and offset -200 it is 0.5, giving a title alpha of 0.5 and a toolbar alpha
                // of 0.25. The toolbar stays at most half visible until fully collapsed, then
                // jumps to 1.
                float fraction = (float) Math.abs(verticalOffset)
                        / appBarLayout.getTotalScrollRange();
                titleLayout.setAlpha(1f - fraction);
                if (fraction != 1.0f) {
                    toolbarLayout.setAlpha(fraction / 2f);
                } else {
                    toolbarLayout.setAlpha(1f);
                }
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        boolean night = SkinManager.getInstance().isNightMode();
        // Night mode asks for light status-bar text. The day branch's statusBarColor is
        // overwritten by the transparent colour set after the conditional, so both modes end with
        // transparent status and navigation bars.
        ImmersionBar bar = night
                ? ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.5f)
                : ImmersionBar.with(this)
                .statusBarColor(this.getStatusBarColorRes());
        bar.statusBarColor(ColorRes.transparent)
                .navigationBarColor(ColorResources.transparent)
                .init();
    }

    @Override
    protected void onPreInit() {
        // With no intent, teamId and sportId stay at 0, which setupTabs and findViews treat as a
        // non-1 sport.
        if (this.getIntent() == null) {
            return;
        }

        // sportId defaults to 1. teamId may arrive as a String or an int extra. A non-empty string
        // goes to NumberUtils.parseInt with 1 as the fallback argument. Otherwise the int extra is
        // read with default 1, so an int extra of 57 gives 57 and neither extra gives 1.
        this.sportId = this.getIntent().getIntExtra("sportId", 1);
        String tid = this.getIntent().getStringExtra("teamId");
        this.teamId = StringUtils.isNullOrEmpty(tid)
                ? this.getIntent().getIntExtra("teamId", 1)
                : NumberUtils.parseInt(tid, 1);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.m8l;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // The two responses drive the baseInfo and seasons observers registered in initData.
        viewModel.loadBaseInfo(teamId, sportId);
        viewModel.loadSeasons(teamId, sportId);
    }

    @Override
    public void onPostPresenterInit() {
        // Must exist before initViewModel and initData, which both dereference it.
        viewModel = new DrameLixTeamDetailVM(
                this.getApplication(), this, this.getSupportFragmentManager());
    }

    @Override
    protected void findViews() {
        this.viewPager      = (ViewPager) findView(IdRes.ja9);
        bgImage             = (ImageView) findView(IdRes.mrw);
        tabLayout           = (SlidingTabLayout) findView(IdRes.ja1);
        backButton          = (ImageView) findView(IdRes.jfe);
        followContainer     = (LinearLayout) findView(IdRes.jqd);
        followButton        = (TextView) findView(IdRes.jqc);
        followIcon          = (ImageView) findView(IdRes.jqg);
        logoView            = (ImageView) findView(IdRes.jfl);
        cnNameView          = (TextView) findView(IdRes.jqn);
        enNameView          = (TextView) findView(IdRes.jq6);
        statTextOne         = (TextView) findView(IdRes.jqj);
        statTextTwo         = (TextView) findView(IdRes.jqh);
        statTextThree       = (TextView) findView(IdRes.jqp);
        appBarLayout        = (AppBarLayout) findView(IdRes.mxg);
        titleLayout         = (LinearLayout) findView(IdRes.jfi);
        infoLayout          = (LinearLayout) findView(IdRes.jfr);
        seasonText          = (TextView) findView(IdRes.jf4);
        toolbarLayout       = (RelativeLayout) findView(IdRes.jfk);
        logoBackgroundView  = (ImageView) findView(IdRes.jf0);
        cnNameTitle         = (TextView) findView(IdRes.jf8);
        bgFrame             = (FrameLayout) findView(IdRes.jue);
        placeholderView     = (PlaceholderView) findView(IdRes.lma);

        // The image uses the basketball drawable only for sportId 2, while the background of the
        // same view picks mn8 only for sportId 1. A sportId other than 1 or 2 therefore gets the
        // football image with the mn4 background.
        bgImage.setImageResource(
                2 == sportId
                        ? DrawableIds.bg_match_lib_basketball
                        : DrawableIds.bg_match_lib_football
        );
        this.findView(IdRes.mrw).setBackgroundResource(
                sportId == 1 ? DrawableIds2.mn8 : DrawableIds2.mn4
        );
        bgFrame.setBackgroundColor(Color.parseColor("#000099"));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or tab tap, vibrates.
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns the latest season id, including any dialog choice made after the tabs were built.
     */
    public String getSeasonId() {
        return seasonId;
    }

    public DrameLixTeamSeason getSelectedSeason() {
        return selectedSeason;
    }

    public DrameLixTeamDetailVM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onViewClick(View v) {
        this.showLoading();
    }
}
