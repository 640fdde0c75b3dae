/*
 * Drives a home screen of material listings: a header with a tab strip, a banner, an
 * auto-scrolling match pager and a five-column ranking grid, three filter panels, and a ViewPager
 * of child list pages. MaterialHomeVM loads banners, matches, rankings, filter groups and a badge
 * count, and the LiveData observers registered in initEvents push each result into its view.
 * Refreshes are coordinated through LiveEventBus keys: the fragment posts refresh-start and
 * scroll-to-top events and reacts to load-more start and end events. Tab positions map onto
 * leagueList entries first, so tab handling, panel lookup and getCurrentFilter all share that
 * index layout. viewModel is created in onPrepareData and must exist before initViews, initEvents,
 * initData and onRefresh use it.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import router.Router;

import app.click.DebouncedClickListener;
import app.common.TouchFeedback;
import app.livedata.LiveDataResult;
import res.R;
import config.HostConfig;
import app.util.BannerJumpUtils;
import app.util.ContextUtils;
import app.util.ScreenUtils;
import app.widget.AppBarStateListener;
import app.widget.AppBarStateListener.State;
import app.callbacks3.WorldCupCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlelia.vip.baselib.api.data.WorldCupBean;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ConfigResponse;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.BaseFragmentAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchSelectParams;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;
import com.fenlelia.vip.hxty2.model.vm.MaterialHomeVM;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialMatchSelectActivity;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialSpecialSearchActivity;
import com.fenlelia.vip.hxty2.view.ui.adapter.AZPagerNewAdapter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialRankProAdapter;
import com.fenlelia.vip.hxty2.view.widget.BaseFilterView;
import com.fenlelia.vip.hxty2.view.widget.CommonFilterView;
import com.fenlelia.vip.hxty2.view.widget.MaterialAllView;
import com.fenlelia.vip.hxty2.view.widget.MaterialBasketballView;
import com.fenlelia.vip.hxty2.view.widget.MaterialHomeTab;
import com.fenlelia.vip.hxty2.view.widget.MaterialRankTab;
import com.fenlelia.vip.hxty2.view.widget.ScrollOffsetTransformer;
import com.fenlelia.vip.hxty2.widget.CommonBannerView;
import com.fenlelia.vip.hxty2.widget.GridSpaceItemDecoration;
import com.fenlelia.vip.widget.AppBarLayoutBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers this fragment under a router path, so other code can create it by path string rather
 * than by class.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseRefreshFragment {

    /**
     * Five minutes in milliseconds. It is static, so every instance shares it, and refreshTask
     * re-posts itself with this delay.
     */
    private static long refreshIntervalMillis = 300000L;
    /**
     * Pages of mainPager: index 0 is the list fragment, and index 1 is the subscribe fragment,
     * added only while logged in; addSubscribeFragment relies on this size to avoid adding it
     * twice.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to the items given to homeTab, so a tab index from homeTab looks up its title here.
     */
    private List<String> tabTitles = new ArrayList<>();
    private RecyclerView rankRecyclerView;
    private LinearLayout filterToggle;
    private View dividerView;
    private ImageView addIcon;
    private TextView refreshTextButton;
    private ImageView infoIcon;
    private ImageView dataModelIcon;
    private ImageView matchIcon;
    private FrameLayout contentFrame;
    private MaterialRankProAdapter rankAdapter;
    private TextView openMatchListText;
    private ImageView bannerJumpIcon;
    private RelativeLayout rankHeaderLayout;
    private CommonBannerView<CommonBannerInfo> bannerView;
    private MaterialRankTab rankTab;
    private View shadowView;
    private LinearLayout rankContainer;
    private ImageView rankIcon;
    /**
     * True between the load-more start and end events from LiveEventBus; onRefresh checks it so a
     * pull-to-refresh does not reload while a page is still being appended.
     */
    private boolean loadingMore;
    private TextView matchSelectText;
    private ViewPager bannerPager;
    private AZPagerNewAdapter bannerPagerAdapter;

    private AppBarLayout appBarLayout;

    private MaterialAllView allFilterView;
    private MaterialAllView basketballFilterView;
    private CommonFilterView commonFilterView;
    private ViewGroup filterContainer;
    private MaterialHomeTab homeTab;
    private LinearLayout tabBar;
    private ViewPager mainPager;
    private ViewGroup tabHost;
    private ViewGroup secondaryContainer;
    private TextView unreadCountText;
    private TextView unreadCountTextAlt;
    private SmartRefreshLayout refreshLayout;
    private ViewGroup backgroundContainer;
    private View headerBackground;
    private View statusView;
    /**
     * Set to the status bar height when views are initialised.
     */
    private int contentHeight;
    private BaseFragmentAdapter mainPagerAdapter;
    private MaterialHomeVM viewModel;
    /**
     * Cached league entries. When non-empty they take the first tab positions, which shifts All
     * and Basketball to positions size and size + 1.
     */
    private List<WorldCupBean> leagueList;
    /**
     * Created with the fragment and used only to schedule and cancel refreshTask.
     */
    private Handler handler = new Handler();
    /**
     * First banner of the last successful banner load; bannerJumpIcon jumps with it and it stays
     * null until a banner list arrives.
     */
    private CommonBannerInfo currentBanner = null;
    /**
     * Starts EXPANDED and is updated by the app bar listener; applySkinChange reads it to pick
     * colors that match the current collapse state.
     */
    private State appBarState;
    private ViewGroup tabContainer;
    /**
     * Shared by the All and Basketball panels; the filter toggle also calls it directly after
     * hiding an open panel.
     */
    private BaseFilterView.FilterListener filterChangeListener;
    public MaterialHomeFragment() {
        appBarState = State.EXPANDED;
        // Built in the constructor, before any view exists, so the callback has to tolerate
        // homeTab still being null.
        filterChangeListener = new BaseFilterView.FilterListener() {
            @Override
            public void onExpandChanged(boolean expanded) {
                if (homeTab != null) {
                    // Re-applies the tab that is already current; skipped while homeTab is
                    // unbound.
                    homeTab.setCurrentItem(homeTab.getCurrentItem());

                    // Only opening a panel posts a refresh; closing one does not.
                    if (expanded) {
                        postRefreshEvent();
                    }
                }
            }
        };
    }



    // Advances the banner pager every five seconds, wrapping back to the first page.
    private Runnable bannerAutoScrollTask = new Runnable() {

        public void run() {
            try {
                int currentPosition = bannerPager.getCurrentItem();
                if (bannerPager.getAdapter() != null) {
                    int totalCount = bannerPager.getAdapter().getCount();
                    // With zero or one page there is nothing to rotate, so the position is left
                    // alone.
                    if (totalCount > 1) {
                        int nextPosition = currentPosition + 1;
                        // Example: with 4 pages and the current page at 3, next is 4, which is not
                        // below 4, so it wraps to 0.
                        if (nextPosition >= totalCount) {
                            nextPosition = 0;
                        }
                        bannerPager.setCurrentItem(nextPosition);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Re-posted outside the try so the loop keeps running even if paging throws; it
            // continues until onDestroy removes it from bannerPager.
            bannerPager.postDelayed(bannerAutoScrollTask, 5000);
        }
    };


    /**
     * Calls onRefresh every refreshIntervalMillis. Once the activity is gone or finishing it
     * neither refreshes nor re-posts, which ends the cycle.
     */
    private Runnable refreshTask = new Runnable() {

        public void run() {
            if (handler != null) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    onRefresh();
                    handler.postDelayed(this, refreshIntervalMillis);
                }
            }
        }
    };


    /**
     * Starts all five view model loads at once; each result arrives later through the LiveData
     * observers registered in initEvents, in whatever order they finish.
     */
    @Override
    protected void initData() {
        viewModel.loadBanners();
        viewModel.loadLatestMatches();

        viewModel.loadCode();
        viewModel.loadFilters();
        viewModel.loadSecondaryFilters();

    }

    /**
     * While a load-more is running, this only closes the load-more indicator. Otherwise it reloads
     * header data and tells the list pages to refresh.
     */
    @Override
    protected void onRefresh() {
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            initData();
            postRefreshEvent();
        }
    }

    /**
     * Creates the view model; every later lifecycle step that calls viewModel depends on this
     * having run first.
     */
    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MaterialHomeVM.class);

        viewModel.observeRefresh(this);
    }


    @Override
    protected void initViews() {
        // Other views are looked up by id from the fragment layout; the header views are resolved
        // inside tabHost by initHeaderViews.
        contentHeight = getStatusBarHeight();
        refreshLayout = findViewOrNull(R.id.refresh_layout);
        appBarLayout = findViewOrNull(R.id.app_bar_layout);

        statusView = findViewOrNull(R.id.status_view);
        backgroundContainer = findViewOrNull(R.id.background_container);
        headerBackground = findViewOrNull(R.id.header_background);
        unreadCountText = findViewOrNull(R.id.unread_count_text);
        dividerView = findViewOrNull(R.id.divider_view);
        addIcon = findViewOrNull(R.id.add_icon);
        refreshTextButton = findViewOrNull(R.id.refresh_text_button);
        rankHeaderLayout = findViewOrNull(R.id.rank_header_layout);

        openMatchListText = findViewOrNull(R.id.open_match_list_text);

        mainPager = findViewOrNull(R.id.main_pager);
        // Header setup fills tabTitles and binds homeTab; the tab and filter listeners registered
        // later depend on both.
        initHeaderViews();
        initFilterViews();
        // Page 0 is always the list fragment; the subscribe page is appended only when a user is
        // logged in at creation time.
        fragments.addAll(createFragmentList());
        if (LoginHelper.isLoggedIn()) {
            fragments.add(createSubscribeFragment());
        }
        mainPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        mainPager.setAdapter(mainPagerAdapter);
        // Setting the offscreen limit to the page count, 1 or 2 here, keeps every page alive while
        // the user switches between them.
        mainPager.setOffscreenPageLimit(mainPagerAdapter.getCount());
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        // The first timed refresh fires five minutes after views are built, not immediately.
        handler.postDelayed(refreshTask, refreshIntervalMillis);
        initTabSelectedBackground();
        try {
            // Skin changes are also observed in initEvents through applySkinChange, so both
            // handlers run on each change: this one re-pulls data and the other recolors views.
            LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::refreshOnSkinChange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks three filter panels in one container. The All and Basketball panels start hidden and
     * open per tab, while the common panel is driven by filterToggle.
     */
    private void initFilterViews() {
        filterContainer = findViewOrNull(R.id.filter_container);
        allFilterView = new MaterialAllView(getActivity());
        // The basketball panel is held in a MaterialAllView field, so getAllViewForTab and the
        // expand listener treat both sport panels the same way.
        basketballFilterView = new MaterialBasketballView(getActivity());
        commonFilterView = new CommonFilterView(getActivity());
        filterContainer.addView(allFilterView);
        filterContainer.addView(basketballFilterView);
        filterContainer.addView(commonFilterView);
        allFilterView.hide();
        basketballFilterView.hide();
        commonFilterView.restoreSelection();
        // Only the two sport panels share filterChangeListener; the common panel gets its own
        // confirm listener in initEvents.
        allFilterView.setListener(filterChangeListener);
        basketballFilterView.setListener(filterChangeListener);
    }

    private void initHeaderViews() {
        tabHost = findViewOrNull(R.id.tab_host);
        homeTab = tabHost.findViewById(R.id.home_tab);
        filterToggle = tabHost.findViewById(R.id.filter_toggle);
        matchIcon = tabHost.findViewById(R.id.match_icon);
        bannerView = tabHost.findViewById(R.id.banner_view);
        bannerJumpIcon = tabHost.findViewById(R.id.banner_jump_icon);
        infoIcon = tabHost.findViewById(R.id.info_icon);
        dataModelIcon = tabHost.findViewById(R.id.data_model_icon);
        unreadCountTextAlt = tabHost.findViewById(R.id.unread_count_text_alt);
        tabContainer = tabHost.findViewById(R.id.tab_container);
        secondaryContainer = tabHost.findViewById(R.id.secondary_container);
        bannerPager = tabHost.findViewById(R.id.banner_pager);
        rankTab = tabHost.findViewById(R.id.rank_tab);
        rankRecyclerView = tabHost.findViewById(R.id.rank_recycler_view);
        shadowView = tabHost.findViewById(R.id.shadow_view);
        tabBar = tabHost.findViewById(R.id.tab_bar);
        contentFrame = tabHost.findViewById(R.id.content_frame);
        rankContainer = tabHost.findViewById(R.id.rank_container);
        rankIcon = tabHost.findViewById(R.id.rank_icon);
        matchSelectText = tabHost.findViewById(R.id.match_select_text);

        // Tab order example: with leagues [A, B] the items are [A, B, All, Basketball, Follow], so
        // All is at 2 and Basketball at 3. With no leagues they are All 0, Basketball 1, Follow 2.
        leagueList = WorldCupCache.getInstance().getMaterials();
        if (leagueList == null || leagueList.size() <= 0) {
            homeTab.setItems(new String[]{getString(R.string.material_tab_all), getString(R.string.material_tab_basketball), getString(R.string.material_tab_follow)});
            tabTitles.add(getString(R.string.material_tab_all));
            tabTitles.add(getString(R.string.material_tab_basketball));
            tabTitles.add(getString(R.string.material_tab_follow));
        } else {
            String[] items = new String[leagueList.size() + 3];
            for (int i = 0; i < leagueList.size(); i++) {
                items[i] = leagueList.get(i).getLeagueName();
            }
            items[leagueList.size()] = getString(R.string.material_tab_all);
            items[leagueList.size() + 1] = getString(R.string.material_tab_basketball);
            if (items.length > leagueList.size() + 2) {
                items[leagueList.size() + 2] = getString(R.string.material_tab_follow);
            }
            homeTab.setItems(items);
            tabTitles.addAll(Arrays.asList(items));
        }
        // Starts on the first tab, which is the first league when leagues exist and All otherwise.
        homeTab.setCurrentItem(0);
        homeTab.clearFirstSelection();

        int screenWidth = ScreenUtils.getScreenWidth(ResourceUtils.getAppContext());
        // Five columns, matching the five rank cells that the spacing below is computed for.
        rankRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rankAdapter = new MaterialRankProAdapter();
        rankAdapter.bindToRecyclerView(rankRecyclerView);
        float oneDp = getResources().getDimension(R.dimen.dp_1);
        int topPadding = ContextUtils.dpToPxInt(16);
        // Horizontal gap shared by the four spaces between five 60dp rank cells.
        int space = (int) ((screenWidth - (oneDp * 300f + oneDp * 24f)) / 4);
        // Example: a 1080 px screen at 3 px per dp gives space = (1080 - (900 + 72)) / 4 = 27 px
        // between columns, with 16 dp above each row.
        rankRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, topPadding, space));
        // rankContainer only has a width after layout, so the banner page transformer is
        // recomputed on each global layout pass instead of once here.
        rankContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> applyPageTransformer(screenWidth));

        bannerPagerAdapter = new AZPagerNewAdapter();
        bannerPager.setOffscreenPageLimit(3);
        bannerPager.setAdapter(bannerPagerAdapter);
        // The first auto-advance happens five seconds after setup, and bannerAutoScrollTask then
        // re-posts itself.
        bannerPager.postDelayed(bannerAutoScrollTask, 5000);

        updateFilterToggle(false);
        // Logged-in users get a web page whose host depends on ConfigResponse.isRelease; anyone
        // else is routed to the login and register screen.
        dataModelIcon.setOnClickListener(view -> {
            if (UserManager.isLoggedIn()) {
                String url = ConfigResponse.isRelease() ?
                        "https://" + HostConfig.DOMAIN + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057" :
                        "https://tcs.sportsdata.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                WebActivity.startWebWithRightText(this.context, url, "key_dynaic_web_title", true, 0, "");
            } else {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation();
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Null until initViews has bound the layout.
        return this.refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_home;
    }

    /**
     * Wires clicks, bus events and LiveData observers. It needs the views from initViews and
     * viewModel from onPrepareData to be set already.
     */
    @Override
    protected void initEvents() {
        addIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MaterialSpecialSearchActivity.start(MaterialHomeFragment.this);

            }
        });
        // The refresh-end event only closes the load-more indicator, and the two load-more events
        // toggle loadingMore, which onRefresh consults.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, integer -> refreshLayout.finishLoadMore());
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, integer -> loadingMore = false);
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, integer -> loadingMore = true);
        openMatchListText.setOnClickListener(this::openMatchList);

        infoIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginHelper.openInfoPage(getActivity());
            }
        });
        // Each click flips the toggle's selected state. Opening collapses the app bar, shows the
        // common panel and closes any open per-tab panel, so only one panel is visible at a time;
        // closing restores the common selection.
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                updateFilterToggle(v.isSelected());
                if (v.isSelected()) {
                    appBarLayout.setExpanded(false, true);
                    commonFilterView.show();
                    MaterialAllView tabView = getAllViewForTab(homeTab.getCurrentItem());
                    if (tabView != null && tabView.isFilterShown()) {
                        tabView.hide();
                        if (filterChangeListener != null) {
                            // Reports the collapse because hide() was called directly here rather
                            // than through the panel's own listener path.
                            filterChangeListener.onExpandChanged(false);
                        }
                    }
                } else {
                    commonFilterView.restoreSelection();
                }
            }
        });
        commonFilterView.setListener(new CommonFilterView.OnFilterListener() {
            @Override
            public void onConfirm(boolean emptyFlag) {
                // Confirming closes the common panel by simulating a toggle click, so the open and
                // close logic stays in the toggle handler.
                filterToggle.performClick();
                if (emptyFlag) {
                    // A refresh is posted only when the confirm callback passes true.
                    postRefreshEvent();
                }
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(rankTab);
        homeTab.setTabClickListener(new MaterialHomeTab.TabClickListener() {
            @Override
            public void onTabStateChanged(int index, boolean isRestricted) {
                MaterialAllView tabView = getAllViewForTab(index);
                if (tabView != null) {
                    if (!isRestricted) {
                        tabView.hide();
                        return;
                    }
                    appBarLayout.setExpanded(false, true);
                    refreshLayout.finishLoadMore();
                    tabView.show();
                    if (commonFilterView != null && commonFilterView.isShowing()) {
                        filterToggle.performClick();
                    }
                }
            }

            @Override
            public void onTabSelected(int index) {
                // Decisions here compare the tab title against escaped string literals rather than
                // using the tab index, because the index shifts with the number of leagues.
                String title = tabTitles.get(index);
                if (title.equals("\u7bee\u7403")) {
                    // The common panel switches to basketball mode only for the first escaped
                    // literal.
                    commonFilterView.setBasket(true);
                } else {
                    commonFilterView.setBasket(false);
                }

                // The second escaped literal, which addSubscribeFragment also checks, selects
                // subscribe page 1 when logged in. When logged out it shows the login prompt and
                // leaves the current page unchanged.
                if (title.equals("\u5173\u6ce8")) {
                    if (LoginHelper.isLoggedIn()) {
                        if (mainPager != null) {
                            mainPager.setCurrentItem(1);
                        }
                        commonFilterView.restoreSelection();
                        // Posts the refresh-start event with payload 111, not the 0 used by
                        // postRefreshEvent.
                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    } else {
                        LoginHelper.showLogin(MaterialHomeFragment.this.getActivity());
                    }
                } else {
                    if (mainPager != null) {
                        mainPager.setCurrentItem(0);
                    }
                    // Missing sub-filters are reloaded on demand only in the no-league layout,
                    // where All is 0 and Basketball is 1, and only if that panel has none yet.
                    if (leagueList == null || leagueList.size() <= 0) {
                        if (index == 0 && allFilterView != null && !allFilterView.hasSubFilter()) {
                            viewModel.loadFilters();
                        }
                        if (index == 1 && basketballFilterView != null && !basketballFilterView.hasSubFilter()) {
                            viewModel.loadSecondaryFilters();
                        }
                    }
                    postRefreshEvent();
                }
            }
        });

        TouchFeedback.INSTANCE.enableTouchShock(homeTab);
        // Login success is also observed by reloadOnLogin further down, so both run on each login.
        // This one appends the subscribe page if missing and switches to it when Follow is selected.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::addSubscribeFragment);
        // Scrolling slides backgroundContainer up in proportion to the collapse. Example: offset
        // -200 with a scroll range of 400 and a container 300 high gives a top margin of -150.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onScroll(AppBarLayout appBarLayout, int verticalOffset) {
                super.onScroll(appBarLayout, verticalOffset);
                try {
                    int maxOffset = (int) (1.0f * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * backgroundContainer.getHeight());
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundContainer.getLayoutParams();
                    params.topMargin = -maxOffset;
                    backgroundContainer.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stored so applySkinChange can recolor for the current state later.
                appBarState = state;
                if (state == State.EXPANDED) {
                    shadowView.setVisibility(View.INVISIBLE);
                    headerBackground.setVisibility(View.VISIBLE);
                    backgroundContainer.setBackgroundColor(ColorUtils.getColor(backgroundContainer.getContext(), R.color.skin_ffffff_181920_ecup1));
                    tabHost.setBackgroundColor(ColorUtils.getColor(tabHost.getContext(), R.color.transparent));
                    ((View) homeTab.getParent()).setBackgroundColor(ColorUtils.getColor(homeTab.getContext(), R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    headerBackground.setVisibility(View.INVISIBLE);
                    backgroundContainer.setBackgroundColor(ColorUtils.getColor(backgroundContainer.getContext(), R.color.skin_ffffff_181920_ecup1));
                    tabHost.setBackgroundColor(ColorUtils.getColor(tabHost.getContext(), R.color.skin_edf2f7_181920));
                    ((View) homeTab.getParent()).setBackgroundColor(ColorUtils.getColor(homeTab.getContext(), R.color.skin_edf2f7_181920));
                } else {
                    headerBackground.setVisibility(View.VISIBLE);
                    backgroundContainer.setBackgroundColor(ColorUtils.getColor(backgroundContainer.getContext(), R.color.skin_ffffff_181920_ecup1));
                    tabHost.setBackgroundColor(ColorUtils.getColor(tabHost.getContext(), R.color.transparent));
                    ((View) homeTab.getParent()).setBackgroundColor(ColorUtils.getColor(homeTab.getContext(), R.color.transparent));
                    shadowView.setVisibility(View.INVISIBLE);
                }
            }
        });
        bannerView.setListener(this::onBannerClick);
        bannerJumpIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Uses currentBanner, which updateBanner sets to the first banner of the latest
                // successful load.
                BannerJumpUtils.jumpByBanner(getActivity(), currentBanner);
            }
        });
        // Each view model stream has one view updater: banners, match pager, rankings, the two
        // sport sub-filter groups and the badge count.
        viewModel.bannerLive.observe(this, this::updateBanner);
        matchSelectText.setOnClickListener(this::openMatchSelect);
        viewModel.matchesLive.observe(this, this::updateBannerPager);
        viewModel.rankingLive.observe(this, this::updateRankList);
        rankAdapter.setOnItemClickListener((adapter, view, position) -> onRankItemClick(adapter, view, position));
        viewModel.filterGroupLive.observe(this, this::onAllSubFilterResult);
        viewModel.typeFilterLive.observe(this, this::onBasketballSubFilterResult);
        viewModel.codeLive.observe(this, this::updateBadgeCount);
        // Refreshes the badge count after login; the earlier login observer handles the subscribe
        // page.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::reloadOnLogin);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::hideBadgeOnLogout);
        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class).observe(this, this::onShowChangedRefresh);
        // Tab-selected events arriving within 500 ms of registering are ignored.
        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Both fields live in this anonymous observer, so the 500 ms window counts from when
            // initEvents registers it. Once the window has passed, the first event sets started
            // for good.
            private long startTime = System.currentTimeMillis();
            private boolean started = false;
            @Override
            public void onChanged(Boolean unused) {
                if (!started && System.currentTimeMillis() - startTime > 500) {
                    started = true;
                }
                if (started) {
                    scrollToTopAndRefresh();
                }
            }
        });
        refreshTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh text button does the same as re-selecting the material tab.
                scrollToTopAndRefresh();
            }
        });
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::applySkinChange);
    }


    /**
     * Reapplies skin-dependent colors after a skin change. Rebinding the rank adapter redraws its
     * cells, then the header colors are reset to match appBarState.
     */
    private void applySkinChange(String unused) {
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
        // This condition holds for every state except COLLAPSED, so in-between states take the
        // expanded colors.
        if (appBarState == State.EXPANDED || appBarState != State.COLLAPSED) {
            headerBackground.setVisibility(View.VISIBLE);
            backgroundContainer.setBackgroundColor(ColorUtils.getColor(backgroundContainer.getContext(), R.color.skin_ffffff_181920));
            tabHost.setBackgroundColor(ColorUtils.getColor(tabHost.getContext(), R.color.transparent));
            ((View) homeTab.getParent()).setBackgroundColor(ColorUtils.getColor(homeTab.getContext(), R.color.transparent));
        } else {
            headerBackground.setVisibility(View.INVISIBLE);
            backgroundContainer.setBackgroundColor(ColorUtils.getColor(backgroundContainer.getContext(), R.color.skin_edf2f7_181920));
            tabHost.setBackgroundColor(ColorUtils.getColor(tabHost.getContext(), R.color.skin_edf2f7_181920));
            ((View) homeTab.getParent()).setBackgroundColor(ColorUtils.getColor(homeTab.getContext(), R.color.skin_edf2f7_181920));
        }
    }

    private void openMatchList(View unused) {
        // Opens the match list with type 0; the rank grid's last cell passes the selected rank tab
        // type instead.
        LoginHelper.openMatchList(getActivity(), 0);
    }

    private void reloadOnLogin(UserInfo unused) {
        viewModel.loadCode();
    }

    private void hideBadgeOnLogout(LogoutEvent unused) {
        // Logout hides both badge copies; only updateBadgeCount shows them again.
        unreadCountText.setVisibility(View.GONE);
        unreadCountTextAlt.setVisibility(View.GONE);
    }

    private void onShowChangedRefresh(Boolean changed) {
        // Reloads the badge count only when the event carries true.
        if (changed) {
            viewModel.loadCode();
        }
    }

    private void addSubscribeFragment(UserInfo unused) {
        // The size check keeps repeated login events from adding more than one subscribe page.
        if (fragments.size() < 2) {
            fragments.add(createSubscribeFragment());
            mainPagerAdapter.notifyDataSetChanged();
        }
        // If the user is already on the tab whose title matches the second escaped literal, this
        // moves the pager to the new subscribe page.
        if (mainPager != null && "\u5173\u6ce8".equals(tabTitles.get(homeTab.getCurrentItem()))) {
            mainPager.setCurrentItem(1);
        }
    }

    private void onBannerClick(CommonBannerInfo bannerInfo, int position) {
        BannerJumpUtils.jumpByBanner(getActivity(), bannerInfo);
    }

    private void updateBanner(LiveDataResult result) {
        // A failed load or an empty list hides the banner; otherwise the first entry also becomes
        // the target of the jump icon.
        if (!result.isSuccessed() || ((List) result.getData()).isEmpty()) {
            bannerView.setVisibility(View.GONE);
        } else {
            currentBanner = ((List<CommonBannerInfo>) result.getData()).get(0);
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setData((List<CommonBannerInfo>) result.getData());
        }
    }


    private void openMatchSelect(View unused) {
        MaterialMatchSelectParams params = new MaterialMatchSelectParams();
        // Launched with publish set to false.
        params.setPublish(false);
        MaterialMatchSelectActivity.launch(getActivity(), params);
    }

    private void updateBannerPager(LiveDataResult result) {
        // Hides the match pager on failure or null data; an empty list is still handed to the
        // adapter and stays visible.
        if (!result.isSuccessed() || result.getData() == null) {
            bannerPager.setVisibility(View.GONE);
        } else {
            bannerPager.setVisibility(View.VISIBLE);
            bannerPagerAdapter.setData((List) result.getData());
        }
    }

    private void updateRankList(LiveDataResult result) {
        if (result.isSuccessed() && result.getData() != null) {
            List<ProphecyListBean.RankingBean> list = (List<ProphecyListBean.RankingBean>) result.getData();
            // Fewer than ten rankings get one blank RankingBean appended as the final cell.
            // Example: 7 rankings give 8 cells, and tapping position 7 opens the match list. The
            // appended bean is added to the list object taken from the LiveData result.
            if (list.size() < 10) {
                list.add(new ProphecyListBean.RankingBean());
            }
            rankAdapter.setNewData(list);
        } else {
            rankAdapter.setNewData(new ArrayList<>());
        }
    }

    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Ignores positions past the adapter's item count; the last position opens the match
            // list for the selected rank type, and the others open that user's profile.
            if (rankAdapter.getItemCount() > position) {
                if (position == rankAdapter.getItemCount() - 1) {
                    LoginHelper.openMatchList(getActivity(), rankTab.getTypeSelected());
                } else {
                    ProphecyListBean.RankingBean bean = rankAdapter.getData().get(position);
                    PersonalHomeActivity.start(getContext(), bean.getUserId(), 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a 1080 px screen with a 300 px rankContainer gives 0.593 × 1380 ≈ 818.3, so the
     * transformer gets an offset of 261 px.
     */
    private void applyPageTransformer(int screenWidth) {
        float containerWidth = rankContainer.getWidth();
        float pageScale = 0.593f * (screenWidth + containerWidth);
        bannerPager.setPageTransformer(true, new ScrollOffsetTransformer((int) ((float) screenWidth - pageScale)));
    }

    private void refreshOnSkinChange(String unused) {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void postRefreshEvent() {
        // Payload 0 marks an ordinary refresh request, as opposed to 111 from Follow selection.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    /**
     * Stops any fling on the custom behavior before expanding, so the app bar is not still moving
     * while the list pages jump to the top.
     */
    private void scrollToTopAndRefresh() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params != null) {
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayoutBehavior) {
                ((AppBarLayoutBehavior) behavior).stopFling();
            }
        }
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        // Expands without animation, then starts the refresh layout's automatic refresh.
        appBarLayout.setExpanded(true, false);
        refreshLayout.autoRefresh();
    }

    private void updateFilterToggle(boolean expanded) {
        if (filterToggle != null) {
            TextView toggleText = filterToggle.findViewById(R.id.filter_toggle_text);
            ImageView arrowIcon = filterToggle.findViewById(R.id.filter_toggle_arrow);
        }
    }

    /**
     * Starts from the common panel's selection, then adds the active tab's filters and sport type.
     * Example with two leagues: tab 3 uses the basketball panel with sport type "2", and tab 0
     * uses league 0's id and its own sport type. Tabs with no case keep only the common selection.
     * Any exception is logged, and whatever filter was assigned, possibly null, is returned.
     */
    public SelectorFilter getCurrentFilter() {
        SelectorFilter filter = null;
        try {
            int selectedPosition = homeTab.getCurrentItem();
            filter = commonFilterView.getCurrentSelect();
            if (leagueList != null && leagueList.size() > 0) {
                if (selectedPosition == leagueList.size()) {
                    filter.setFilters(allFilterView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (selectedPosition == leagueList.size() + 1) {
                    filter.setFilters(basketballFilterView.getCurrentSelects());
                    filter.setSportType("2");
                } else {
                    filter.setFilters(String.valueOf(leagueList.get(selectedPosition).getLeagueId()));
                    filter.setSportType("" + leagueList.get(selectedPosition).getSportType());
                }
            } else if (selectedPosition == 0) {
                filter.setFilters(allFilterView.getCurrentSelects());
                filter.setSportType("1");
            } else if (selectedPosition == 1) {
                filter.setFilters(basketballFilterView.getCurrentSelects());
                filter.setSportType("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    private void onAllSubFilterResult(LiveDataResult result) {
        // A failed load leaves the panel's current groups in place; an empty panel then makes
        // onTabSelected reload it in the no-league layout.
        if (result.isSuccessed()) {
            MaterialFilterGroup group = (MaterialFilterGroup) result.getData();
            if (allFilterView != null) {
                allFilterView.setSubFilter(group);
            }
        }
    }

    private void onBasketballSubFilterResult(LiveDataResult result) {
        // Same handling as for the All panel, applied to the basketball panel.
        if (result.isSuccessed()) {
            MaterialFilterGroup group = (MaterialFilterGroup) result.getData();
            if (basketballFilterView != null) {
                basketballFilterView.setSubFilter(group);
            }
        }
    }

    private void initTabSelectedBackground() {
        homeTab.setTabBackground(R.drawable.bg_material_tab_select);
    }

    /**
     * Parses the count text. Values above 99 show "...", 1 to 99 show the raw text, so "05"
     * displays as "05", and zero, negative, null or unparsable values hide both badges.
     */
    private void updateBadgeCount(LiveDataResult result) {
        try {
            String count = (String) result.getData();
            int countValue = Integer.parseInt(count);
            if (countValue > 0) {
                String displayText;
                if (countValue > 99) {
                    displayText = "...";
                } else {
                    displayText = count;
                }
                unreadCountText.setText(displayText);
                unreadCountText.setVisibility(View.VISIBLE);
                unreadCountTextAlt.setText(displayText);
                unreadCountTextAlt.setVisibility(View.VISIBLE);
            } else {
                unreadCountText.setVisibility(View.GONE);
                unreadCountTextAlt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            unreadCountText.setVisibility(View.GONE);
            unreadCountTextAlt.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Needs a logged-in user's info; without it this returns null. The router builds the subscribe
     * page with that user's id in its params.
     */
    private Fragment createSubscribeFragment() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            MaterialParams params = new MaterialParams();
            params.setUserId(String.valueOf(userId));
            return (Fragment) Router.getInstance().build("/INFORMATION/FlyCakeMaterialSubscribeFragment").withSerializable("params", params).navigation();
        }
        return null;
    }

    /**
     * Maps a tab index to its sport panel using the same layout as the tab items. League tabs and
     * the Follow tab map to null.
     */
    private MaterialAllView getAllViewForTab(int tabIndex) {
        if (leagueList != null && leagueList.size() > 0) {
            if (tabIndex == leagueList.size()) {
                return allFilterView;
            }
            if (tabIndex == leagueList.size() + 1) {
                return basketballFilterView;
            }
        } else {
            if (tabIndex == 0) {
                return allFilterView;
            }
            if (tabIndex == 1) {
                return basketballFilterView;
            }
        }
        return null;
    }

    /**
     * A single list page tagged with this fragment's hash code and index 0.
     */
    private List<Fragment> createFragmentList() {
        List<Fragment> list = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setParentHashCode(hashCode());
        params.setIndex(0);
        list.add(MaterialListFragment.newInstance(params));
        return list;
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first; both scheduled tasks are cancelled afterwards.
        super.onDestroy();
        try {
            // refreshTask is cancelled on handler. bannerAutoScrollTask is posted on bannerPager,
            // so it is removed there.
            if (handler != null && refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            if (bannerPager != null) {
                bannerPager.removeCallbacks(bannerAutoScrollTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge count is reloaded on every resume; the null check covers a resume before
        // onPrepareData has created the view model.
        if (viewModel != null) {
            viewModel.loadCode();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Returns true to opt this fragment into the base class's lazy-load handling.
        return true;
    }

}
