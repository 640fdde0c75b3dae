/*
 * Hosts the home match-score screen: a ViewPager of league pages read from WorldCupCache, followed
 * by fixed football, basketball, esports and "其他" pages that are each gated by a feature flag. It
 * keeps the live push subscriptions and the message parser mode in step with the visible page. It
 * also shows a team data-tracking banner and opens the filter, calendar, search and replay
 * screens. Tab changes flow from onPageSelected into onTabSelected, which sets currentSportType
 * and currentSportId and then calls updateSubscriptions to leave and join push rooms. Views bound
 * in initViews are used by initEvents, and the view models created in onPrepareData must exist
 * before initData runs.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import com.fenlelia.vip.hxty.ui.match.score.activity.DDD;
import com.flyco.tablayout.listener.OnTabSelectListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.NoticeConfigs;
import app.common.SkinManager;
import app.common.TouchFeedback;
import app.chatroom.PushRoomManager;
import app.matchscore.ScoreActivityLauncher;
import app.match.score.MatchFilterStore;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.sport.flags.ExtraFeatureFlags;
import app.sport.flags.LiveFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.state2.AppSettings;
import app.state2.LeagueTabSource;
import state.SelectedTabState;
import app.tracking2.TeamDataTrackingHelper;
import app.util.DebouncedClickListener;
import app.util.DisplayUtils;
import app.util.MmkvUtils;
import app.util.StringUtils;
import app.event.IntEvent;
import app.event.MatchCollectEvent;
import event.RefreshEvent;
import app.callbacks3.WorldCupCache;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.api.data.TeamDataTracking;
import com.fenlelia.vip.baselib.api.data.WorldCupBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.TabLayoutUtils;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.ui.detail.adapter.FlipperTextAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.FootballMatchOutsVM;
import com.fenlelia.vip.hxty.ui.match.filter.MatchFilterActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DatatrackingListAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.ScoreListActivity;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.BaseballIndexFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.MatchTopBasketLeagueFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.MatchTopEsportsFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.MatchTopOhterFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.MatchTopFootballLeagueFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.TennisIndexFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreModelSelectionView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;

import skin.ColorUtils;
import analytics.AnalyticsHelper;
import match.MatchPushManager;
import fragments.FragmentFactory;
import scorelist.LoadingType;
import statusbar.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {
    private SlidingTabLayout        tabLayout;
    private ViewPager               viewPager;
    private RecyclerView          dataRecyclerView;

    private ImageView searchButton;
    private ImageView     filterButton; //筛选
    private TextView      replayButton; //回查
    private FrameLayout         guideLayout;//电竞赛事引导
    private ScoreModelSelectionView scoreModelView;
    private FrameLayout extraLayout;
    /**
     * Position of the page last reported by onPageSelected, used as an index into both tabNames
     * and fragments and compared against the per-sport index fields below.
     */
    private int            selectedTabIndex = 0;
    private Banner                dataBanner;
    private View                  emptyView;
    /**
     * Push room id that updateSubscriptions may leave; each tab switch first copies currentSportId
     * here.
     */
    private String                previousSportId      = "0";
    /**
     * Push room id for the sport now shown, looked up through PushRoomManager.getListRoomId; it
     * stays "0" until initData assigns the football room.
     */
    private String                currentSportId       = "0";
    /**
     * Tab to open first, read from the "currentTab" fragment argument in setupTabs (default 0).
     */
    private int                   defaultSelectIndex   = 0;
    /**
     * Static, so every instance shares it and it outlives this fragment. Values seen in the code:
     * 1 football, 2 basketball, 3 baseball, 5 tennis, -2 esports, -1 the "热门" tab; initViews
     * resets it to 1.
     */
    private static int            currentSportType     = 1;
    private boolean               shadowVisible;
    /**
     * Parallel to tabNames: the page at index i is titled tabNames.get(i), and
     * CommonFragmentStateAdapter receives both lists.
     */
    private List<Fragment>        fragments            = new ArrayList<>();
    private List<String>          leagueIds            = new ArrayList<>();
    /**
     * True unless feature 11 is on together with feature 13 or 14 (see initViews); while true,
     * onPageSelected never asks for the filter button.
     */
    private boolean               filterDisabled       = false;
    /**
     * LifecycleHandler created in initViews; while it is null, the delayed room join and the
     * offscreen-limit update are skipped.
     */
    private Handler               mHandler             = null;
    private RelativeLayout topLayout;
    private RelativeLayout headerLayout;
    private FrameLayout             dataContainer;
    /**
     * Default page positions per sport. setupTabs overwrites an index only when its flag adds that
     * tab, and it sets tennis and baseball to -1. An index whose flag is off keeps the default
     * shown here.
     */
    int footballTabIndex = 0;
    int basketTabIndex = 1;
    int tennisTabIndex = 3;
    int baseballTabIndex = 4;
    int esportsTabIndex = 2;
    int otherTabIndex = 5;
    /**
     * Either 5 (tennis) or 3 (baseball), set by the KEY_MATCH_BASE_TENNIS event; onTabSelected
     * uses it to decide which sport the "其他" tab switches to.
     */
    private int lastTennisType = 5;
    private boolean               timerEnabled         = true;
    /**
     * Sport code derived from the page position in onPageSelected; only the value 1 matters, when
     * deciding whether to keep the score-model panel open.
     */
    private int                   sportCode            = 1;
    private int mainFrameTab=0;
    /**
     * Guest tracking results reach the list only when this equals 2.
     */
    private int   dataTrackingTab        = 1;
    private FootballMatchOutsVM   footballViewModel;
    private FollowedVM            followedViewModel;
    int panelWidthPx = DisplayUtils.dpToPx(340.0F);

    /**
     * Runs updateTabBackground inside a try/catch, so a failure such as a position outside
     * tabNames is printed instead of interrupting tab selection.
     */
    private void updateTabBackgroundDebounced(final int position) {
        try {
            updateTabBackground(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts when a special skin is active. The four fixed sport tabs get a colour background,
     * and any other tab name (for example a league tab from WorldCupCache) gets a drawable
     * instead.
     */
    private void updateTabBackground(int position) {
        if (!SkinManager.getInstance().hasSpecialSkin())
            return;

        String text = tabNames.get(position);
        switch (text) {
            case "足球":
            case "篮球":
            case "电竞":
            case "其他":
                headerLayout.setBackgroundResource(ColorRes2.skin_ffffff_181920_ecup);
                break;
            default:
                headerLayout.setBackgroundResource(DrawableIds.mfj);
                break;
        }

    }

    private void onTabPositionChanged(int position) {
    }

    /**
     * Receives KEY_MatchFilterEvent1. When the value is false, the button is reset to "回查" and
     * shown only for sport types 1, 2, 3 and 5, so it is hidden for esports (-2) and "热门" (-1).
     * When the value is true, it is always hidden.
     */
    private Observer<Boolean> replayButtonObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (!aBoolean) {
                replayButton.setText("回查");
                replayButton.setVisibility(
                        currentSportType == 5 || currentSportType == 3 || currentSportType == 1 || currentSportType == 2 ? View.VISIBLE : View.GONE);
            } else {
                replayButton.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.me7;
    }

    /**
     * Registers bus observers and click listeners. Every view field used here must already be
     * bound by initViews.
     */
    @Override
    protected void initEvents() {
        calendarButton.setOnClickListener(this::onCalendarClick);
        // Sub-sport switch within a page: type 1 selects tennis (parser mode, room and sport type
        // 5) and type 2 selects baseball (3); lastTennisType records the choice. Any other value
        // changes nothing except writing the unchanged sport type back to MatchFilterStore. Push
        // rooms are not rejoined here.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS",Integer.class).observe(MatchHomeFragment.this, new
                Observer<Integer>() {
                    @Override
                    public void onChanged(Integer type) {
                        String reportTabName = "";
                        if (type==1) {
                            RoomMessageParser.setParserMode(5);
                            currentSportId = PushRoomManager.getInstance().getListRoomId(5);
                            PushRoomManager.getInstance().notifyStatus(5);
                            currentSportType = 5;
                            lastTennisType = 5;

                            reportTabName = "首页-赛事-网球";
                        } else if (type==2) {
                            RoomMessageParser.setParserMode(3);
                            currentSportId = PushRoomManager.getInstance().getListRoomId(3);
                            PushRoomManager.getInstance().notifyStatus(3);
                            currentSportType = 3;
                            lastTennisType = 3;
                            reportTabName = "首页-赛事-棒球";
                        }
                        // The page name is logged only when one of the two types matched.
                        if(!TextUtils.isEmpty(reportTabName)) {
                            AnalyticsHelper.logPageName(getContext(), reportTabName);
                        }
                        MatchFilterStore.getInstance().setSelectedSport(currentSportType);
                    }
                });
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(this, this::onMatchListChanged);
        searchButton.setOnClickListener(this::onSearchClick);
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, this:: onEsportTypesettingChanged);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, this::onMatchCollectEvent);
        // Tab-strip callbacks. Tapping the current tab again posts a data refresh; selecting a tab
        // broadcasts whether it is a football page and restyles the header.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }

            @Override
            public void onTabSelect(int position) {
                WorldCupBean tabId = WorldCupCache.getInstance().findByLeagueName(tabNames.get
                        (position));
                // && binds tighter than ||, so the broadcast is true when the tab is a cached
                // league of sport type 1, or when it is the fixed "足球" tab.
                if (tabId != null && tabId.getSportType() == 1 || tabNames.get(position).equals
                        ("足球")) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                onTabPositionChanged(position);
                updateTabBackgroundDebounced(position);
                TabLayoutUtils.INSTANCE.adjustTabWidth(position, tabLayout);

            }
        });


        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this,replayButtonObserver);
        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(this, this::updateFilterVisibility);
        //筛选按钮
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("电竞".equals(tabNames.get(selectedTabIndex))) {
                    ScoreLeagueTabBean tabId = LeagueTabSource.Companion.getTabLiveData().getValue();
                    int eSportsLeague = 0;
                    if (tabId != null && tabId.getSportId()!=null) {
                        eSportsLeague = StringUtils.parseIntOrZero(tabId.getSportId());
                    }
                    com.fenlelia.vip.hxty3.ui.activity.MatchFilterActivity.start(getActivity(), eSportsLeague, getFilterSportId());
                } else {
                    int type = getFilterLeagueType();
                    if (currentSportType == 3 || currentSportType == 5) {
                        ScoreLeagueTabBean tabId = SelectedTabState.selectedTabLive().getValue();
                        if (tabId != null) {
                            type = StringUtils.parseIntOrZero(tabId.getSportId());
                        }
                    }
                    MatchFilterActivity.start(getActivity(), type, getFilterType(), getFilterSportId(), getSelectedLeagueId());
                }
            }
        });
        scoreModelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelView.hide();
            }
        });
        // When score feature 1 is off, the score model is forced to 0 both in AppSettings and in
        // the persisted "f_score_model" value, so a previously saved choice is not applied.
        if (!ScoreFeatureFlags.isScoreFeature1()) {
            //屏蔽自选项
            AppSettings.INSTANCE.setScoreModel(0);
            MmkvUtils.putInt("f_score_model", 0);
        }
        // Applying always closes the panel; only a saved selection triggers the home re-sort
        // event.
        scoreModelView.setOnScoreModeSelectionListener(new ScoreModelSelectionView.OnScoreModeSelectionListener() {
            @Override
            public void onApply(ScoreModelSelectionView.SelectionState state, boolean isSave) {
                scoreModelView.hide();
                if (isSave) {
                    LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
                }
            }
        });
        //回查按钮
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayButton.getText().equals("回查")) {
                    openScoreListPage();
                }
            }
        });

        // Runs on every page change. It derives sportCode, updates the sport state and push rooms
        // through onTabSelected, and finally decides whether the filter button should show by
        // posting to key_hide_filter_button.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: a page at position 2 that matches esportsTabIndex gives 6. Both the
                // tennis and the other index give 5, and a position matching no index leaves 0.
                sportCode = 0;
                selectedTabIndex = position;
                if (position == footballTabIndex) {
                    sportCode = 1;
                } else if (position == basketTabIndex) {
                    sportCode = 2;
                } else if (position == tennisTabIndex) {
                    sportCode = 5;
                } else if (position == esportsTabIndex) {
                    sportCode = 6;
                } else if (position == baseballTabIndex) {
                    sportCode = 3;
                } else if (position == otherTabIndex) {
                    sportCode = 5;
                }
                showLeagueEmptyToast();
                WorldCupBean tabId = WorldCupCache.getInstance().findByLeagueName(tabNames.get
                        (position));
                // Equivalent to hiding the panel unless the page is football: either the fixed
                // football position (sportCode 1 and no cached league) or a cached league with
                // sport type 1.
                if ((sportCode != 1 || tabId != null) && (tabId == null || tabId.getSportType() !=
                        1)) {
                    scoreModelView.hide();
                }
                guideLayout.setVisibility(View.GONE);
                // onTabSelected has not run yet at this point, so this attention event carries the
                // sport type of the page being left.
                if (3 != currentSportType) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntEvent.class).post(new
                            IntEvent(currentSportType));
                } else {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new IntEvent(currentSportType));
                }
                onTabSelected(position);
                String tabName = tabNames.get(position);
                MatchFilterStore.saveMainScoreTab(tabName);
                replayButton.setVisibility(View.GONE);
                // The filter applies only to pages that are not cached league tabs and only when
                // the stored filter status is not 4.
                boolean filterAvailable = getFilterType() != 4 && tabId == null;
                filterButton.setImageResource(DrawableIds.top_icon_saixuan);
                // Basketball shows the filter when basketLoaded is false and isCurrentTabDataEmpty
                // is false. "热门" always shows it along with search. Every other tab also restyles
                // the replay button and shows the filter only when filtering is enabled and the
                // page is not empty; cached league tabs with footballTabIndex above 0 use
                // filterAvailable instead.
                boolean show = false;
                if ("篮球".equals(tabName)) {
                    if (!basketLoaded && !isCurrentTabDataEmpty()) {
                        show = true;
                    }
                } else if ("热门".equals(tabName)) {
                    searchButton.setVisibility(View.VISIBLE);
                    show = true;
                } else {
                    replayButton.setText("回查");
                    replayButton.setBackgroundResource(DrawableIds.m60);
                    replayButton.setTextColor(ColorUtils.getColor(context, ColorRes2
                            .color_skin_txt_ecup));

                    if (!filterDisabled && !isCurrentTabDataEmpty()) {
                        if (tabId != null && footballTabIndex != 0) {
                            show = filterAvailable;
                        } else {
                            show = true;
                        }
                    }
                }
                // updateFilterVisibility receives this value and can still hide the button based
                // on the sport type.
                LiveEventBus.get("key_hide_filter_button").post(show);
            }
        });



        // Dismissing the esports guide persists MATCH_ESPORT_GUIDE as true.
        guideLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                guideLayout.setVisibility(View.GONE);
                MmkvUtils.putBool("MATCH_ESPORT_GUIDE", true);
            }
        });
        // Unlike the other observers, this one is tied to the view lifecycle, so it stops when the
        // view is destroyed.
        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(),
            this::onFootballBasketToast);
    }
    /**
     * Any collect or uncollect event reloads the first page of the followed schedule, which then
     * feeds guest tracking through scheduleLiveData.
     */
    private void onMatchCollectEvent(MatchCollectEvent
            matchCollectEvent) {
        followedViewModel.loadFollowed(1, 1, -1, LoadingType.TIMER_LOADING);

    }

    /**
     * previousSportId is set equal to the football room before updateSubscriptions, so the first
     * call leaves no room and joins the football and basketball rooms when the first page index is
     * within basketTabIndex. Followed matches load only for a signed-in user.
     */
    @Override
    protected void initData() {
        currentSportId = PushRoomManager.getInstance().getListRoomId(1);//默认足球
        previousSportId = currentSportId;
        updateSubscriptions();
        setupTabs();


        footballViewModel.loadHomeTracking(new ArrayList<>());

        if (UserSession.getUserInfo() != null) {
            followedViewModel.loadFollowed(1, 1, -1, LoadingType.TIMER_LOADING);
        }
        //首页数据
        footballViewModel.trackingHome.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null && footballViewModel.trackingHome.getValue() != null) {
                    if (MmkvUtils.getBoolOrDefault("FOOTBALL_DATA_TRACKING", true)) {
                        showTeamDataTracking(teamDataTracking);
                    }
                }
            }
        });
        footballViewModel.trackingGuest.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null) {
                    if (dataTrackingTab == 2) {
                        showTeamDataTracking(teamDataTracking);
                    }
                }
            }
        });
        // Turns the followed schedule into match ids. A non-empty list requests guest tracking,
        // whose result comes back through trackingGuest. An empty list shows the empty view and an
        // empty banner. A null list is ignored.
        followedViewModel.scheduleLiveData.observe(MatchHomeFragment.this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);

            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                if (matchScheduleListItemBeans != null) {
                    List<Integer> matchIds = new ArrayList<>();
                    for (int i = 0; i < matchScheduleListItemBeans.size(); i++) {
                        matchIds.add(matchScheduleListItemBeans.get(i).matchId);
                    }
                    if (matchIds.size() > 0) {
                        footballViewModel.loadGuestTracking(matchIds);
                    } else {

                        emptyView.setVisibility(View.VISIBLE);
                        dataBanner.setAdapter(new FlipperTextAdapter(new ArrayList<TeamDataTracking.TeamDataTrackingV3>(), getContext()));

                    }

                }
            }
        });


    }

    /**
     * Builds the tracking list and uses it for both the recycler and the flipping banner; an empty
     * or null list hides both and shows the empty view. The banner ignores touch and starts
     * flipping at once.
     */
    private void showTeamDataTracking(TeamDataTracking teamDataTracking) {
        //首页和关注数据展示
        ArrayList<TeamDataTracking.TeamDataTrackingV3> list = TeamDataTrackingHelper.INSTANCE.collectTrackingTeams(teamDataTracking);
        dataRecyclerView.setAdapter(new DatatrackingListAdapter(list));
        if (list != null && list.size() != 0) {
            dataRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            dataRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        dataRecyclerView.setAdapter(new DatatrackingListAdapter(list));
        if (list != null && list.size() != 0) {
            dataBanner.setVisibility(View.VISIBLE);
        } else {
            dataBanner.setVisibility(View.GONE);
        }
        dataBanner.setUserInputEnabled(false);
        dataBanner.setAdapter(new FlipperTextAdapter(list, getContext()));

        dataBanner.start();
        // The background follows the first banner item: a type description containing "胜", "赢" or
        // "大" selects one drawable, and any other text selects the other.
        if (dataBanner.getAdapter().getItemCount() != 0) {
            TeamDataTracking.TeamDataTrackingV3 data = (TeamDataTracking
                    .TeamDataTrackingV3) dataBanner.getAdapter().getData(0);

            if (data.getTypeDes().contains("胜") || data.getTypeDes().contains("赢") || data.getTypeDes().contains("大")) {
                dataContainer.setBackground(getResources().getDrawable(DrawableIds.lzk));
            } else {
                dataContainer.setBackground(getResources().getDrawable(DrawableIds.lz4));
            }
        }
    }


    /**
     * Creates both view models; initData, the event observers and onActivityResult dereference
     * them, so this must run first.
     */
    @Override
    protected void onPrepareData() {
        super.onPrepareData();


        footballViewModel = getViewModel2(FootballMatchOutsVM.class);
        followedViewModel = getViewModel2(FollowedVM.class);

    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Returns a title string from the page that matches selectedTabIndex. For football the first
     * matching fragment wins; for the others the last match wins. It returns "" when the index
     * matches no sport or no such fragment exists. showLeagueEmptyToast and the filter screen use
     * the result.
     */
    private String getSelectedLeagueId() {
        if (selectedTabIndex == footballTabIndex) {
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof MatchTopFootballLeagueFragment) {
                    return ((MatchTopFootballLeagueFragment) nextFragment).buildPageTitle();
                }
            }
        } else if (selectedTabIndex == basketTabIndex) {
            String id = "";
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof MatchTopBasketLeagueFragment) {
                    id = ((MatchTopBasketLeagueFragment) nextFragment).getTrackingTitle();
                }
            }
            return id;
        } else if (selectedTabIndex == esportsTabIndex) {
            String id = "";
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof MatchTopEsportsFragment) {
                    id = ((MatchTopEsportsFragment) nextFragment).getTrackingTitle();
                }
            }
            return id;
        } else if (selectedTabIndex == otherTabIndex) {
            String id = "";
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof MatchTopOhterFragment) {
                    id = ((MatchTopOhterFragment) nextFragment).getSelectedTabTitle();
                }
            }
            return id;
        } else if (selectedTabIndex == tennisTabIndex) {
            String id = "";
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof TennisIndexFragment) {
                    id = ((TennisIndexFragment) nextFragment).getCurrentTitle();
                }
            }

            return id;
        } else if (selectedTabIndex == basketTabIndex) {
            String id = "";
            for (Fragment nextFragment : fragments) {
                if (nextFragment instanceof BaseballIndexFragment) {
                    id = ((BaseballIndexFragment) nextFragment).getCurrentTitle();
                }
            }
            return id;
        }
        return "";
    }

    /**
     * Returns the stored filter's matchDate, which the filter screens receive as their sport-id
     * argument.
     */
    private String getFilterSportId() {
        return MatchFilterStore.getInstance().getFilterState().matchDate;
    }

    /**
     * Returns the stored filter's sportStatus; the value 4 disables the filter for non-league
     * pages in onPageSelected.
     */
    private int getFilterType() {
        return MatchFilterStore.getInstance().getFilterState().sportStatus;
    }

    /**
     * Returns the stored filter's sportType, used as the league type for the filter and calendar
     * screens.
     */
    private int getFilterLeagueType() {
        return MatchFilterStore.getInstance().getFilterState().sportType;
    }

    private void openScoreListPage() {
        ScoreListActivity.start(getActivity(),currentSportType);
    }

    /**
     * A null value counts as false. The button is shown only when the flag is true, the page index
     * is above 0 or footballTabIndex is 0, and the sport type is not 2. Example: true on
     * basketball (type 2) skips the early return and ends at GONE; true on tennis (type 5) stays
     * visible.
     */
    private void updateFilterVisibility(Boolean showButton) {
        boolean isVisible = showButton != null ? showButton : false;
        if (isVisible && (selectedTabIndex > 0 || footballTabIndex == 0)) {
            filterButton.setVisibility(View.VISIBLE);
            if (1 == currentSportType) {
                filterButton.setVisibility(View.VISIBLE);
                return;
            }
            if (2 != currentSportType) {
                return;
            }
        }
        filterButton.setVisibility(View.GONE);
    }

    private void onCalendarClick(View view) {
        ScoreActivityLauncher.launchScoreActivity(getFilterLeagueType(), getActivity());
    }

    /**
     * Stores the esports list typesetting switch and forwards it to NoticeConfigs.
     */
    private void onEsportTypesettingChanged(Boolean enable) {
        timerEnabled = enable;
        NoticeConfigs.setListTypesetting(timerEnabled);
    }



    private void onSearchClick(View view) {
        startActivity(new Intent(getActivity(), DDD.class));
    }

    /**
     * Maps an esports game id to a parser mode: CS 101, LOL 102, KOG 103, DOTA 104, anything else
     * 6. The same mode selects the push room, the previous room is recorded, and subscriptions are
     * updated.
     */
    private void onMatchListChanged(Integer id) {
        int mode;
        if (MatchEnum.CS.code == id) {
            mode = 101;
        } else if (MatchEnum.KOG.code == id) {
            mode = 103;
        } else if (MatchEnum.LOL.code == id) {
            mode = 102;
        } else if (MatchEnum.DOTA.code == id) {
            mode = 104;
        } else {
            mode = 6;
        }
        RoomMessageParser.setParserMode(mode);
        previousSportId = currentSportId;
        currentSportId = PushRoomManager.getInstance().getListRoomId(mode);
        PushRoomManager.getInstance().notifyStatus(mode);
        updateSubscriptions();
    }

    /**
     * On pages up to basketTabIndex, the football and basketball list rooms are both joined, and
     * the previous room is left only if it is neither of them. On later pages the previous room is
     * left when it changed, esports, baseball and tennis also leave the football room, and the
     * current room is joined after 300 ms. Example: football to esports leaves the football room
     * and joins the esports room 300 ms later.
     */
    private void updateSubscriptions() {
        if (selectedTabIndex <= basketTabIndex) {
            if (!TextUtils.equals(previousSportId, PushRoomManager.getInstance().getListRoomId(1)) && !TextUtils.equals(previousSportId, PushRoomManager.getInstance().getListRoomId(2))) {
                MatchPushManager.getInstance().leaveRoom(previousSportId);
            }
            MatchPushManager.getInstance().joinRoom(PushRoomManager.getInstance().getListRoomId(1));
            MatchPushManager.getInstance().joinRoom(PushRoomManager.getInstance().getListRoomId(2));
        } else {
            if (!TextUtils.equals(currentSportId, previousSportId)) {
                MatchPushManager.getInstance().leaveRoom(previousSportId);
            }
            if (currentSportType == -2 || currentSportType == 3 || currentSportType == 5) {
                MatchPushManager.getInstance().leaveRoom(PushRoomManager.getInstance().getListRoomId(1));
            }
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MatchPushManager.getInstance().joinRoom(currentSportId);
                    }
                }, 300);
            }
        }
    }

    /**
     * Network changes are forwarded so the push manager can react to connectivity.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        super.onNetworkStateChanged(isConnected);
        MatchPushManager.getInstance().onNetworkChanged(isConnected);
    }

    /**
     * Binds views and creates the LifecycleHandler that delayed work depends on. It resets the
     * shared sport type to football, applies the feature-flag filter rule, and pads the top bar by
     * the status bar height.
     */
    @Override
    protected void initViews() {
        mHandler = new LifecycleHandler(this);
        topLayout = (RelativeLayout) findView(IdRes2.lik);
        viewPager = (ViewPager) findView(IdRes2.lk);
        headerLayout = (RelativeLayout) findView(IdRes2.li0);
        tabLayout = (SlidingTabLayout) findView(IdRes2.lld);
        calendarButton = (ImageView) findView(IdRes2.msj);
        scoreModelView = (ScoreModelSelectionView) findView(IdRes2.llj);
        guideLayout = (FrameLayout) findView(IdRes2.llc);
        extraLayout = (FrameLayout) findView(IdRes2.llg);
        filterButton = (ImageView) findView(IdRes2.li8);
        replayButton = (TextView) findView(IdRes2.ll6);
        searchButton = (ImageView) findView(IdRes2.lii);
        //默认足
        currentSportType = 1;
        filterDisabled = !(ScoreFeatureFlags.isScoreFeature11()
                && (ScoreFeatureFlags.isScoreFeature13() || ScoreFeatureFlags.isScoreFeature14()));
        filterButton.setVisibility(filterDisabled ? View.GONE : View.VISIBLE);
        topLayout.setPadding(0, StatusBarUtils2.getStatusBarHeight(context), 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3004 reloads the followed list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3004) {
                followedViewModel.loadFollowed(1, 1, -1, LoadingType.TIMER_LOADING);
            }
        }
    }

    /**
     * The push connection is closed in onDestroy, so it stays open while only the view is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MatchPushManager.getInstance().disconnect();

    }

    /**
     * Becoming visible again re-posts the stored main-tab shadow state, so the host can restore
     * it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post
                    (shadowVisible);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Touch feedback is re-enabled on the tab strip on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    /**
     * Rebuilds the tabs: first one tab per cached league (skipped when the item or its factory
     * fragment is null), then each flag-enabled sport tab, which records its index as size minus
     * one. Example with two leagues and all flags on: football 2, basketball 3, esports 4, other
     * 5, while tennis and baseball stay -1.
     */
    private void setupTabs() {
        tabNames.clear();
        fragments.clear();
        tennisTabIndex = -1;
        baseballTabIndex = -1;
        List<WorldCupBean> tournaments = WorldCupCache.getInstance().getDatas();
        if (tournaments != null && tournaments.size() > 0) {
            for (WorldCupBean item : tournaments) {
                BaseFragment fragment = FragmentFactory.create(item);
                if (item != null && fragment != null) {
                    tabNames.add(item.getLeagueName());
                    fragments.add(fragment);
                }
            }
        }

        if (LiveFeatureFlags.isLiveFeature5()) {
            tabNames.add("足球");
            fragments.add(MatchTopFootballLeagueFragment.createInstance());
            footballTabIndex = tabNames.size() - 1;
        }
        if (LiveFeatureFlags.isLiveFeature3()) {
            tabNames.add("篮球");
            fragments.add(MatchTopBasketLeagueFragment.Companion.newInstance2());
            basketTabIndex = tabNames.size() - 1;
        }
        if (LiveFeatureFlags.isLiveFeature4()) {
            tabNames.add("电竞");
            fragments.add(MatchTopEsportsFragment.Companion.newInstance3());
            esportsTabIndex = tabNames.size() - 1;
        }
        if (ExtraFeatureFlags.isExtraFeature1()) {
            tabNames.add("其他");
            fragments.add(MatchTopOhterFragment.Companion.createInstance());
            otherTabIndex = tabNames.size() - 1;
        }
        CommonFragmentStateAdapter mCommonFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, tabNames);
        viewPager.setAdapter(mCommonFragmentStateAdapter);
        tabLayout.setViewPager(viewPager, tabNames.toArray(new String[0]));
        defaultSelectIndex = getArguments().getInt("currentTab", 0);
        // The range check keeps tabNames.get from throwing when "currentTab" points past the built
        // tabs; the same precedence rule as in onTabSelect applies to the football broadcast.
        boolean defaultInRange = defaultSelectIndex >= 0 && defaultSelectIndex < tabNames.size();
        WorldCupBean tabId = defaultInRange ? WorldCupCache.getInstance().findByLeagueName(tabNames.get
                (defaultSelectIndex)) : null;
        if (tabId != null && tabId.getSportType() == 1 || defaultInRange && tabNames.get(defaultSelectIndex).equals("足球")) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }

        // The initial page is applied in a posted UI task with its own bounds check. It selects
        // the strip and pager, styles the header and stores the tab name.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                try {
                    if (tabNames != null && !tabNames.isEmpty() &&
                            tabNames.size() > defaultSelectIndex) {
                        tabLayout.onPageSelected(defaultSelectIndex);
                        viewPager.setCurrentItem(defaultSelectIndex);
                        updateTabBackground(defaultSelectIndex);
                        String tabName = tabNames.get(defaultSelectIndex);
                        MatchFilterStore.getInstance();
                        MatchFilterStore.saveMainScoreTab(tabName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }

        // After 500 ms all pages except one beyond the current are kept offscreen, so switching
        // tabs does not recreate their fragments.
        if (mHandler != null) {
            mHandler.postDelayed(() -> {
                try {
                    viewPager.setOffscreenPageLimit(fragments.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 500);
        }

        // The strip is selected again synchronously, while tab width adjustment always uses
        // position 0.
        tabLayout.setCurrentTab(defaultSelectIndex);
        onTabPositionChanged(defaultSelectIndex);
        TabLayoutUtils.INSTANCE.adjustTabWidth(0, tabLayout);

    }

    private boolean basketLoaded = false;
    private List<String> tabNames = new ArrayList<>();
    private ImageView calendarButton;

    /**
     * Delegates to the basketball or football page, returning what that page reports about its
     * non-hot sub-tab; any other page returns false.
     */
    private boolean isCurrentTabDataEmpty() {
        Fragment fragment = ListUtils.getOrNull(fragments, selectedTabIndex);
        if (fragment != null && fragment instanceof MatchTopBasketLeagueFragment) {
            return ((MatchTopBasketLeagueFragment) fragment).isNotHotTabSelected();
        } else if (fragment != null && fragment instanceof MatchTopFootballLeagueFragment) {
            return ((MatchTopFootballLeagueFragment) fragment).isNoHotTabSelected();
        }
        return false;
    }

    /**
     * The event payload is ignored; it only re-triggers the league toast.
     */
    private void onFootballBasketToast(Object
            data) {
        showLeagueEmptyToast();
    }

    /**
     * Posts the current page's title from getSelectedLeagueId as the main toast tip, but only when
     * it is non-empty.
     */
    private void showLeagueEmptyToast() {
        if (!StringUtils.isNullOrEmpty(getSelectedLeagueId())) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getSelectedLeagueId());
        }
    }

    /**
     * Only the "热门", "足球", "篮球" and "电竞" tabs have report names; any other tab logs an empty page
     * name. Out-of-range positions are ignored.
     */
    private void reportTabPage(int position) {
        if (tabNames.size() <= position) return;
        String reportTabName = "";
        String tabName = tabNames.get(position);
        if ("热门".equals(tabName)) {
            reportTabName = "首页-赛事-热门";
        } else if ("足球".equals(tabName)) {
            reportTabName = "首页-赛事-足球";
        } else if ("篮球".equals(tabName)) {
            reportTabName = "首页-赛事-篮球";
        } else if ("电竞".equals(tabName)) {
            reportTabName = "首页-赛事-电竞";
        }
        AnalyticsHelper.logPageName(getContext(), reportTabName);
    }

    /**
     * The previous room is recorded before the bounds check. Football and basketball use fixed
     * modes 1 and 2. Esports (-2) switches rooms only when LeagueTabSource has a sport id. "热门"
     * (-1) keeps the current room. League tabs matching no branch keep the earlier sport type and
     * room.
     */
    private void onTabSelected(int position) {
        previousSportId = currentSportId;
        if (tabNames.size() <= position) return;
        String tabName = tabNames.get(position);
        if ("足球".equals(tabName)) {
            RoomMessageParser.setParserMode(1);
            currentSportId = PushRoomManager.getInstance().getListRoomId(1);
            PushRoomManager.getInstance().notifyStatus(1);
            currentSportType = 1;
        } else if ("篮球".equals(tabName)) {
            RoomMessageParser.setParserMode(2);
            currentSportId = PushRoomManager.getInstance().getListRoomId(2);
            PushRoomManager.getInstance().notifyStatus(2);
            currentSportType = 2;

        } else if ("电竞".equals(tabName)) {
            currentSportType = -2;
            RoomMessageParser.setParserMode(6);
            ScoreLeagueTabBean tabId = LeagueTabSource.Companion.getTabLiveData().getValue();
            if (tabId != null && !TextUtils.isEmpty(tabId.getSportId())) {
                int eSportsSport = StringUtils.parseIntOrZero(tabId.getSportId());
                currentSportId = PushRoomManager.getInstance().getListRoomId(eSportsSport);
                PushRoomManager.getInstance().notifyStatus(eSportsSport);
            }
        } else if ("热门".equals(tabName)) {
            currentSportType = -1;
        } else if ("其他".equals(tabName) && (lastTennisType == 5) || "网球".equals(tabName)) {
            RoomMessageParser.setParserMode(5);
            currentSportId = PushRoomManager.getInstance().getListRoomId(5);
            PushRoomManager.getInstance().notifyStatus(5);
            currentSportType = 5;
        } else if ("其他".equals(tabName) && (lastTennisType == 3) || "棒球".equals(tabName)) {
            RoomMessageParser.setParserMode(3);
            currentSportId = PushRoomManager.getInstance().getListRoomId(3);
            PushRoomManager.getInstance().notifyStatus(3);
            currentSportType = 3;
        }
        // Whatever branch ran, the tab name is persisted, the filter store and analytics are
        // updated, a score refresh is broadcast, and push rooms are re-synced last.
        MmkvUtils.putString("CUR_HOME_TAB_NAME", tabName);
        MatchFilterStore.getInstance().setSelectedSport(currentSportType);
        reportTabPage(position);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).post(new RefreshEvent());
        updateSubscriptions();

    }
}
