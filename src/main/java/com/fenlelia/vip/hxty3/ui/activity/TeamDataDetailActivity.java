/*
 * Shows one esports team's profile: a collapsing header with logo, ranks, country, founding date
 * and a follow button, and three fragment tabs. The team id and game type are read from the Intent
 * in onPreInit. CompetitionTeamVM then loads the team, and its LiveData callback stores teamData,
 * binds the header and rebuilds the info rows. CommonMatchVM sends follow and unfollow requests. A
 * logged-out click opens login and sets pendingFollow, and a later event bus message replays that
 * request. Collapsing the app bar switches the toolbar from a transparent style to a solid,
 * skin-coloured style.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.CompetetionTeamDataFragment;
import com.fenlelia.vip.hxty3.ui.fragment.CompetetionTeamInfoFragment;
import com.fenlelia.vip.hxty3.ui.fragment.CompetetionTeamMatchFragment;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.widget.AppBarStateListener;
import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.config3.SkinManager;
import app.strings.StringConstants;
import app.link.MatchNavigator;
import toast.ToastUtils;
import skin.ColorUtils;
import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class TeamDataDetailActivity extends BaseESportsActivity {

    //战队id
    private int teamId;
    //游戏种类
    private int gameType;

    //战队信息
    private CompetetionDataBean teamData;

    //战队viewModel
    private CompetitionTeamVM teamVm;
    //比赛vm
    private CommonMatchVM matchVm;

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private ImageView backButton;
    private ImageView logoView, collapsedLogoView, followButton;
    private TextView nameText, worldRankText, tournamentRankText, countryText, establishDateText;
    private FrameLayout headerBackground;
    private FrameLayout toolbarBackground;
    private FrameLayout bottomBackground;
    private AppBarLayout appBarLayout;
    /**
     * This same instance is given to the info fragment in initViewPager and later cleared and
     * refilled in place by bindTeamData, so the field must never be reassigned to a new list.
     */
    private List<CompetetionTeamInfoBean> infoList = new ArrayList<>();

    // 未登录时点击关注，等待事件回调后再发起关注
    private boolean pendingFollow = false;

    @Override   // 加载布局
    public int getLayoutId() {
        return LayoutIds.activity_team_data_detail;
    }

    // 启动入口 - 传递战队id & 游戏类型
    public static void start(Activity activity, int id, int type) {
        Intent intent = new Intent(activity, TeamDataDetailActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), id);
        intent.putExtra(StringDecoder.decode("", ""), type);
        activity.startActivity(intent);
    }

    @Override   // 预初始化 - 获取战队id & 游戏类型
    protected void onPreInit() {
        teamId = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        gameType = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
    }

    @Override   // 沉浸式布局 - 状态栏
    protected void applyImmersionBar() {
        // The two branches differ only in statusBarDarkFont: light status icons in night mode,
        // dark ones otherwise. The transparent status bar with fitsSystemWindows off lets the
        // header background show behind it.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(ColorRes2.transparent).navigationBarColor(ColorRes2.white).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(ColorRes2.transparent).navigationBarColor(ColorRes2.white).navigationBarDarkIcon(true).init();
        }
    }

    /**
     * Dereferences teamVm and matchVm, so onPostPresenterInit must already have assigned them.
     */
    @Override   // 订阅数据
    protected void onBeforeLoad() {
        /* 订阅 - 战队数据 - 数据绑定 */
        teamVm.teamData.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onError(int code, @Nullable String errorMsg) {
                super.onError(code, errorMsg);
            }

            @Override
            public void onSuccess(CompetetionDataBean data) {
                // A null payload is ignored, so an earlier teamData and its bound views stay in
                // place. teamData is stored before binding so that follow clicks can use it.
                if (data == null) {
                    return;
                }
                teamData = data;
                bindTeamData(data);
            }
        });

        /* 订阅 - 关注功能 - 成功/失败回调 */
        matchVm.teamFollowLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, @Nullable String errorMsg) {
                super.onError(code, errorMsg);
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // Flips the state locally instead of reloading. For example, 1 gives |1-1| = 0 and
                // 0 gives |1-0| = 1, and the toast text and icon are then chosen from the new
                // value.
                teamData.isFollow = Math.abs(1 - teamData.isFollow);
                ToastUtils.show(teamData.isFollow == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                // Uses the same rule as bindTeamData: 0 shows the unselected icon and any other
                // value shows the selected one.
                followButton.setImageResource(teamData.isFollow == 0 ? DrawableRes2.ic_follow_unselected : DrawableRes2.ic_follow_selected);
            }
        });
    }

    @Override   // 加载战队数据
    protected void initViewModel() {
        // Applies the game background before data arrives; this works because gameType is already
        // read in onPreInit.
        applyGameTheme();
        teamVm.loadTeamData(gameType, teamId, -1, 1);
    }

    @Override   // 获取viewModel
    protected void onPostPresenterInit() {
        teamVm = getViewModel(CompetitionTeamVM.class);
        matchVm = getViewModel(CommonMatchVM.class);
    }

    @Override   // 初始化视图
    protected void findViews() {
        viewPager = findViewById(ViewIds.viewpager);
        tabLayout = findViewById(ViewIds.tabLayout);
        backButton = findViewById(ViewIds.iv_back);

        logoView = findViewById(ViewIds.iv_style);
        collapsedLogoView = findViewById(ViewIds.iv_collapsed_logo);
        nameText = findViewById(ViewIds.tv_style_name);

        worldRankText = findViewById(ViewIds.tv_world_rank);
        tournamentRankText = findViewById(ViewIds.tv_tournament_rank);
        countryText = findViewById(ViewIds.tv_country);
        establishDateText = findViewById(ViewIds.tv_establish_date);
        followButton = findViewById(ViewIds.iv_follow);


        headerBackground = findViewById(ViewIds.gl_head_back);
        toolbarBackground = findViewById(ViewIds.fl_toolbar);
        bottomBackground = findViewById(ViewIds.gl_bottom_back);

        appBarLayout = findViewById(ViewIds.app_bar_layout);
        // Runs last, after the pager and tab views are found. It builds the fragments from teamId
        // and gameType, so onPreInit must have run before this.
        initViewPager();

    }

    @Override   // 设置监听
    protected void initData2() {
        backButton.setOnClickListener(this::onBackClick);
        followButton.setOnClickListener(this::onFollowClick);
        // The else branch covers every state other than COLLAPSED, so the expanded styling is also
        // applied while the bar is between states.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    collapsedLogoView.setVisibility(View.VISIBLE);

                    // Initialised before the skin colour lookups below.
                    ColorUtils.init();
                    nameText.setTextColor(ColorUtils.getColorRes(ColorRes2.skin_505B71_CCFFFFFF));
                    // Dark back icon first, then overridden with the light one in night mode, so
                    // the collapsed toolbar keeps a contrasting icon in both skins.
                    backButton.setImageResource(DrawableRes2.ic_back_dark);

                    if (SkinManager.getInstance().isNightMode()) {
                        backButton.setImageResource(DrawableRes2.ic_back_light);
                    }
                    toolbarBackground.setBackgroundColor(ColorUtils.getColorFromContext(getActivityContext(), ColorRes2.skin_ffffff_181920));
                    // This solid colour replaces the game drawable set by applyGameTheme, and the
                    // expanded branch has to restore it.
                    bottomBackground.setBackgroundColor(ColorUtils.getColorFromContext(getActivityContext(), ColorRes2.skin_ffffff_181920));
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(ColorUtils.getColorFromContext(getActivityContext(), ColorRes2.color_67B6FF));
                    tabLayout.setTextUnselectColor(ColorUtils.getColorFromContext(getActivityContext(), ColorRes2.skin_505b71_696E82_ecup));
                    // Hard-coded ARGB value with full alpha, not taken from the skin.
                    tabLayout.setIndicatorColor(0xFFE3AC72);
                } else {
                    collapsedLogoView.setVisibility(View.GONE);
                    nameText.setTextColor(ResourceUtils.getColor(ColorRes2.color_white));
                    toolbarBackground.setBackgroundColor(Color.TRANSPARENT);
                    backButton.setImageResource(DrawableRes2.ic_back_light);
                    tabLayout.setBackgroundResource(DrawableRes2.bg_tab_expanded);
                    // Reapplies the game-specific header and bottom drawables that the collapsed
                    // branch replaced with a solid colour. An unrecognised game type leaves that
                    // colour in place.
                    applyGameTheme();
                    tabLayout.setTextSelectColor(Color.parseColor(StringDecoder.decode("", "")));
                    tabLayout.setTextUnselectColor(Color.parseColor(StringDecoder.decode("", "")));
                    tabLayout.setIndicatorColor(Color.WHITE);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // 收到事件后延迟补发待处理的关注请求
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, aBoolean -> {
            viewPager.postDelayed(() -> {
                if (pendingFollow && teamData != null) {
                    matchVm.followTeam(teamData.id, gameType, teamData.isFollow == 0);
                    pendingFollow = false;
                }
            }, 800);

        });
    }

    private void onBackClick(View view) {
        finish();
    }

    // 关注/取消关注
    private void onFollowClick(View view) {
        // Clicks are a no-op until the team has loaded.
        if (teamData == null) {
            return;
        }
        // When logged out, no request is sent; instead the login screen is opened and the intent
        // to follow is remembered for initEvents to replay.
        if (!UserManager.isLoggedIn()) {
            MatchNavigator.openLoginRegister(getSelf());
            pendingFollow = true;
            return;
        }
        // isFollow 0 sends true, meaning follow; any other value sends false, meaning unfollow.
        matchVm.followTeam(teamData.id, gameType, teamData.isFollow == 0);
    }

    // 绑定战队数据
    private void bindTeamData(CompetetionDataBean data) {
        nameText.setText(data.getCompetetionTeamName());
        ImageLoader.displayDefaultUrl(this, data.logoUrl, logoView);
        ImageLoader.displayDefaultUrl(this, data.logoUrl, collapsedLogoView);
        // A rank of 0 shows placeholder text instead of the number; a non-zero rank is turned into
        // text by string concatenation.
        worldRankText.setText(data.worldRank == 0 ? StringDecoder.decode("", "") : "" + data.worldRank);
        tournamentRankText.setText(data.tournamentRank == 0 ? StringDecoder.decode("", "") : "" + data.tournamentRank);
        countryText.setText(TextUtils.isEmpty(data.countryName) ? StringDecoder.decode("", "") : data.countryName);
        // The stored date string is parsed to milliseconds and then formatted with a decoded
        // pattern. An empty string skips parsing and shows placeholder text.
        establishDateText.setText(TextUtils.isEmpty(data.establishDate) ? StringDecoder.decode("", "") : DateUtils.formatTimestamp(DateUtils.parseDateTimeMillis(data.establishDate), StringDecoder.decode("", "")));
        followButton.setImageResource(data.isFollow == 0 ? DrawableRes2.ic_follow_unselected : DrawableRes2.ic_follow_selected);


        // Rebuilt from scratch on every load so the rows never duplicate. The order is fixed:
        // team, region, age, earnings.
        infoList.clear();
        CompetetionTeamInfoBean bean = new CompetetionTeamInfoBean();
        bean.leftText = StringDecoder.decode("", "");
        bean.leftDrawable = DrawableRes2.ic_info_team;
        // Only this row carries the logo URL, in middleText, with the team name on the right.
        bean.middleText = data.logoUrl;
        bean.rightText = data.getCompetetionTeamName();
        infoList.add(bean);

        bean = new CompetetionTeamInfoBean();
        bean.leftText = StringDecoder.decode("", "");
        bean.leftDrawable = DrawableRes2.ic_info_region;
        bean.rightText = TextUtils.isEmpty(data.region) ? StringDecoder.decode("", "") : data.region;
        infoList.add(bean);

        bean = new CompetetionTeamInfoBean();
        bean.leftText = StringDecoder.decode("", "");
        bean.leftDrawable = DrawableRes2.ic_info_age;
        bean.rightText = TextUtils.isEmpty(data.playerAge) ? StringDecoder.decode("", "") : data.playerAge;
        infoList.add(bean);

        bean = new CompetetionTeamInfoBean();
        // The earnings label is the decoded text followed by a constant suffix.
        bean.leftText = StringDecoder.decode("", "") + StringConstants.EARNINGS_LABEL_SUFFIX;
        bean.leftDrawable = DrawableRes2.ic_info_earnings;
        bean.rightText = TextUtils.isEmpty(data.totalEarnings) ? StringDecoder.decode("", "") : data.totalEarnings;
        infoList.add(bean);
    }


    private void initViewPager() {
        // Three titles for the three fragments below, in the same order; the counts must stay
        // equal for the tab layout to line up.
        String[] tabs = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompetetionTeamDataFragment.newInstance(teamId, gameType));
        fragments.add(CompetetionTeamMatchFragment.newInstance(teamId, gameType));
        // Receives the shared infoList, which is still empty at this point and filled only after
        // the team loads.
        fragments.add(CompetetionTeamInfoFragment.newInstance(teamId, gameType, infoList));
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments alive instead of recreating
        // them on tab switches.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabs);
        // Swiping is disabled, so pages change only through tab clicks.
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);

        /* 设置tab切换 */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Gives haptic feedback on every page change.
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // 设置游戏主题
    private void applyGameTheme() {
        // Chooses header and bottom drawables by comparing gameType with the enum codes. Any other
        // value, including the default 0 unless it matches a code, leaves both backgrounds
        // unchanged.
        if (gameType == MatchEnum.DOTA.code) {
            headerBackground.setBackgroundResource(DrawableRes2.bg_header_dota);
            bottomBackground.setBackgroundResource(DrawableRes2.bg_bottom_dota);
        } else if (gameType == MatchEnum.CS.code) {
            headerBackground.setBackgroundResource(DrawableRes2.bg_header_cs);
            bottomBackground.setBackgroundResource(DrawableRes2.bg_bottom_cs);
        } else if (gameType == MatchEnum.LOL.code) {
            headerBackground.setBackgroundResource(DrawableRes2.bg_header_lol);
            bottomBackground.setBackgroundResource(DrawableRes2.bg_bottom_lol);
        } else if (gameType == MatchEnum.KOG.code) {
            headerBackground.setBackgroundResource(DrawableRes2.bg_header_kog);
            bottomBackground.setBackgroundResource(DrawableRes2.bg_bottom_kog);
        }
    }
}
