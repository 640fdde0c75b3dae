/*
 * Abstract base for a sport's score page: a ViewPager of list fragments under a SlidingTabLayout,
 * with a follow-count badge on one tab. Subclasses supply the fragments, titles and match type.
 * initData builds the adapter, styles the badge and starts the count load; initEvents wires bus
 * events and the page listener. Selecting a page writes the tab index, sport, filter value and
 * category into the MatchFilterStore singleton before reloading that fragment. The badge count is
 * read from FollowCache on an io thread and applied on the main thread.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

import app.event.IntEvent;
import app.event.MatchCollectEvent;
import app.event.MatchCountEvent;

import app.common.TouchFeedback;

import app.match.score.MatchFilterStore;

import app.sport.flags.ScoreFeatureFlags;

import app.matchdata.FollowCache;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import scorelist.LoadingType;

import app.state2.AppSettings;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util.MmkvUtils;

public abstract class BaseIndexFragment  extends BaseFragment {

    /**
     * fragments and titles are refilled together by initData and must stay the same length and
     * order, because the adapter, the tab strip and currentIndex all index both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private PlaceholderView placeholderView;
    private int currentIndex = 0;
    /**
     * First looked up by id, so it may be null. initData replaces it with the tab layout's message
     * view when the badge tab exists. Every badge method returns early while it is null.
     */
    protected TextView tabBadge;
    private Handler handler;
    protected FollowedVM followedViewModel;


    @Override
    protected int getLayoutId() {
        return LayoutRes2.mrb;
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // initData posts to this handler and uses the view model, so this method must run before
        // initData.
        handler = new LifecycleHandler(this);

        followedViewModel = getViewModel2(FollowedVM.class);
        followedViewModel.setLifecycleOwner(this);
    }

    @Override
    protected void initViews() {
        getView().setBackgroundColor(Color.TRANSPARENT);
        getView().setBackgroundColor(ResourceUtils.getColor(ColorRes2.transparent));

        viewPager = (ViewPager) findView(IdRes2.j63);
        tabLayout = (SlidingTabLayout) findView(IdRes2.nq);
        tabLayout.setSnapOnTabClick(true);
        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        tabBadge = (TextView) findViewOrNull(IdRes2.msh);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Each tab selection posts true on this key; reselecting the current tab posts
                // nothing.
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }
        });
    }

    /**
     * 创建Fragment列表
     */
    protected abstract List<BaseRefreshFragment> createFragments();

    /**
     * 创建标题列表
     */
    protected abstract List<String> createTitles();

    /**
     * 获取赛事类型
     *
     * @return 赛事类型
     */
    protected abstract int getMatchType();

    protected int getFollowType() {
        // Returns 1 when AppSettings is enabled and 2 otherwise; every loadFollowed call passes
        // this value.
        return AppSettings.INSTANCE.isEnabled() ? 1 : 2;
    }

    @Override
    protected void initData() {
        // Clearing first makes a repeated initData rebuild both lists rather than append duplicate
        // pages.
        titles.clear();
        fragments.clear();
        titles.addAll(createTitles());
        fragments.addAll(createFragments());
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0, false);
        // The badge is configured only when the badge tab index exists. Example: six titles give 6
        // > 5, so tab 5 gets the badge. With five or fewer titles, tabBadge keeps its value from
        // initViews.
        if (titles.size() > getBadgeTabIndex()) {
            tabBadge = tabLayout.getMsgView(getBadgeTabIndex());
            tabBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            tabBadge.setTextColor(SkinCompatResources.getColor(tabBadge.getContext(), ColorRes2.color_skin_txt));
            tabBadge.setMinWidth((int) ResourceUtils.getDimension(DimenRes.dp_14));
            tabBadge.setGravity(Gravity.CENTER);
            tabBadge.setBackgroundColor(SkinCompatResources.getColor(tabBadge.getContext(), ColorRes2.color_theme_text_color));
            tabBadge.setPadding((int) ResourceUtils.getDimension(DimenRes.dp_2), (int) ResourceUtils.getDimension(DimenRes.dp_1), (int) ResourceUtils.getDimension(DimenRes.dp_2), (int) ResourceUtils.getDimension(DimenRes.dp_1));
            tabLayout.setMsgMargin(getBadgeTabIndex(), (int) ResourceUtils.getDimension(DimenRes.dp_5), (int) ResourceUtils.getDimension(DimenRes.dp_3));
        }
        loadAttentionCount();
        // The offscreen limit is raised to the page count after 500 ms. Until then only the
        // pager's default neighbours are created; afterwards every page is kept alive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setOffscreenPageLimit(fragments.size());
            }
        }, 500);

        // 获取单体关注赛程
        if (getMatchType() != 1) {
            // Match type 1 skips this load. Other types fetch followed matches without a loading
            // indicator, and the success observer in initViewModel then recounts the badge.
            followedViewModel.loadFollowed(getMatchType(), getFollowType(), -1, LoadingType.NO_LOADING);
        }
    }

    /**
     * 加载关注数量
     */
    @SuppressLint("CheckResult")
    protected void loadAttentionCount() {
        // A dummy item makes the cache query in map run on an io thread. A logged-in user is
        // queried by user id with an empty device id; a guest is queried by device id with an
        // empty user id. A null list counts as 0, and any error also sets 0, which hides the
        // badge.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(String s) {
                        UserInfo user = UserSession.getUserInfo();
                        String userId = "";
                        String deviceId = "";
                        if (user != null) {
                            userId = RequestApi.loadUserId();
                        } else {
                            deviceId = RequestApi.getDeviceId();
                        }
                        return FollowCache.listFollowedIds(userId, deviceId, getMatchType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        updateBadgeCount(list == null ? 0 : list.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        updateBadgeCount(0);
                    }
                });

    }

    @Override
    protected void initEvents() {
        LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntEvent.class).observe(this, new Observer<IntEvent>() {
            @Override
            public void onChanged(IntEvent event) {
                onMatchAttentionChanged(event);
            }
        });

        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).observe(this, new Observer<MatchCountEvent>() {
            @Override
            public void onChanged(MatchCountEvent event) {
                onAttentionCountEvent(event);
            }
        });

        //登出
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfoObserver);
        // A collect event for any sport recounts the followed matches from the cache.
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, new Observer<MatchCollectEvent>() {
            @Override
            public void onChanged(MatchCollectEvent event) {
                loadAttentionCount();
            }
        });

        LiveEventBus.get("inthe_score", Boolean.class)
                .observe(this, BaseIndexFragment::postInTheScore);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For match type 1, pages 0, 1, 2 and 5 post true and every other page posts
                // false. Every other match type always posts false.
                if (getMatchType() == 1) {
                    if (position == 0 || position == 1 || position == 2 || position == 5)
                        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                    else
                        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                // The key is the same for every sport, so each sport's page overwrites the last
                // saved position.
                MmkvUtils.putInt("KEY_MAIN_SCORE_FOOTBALL_TBA_SELECTED", position);

                Fragment tab = fragments.get(position);
                currentIndex = position;
                LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).post(position == 0);

                // Only BaseScoreListFragment pages update the filter store and reload; other pages
                // go straight to the badge handling below.
                if (tab != null && tab instanceof BaseScoreListFragment) {
                    BaseScoreListFragment fragment = (BaseScoreListFragment) tab;
                    String category = fragment.getDefaultLabel();

                    MatchFilterStore.getInstance().getFilterState().currIndex = fragment.tabIndex;
                    MatchFilterStore.getInstance().setSelectedSport(getMatchType());
                    // For types 1 and 2, positions 0, 1, 2, 3 and 4 store 0, 5, 2, 1 and 3. For
                    // other types, positions 0 and 1 store 0, 2 stores 1 and 3 stores 3. Any
                    // higher position leaves the value unchanged. Example: type 2 at position 3
                    // stores 1. The store is filled before loadData, so the fragment loads with
                    // this tab's filter.
                    if (getMatchType() == 1 || getMatchType() == 2) {
                        if (position != 0) {
                            if (position == 2) {
                                MatchFilterStore.getInstance().setFilterValue(2);
                            } else if (position == 3) {
                                MatchFilterStore.getInstance().setFilterValue(1);
                            } else if (position == 4) {
                                MatchFilterStore.getInstance().setFilterValue(3);
                            } else if (position == 1) {
                                MatchFilterStore.getInstance().setFilterValue(5);
                            }
                        } else {
                            MatchFilterStore.getInstance().setFilterValue(0);
                        }
                    } else {
                        if (position == 0 || position == 1) {
                            MatchFilterStore.getInstance().setFilterValue(0);
                        } else if (position == 2) {
                            MatchFilterStore.getInstance().setFilterValue(1);
                        } else if (position == 3) {
                            MatchFilterStore.getInstance().setFilterValue(3);
                        }
                    }
                    MatchFilterStore.getInstance().setFilterCategory(category);
                    fragment.loadData(LoadingType.TAB_LOADING);
                    // This runs after currentIndex is updated, so the filter button hides on the
                    // badge tab and the hot tab.
                    updateFilterButton();
                }

                // On the badge tab the badge hides and false is posted. On any other tab, true is
                // posted, and the badge reappears only if its last text is non-blank and not "0";
                // the count is reused, not reloaded.
                if (position == getBadgeTabIndex()) {
                    setBadgeVisible(false);
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(false);
                } else {
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(true);
                    String tabBadgeOld = null;
                    if (tabBadge != null) {
                        tabBadgeOld = tabBadge.getText().toString();
                        setBadgeVisible(!TextUtils.isEmpty(tabBadgeOld) && tabBadgeOld.trim().length() > 0 && !"0".equals(tabBadgeOld));
                    }
                }
            }
        });
    }

    private Observer<LogoutEvent> logoutObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent event) {
            BaseIndexFragment.this.onLogout(event);
        }
    };

    private Observer<UserInfo> userInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo info) {
            BaseIndexFragment.this.onUserInfoChanged(info);
        }
    };

    /**
     * Logout hides the badge. Then, unless the badge tab is showing, it reloads followed matches,
     * and that load's success recounts the badge.
     */
    private void onLogout(LogoutEvent event) {
        setBadgeVisible(false);
        if (currentIndex != getBadgeTabIndex())
            followedViewModel.loadFollowed(getMatchType(), getFollowType(), getLayoutId(), LoadingType.NO_LOADING);
    }

    /**
     * Login ignores the user info and reloads followed matches under the same condition as logout.
     */
    private void onUserInfoChanged(UserInfo info) {

        if (currentIndex != getBadgeTabIndex())
            followedViewModel.loadFollowed(getMatchType(), getFollowType(), getLayoutId(), LoadingType.NO_LOADING);
    }

    /**
     * A null flag counts as false before it is stored as the filter store's expanded state.
     */
    private static void postInTheScore(Boolean flag) {
        boolean b = flag == null ? false : flag.booleanValue();
        MatchFilterStore.getInstance().setExpanded(b);
    }

    private void setBadgeVisible(boolean visible) {
        if (tabBadge == null) {
            return;
        }
        // Esports types show or hide the badge exactly as asked. Any other sport also needs the
        // badge feature flag on and isHotMatchOnly false, or the badge stays gone.
        if (getMatchType() == MatchEnum.E_SPORT.code || getMatchType() == MatchEnum.LOL.code || getMatchType() == MatchEnum.DOTA.code
                || getMatchType() == MatchEnum.CS.code || getMatchType() == MatchEnum.KOG.code) {
            if (visible)
                tabBadge.setVisibility(View.VISIBLE);
            else
                tabBadge.setVisibility(View.GONE);
        } else {
            if (ScoreFeatureFlags.isBadgeEnabled() && !isHotMatchOnly() && visible) {
                tabBadge.setVisibility(View.VISIBLE);
            } else {
                tabBadge.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取关注tabIndex
     */
    protected int getBadgeTabIndex() {
        // The default badge tab is the sixth page. This index controls badge setup, badge hiding
        // and the filter button.
        return 5;
    }

    protected int getHotTabIndex() {
        // The default hot tab is the second page; only shouldHideFilterButton uses this index.
        return 1;
    }

    public void onMatchAttentionChanged(IntEvent event) {
        // When the event's value equals this match type, the pager jumps to the first page without
        // animation. If the page changes, the page listener then runs just as it does for a swipe.
        if (event.value == getMatchType()) {
            viewPager.setCurrentItem(0, false);
        }
    }

    public void onAttentionCountEvent(MatchCountEvent event) {
        // Only events for this match type whose source is -1 set the badge count; events from any
        // other source are ignored.
        if (event.matchType == getMatchType()) {
            //更新tab badge
            if (tabBadge != null && event.source == -1) {
                updateBadgeCount(event.count);
            }

        }
    }

    @CallSuper
    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Every successful followed-schedule load triggers a fresh cache count; errors only reach
        // the default handler.
        followedViewModel.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> scheduleLists) {
                loadAttentionCount();
            }
        });

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    protected ViewPager getViewPager() {
        return viewPager;
    }

    public Fragment getCurrentFragment() {
        // Returns null when currentIndex is out of range. Example: before initData the list size
        // is 0 and the index is 0, so the result is null.
        if (fragments.size() <= currentIndex) {
            return null;
        }
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 是否只有热门比赛
     */
    public boolean isHotMatchOnly() {
        return false;
    }

    public boolean shouldHideFilterButton() {
        // With the defaults, positions 5 and 1 hide the button; so does any position when
        // isHotMatchOnly returns true.
        return currentIndex == getBadgeTabIndex() || currentIndex == getHotTabIndex() || isHotMatchOnly();
    }

    public String getCurrentTitle() {
        if (titles.size() <= currentIndex) {
            return null;
        }
        return titles.get(currentIndex);
    }

    @Override
    protected void onViewClicked(View v) {
    }

    public SlidingTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    public void updateFilterButton() {
        if (shouldHideFilterButton()) {
            // The value posted is false when the button should hide and true when it should show.
            LiveEventBus.get("key_hide_filter_button").post(false);
        } else {
            LiveEventBus.get("key_hide_filter_button").post(true);
        }
    }
    protected void updateBadgeCount(int count) {
        if (tabBadge == null) {
            return;
        }
        int currentIndex = getCurrentIndex();
        if (count > 0 && currentIndex != getBadgeTabIndex()) {  // 关注tab不显示，出现没关注的情况进行隐藏
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
        // The text is set even while the badge is hidden, because onPageSelected later reads it
        // back to decide visibility. Counts above 99 show as 99+, and 0 is written as "0", which
        // that check treats as empty. Example: a count of 150 shows 99+ and is visible on every
        // tab except the badge tab.
        if (count > 99) {
            tabBadge.setText("99+");
        } else {
            tabBadge.setText(String.valueOf(count));
        }
        if (count <= 0)
            setBadgeVisible(false);
    }
}
