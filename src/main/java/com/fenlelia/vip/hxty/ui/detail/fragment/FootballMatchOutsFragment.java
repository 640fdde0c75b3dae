/*
 * Shows one football match's statistics, event feed and text commentary in a single RecyclerView.
 * The header holds arc charts, a contrast view, a tab group and an event progress view, and the
 * footer holds stadium and weather details. initViews reads the MatchItemBean argument and builds
 * the adapter, header and footer; initEvents subscribes to the view model's LiveData and to bus
 * pushes; initData decides whether to load now or wait for a status push. Each result lands in a
 * source list (eventPhrases, matchPhrases or statsItems), and showTab copies the list for
 * currentTabId into displayItems, the one list the adapter reads. Results are only used once
 * dataReady is true, after which a 60-second bus tick reloads statistics, events and progress.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;

import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgress;
import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgressList;
import com.fenlelia.vip.baselib.api.data.FootballMatchStatistics;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.widget.MatchCompareView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;
import com.fenlelia.vip.common.im.entity.FootballStatisticsSoccer;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.ScoreBean;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.component.widget.MatchEventView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.data.WeatherInfoBean;
import com.fenlelia.vip.hxty.ui.detail.activity.BaseMatchActivity;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballMatchMsgAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.FootballMatchOutsVM;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchContrastSoccerView;
import com.fenlelia.vip.hxty.util.WeatherBgUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import adapter.ListItem;
import event.RefreshEvent;

/**
 * 赛事数据
 */
public class FootballMatchOutsFragment extends BaseRefreshFragment {

    /**
     * Kept so that a repeated setupHeader call can detach the previous header from the recycler
     * before inflating a new one.
     */
    View headerView = null;

    /**
     * Wraps the MatchEventView; the eventProgress observer shows it when the progress list has
     * entries and hides it when the list is empty or null.
     */
    private FrameLayout progressContainer;

    private RadioGroup tabGroup;

    /**
     * Twelve labels whose order matches the getters in bindCompareItems; they become keys of the
     * LinkedHashMap statsMap, so comparison rows appear in this order.
     */
    private static final String[] statLabels = {
            "绝佳机会", "任意球", "边线球", "犯规", "传球", "传球成功", "传中", "传中成功", "长传", "长传成功", "争顶成功", "解围"
    };

    private RecyclerView matchRecycler;

    private int pendingCount = 0;
    private boolean statsReady = false;
    /**
     * Comparison rows built by bindCompareItems and shown by showLiveEvents, which adds a type-4
     * title item at index 0 in place; removeHeaderPhrase strips that item first, so repeated calls
     * keep one title.
     */
    private List<ListItem> statsItems = new ArrayList<>();
    /**
     * Created in initData, so bindCompareItems can only run after initData; keys are the labels,
     * and put overwrites, so the map holds at most twelve entries.
     */
    private Map<String, ScoreBean> statsMap;

    /**
     * Taken from the argument; it is sent with every view model request and compared with the
     * match id of each pushed status in handleStatus, and it stays 0 when no argument was given.
     */
    private int matchId;

    /**
     * The code picks the loading path in initData and is passed to the adapter; matchStatus
     * decides where the weather goes (header when 1, footer otherwise), adds the live row in
     * showAllEvents and is stamped onto event progress data.
     */
    private int matchStatusCode;
    private int matchStatus;
    private long timePlayed = 0;
    /**
     * The four team fields feed the header logos and every type-4 title item built by the show
     * methods.
     */
    private String hostLogo; // 主队logo
    private String guestLogo; // 客队logo
    private String hostName; // 主队名称
    private String guestName; // 客队名称
    private String weatherDesc; // 天气描述
    private String trendAnim; // 比赛趋势动画

    /**
     * Supplies weather info to bindWeather and the status that showMatchPhrases uses to choose its
     * leading marker item.
     */
    private MatchItemBean matchItem = null;

    private LifecycleHandler lifecycleHandler = null;

    /**
     * Gate for the view model results: the statistics, events and phrase observers drop their data
     * while it is false. No line in this class sets it back to false, so handleStatus loads and
     * starts the refresh tick only on the first matching push.
     */
    private boolean dataReady = false;

    /**
     * Handed to the adapter through setLive2; initData sets it from matchStatusCode, and
     * handleStatus updates it from pushed statuses.
     */
    private boolean isLiveMatch = false;

    /**
     * Set once bindStatistics finds any of the twelve comparison values, and read with the other
     * two loaded flags by updateContainerVisibility.
     */
    private boolean statsLoaded = false;

    /**
     * The three arcs receive setValues only when both team values of their statistic are non-null,
     * so a half-filled statistic leaves an arc as it was.
     */
    private FootballMatchArcView goalKicksArc;

    private FootballMatchArcView shotsArc;

    private FootballMatchArcView possessionArc;

    private FootballMatchContrastSoccerView contrastView;

    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;

    /**
     * Starts at IdRes2.j9u. It is remembered so that data arriving later re-renders whatever tab
     * is selected, and the scroll listener reads it to decide whether filterToggle may reappear.
     */
    private int currentTabId = IdRes2.j9u;

    private LinearLayout bottomBar;
    /**
     * Switches the event list between IdRes2.j9u and IdRes2.j9b content, and is visible only on
     * those two tabs when hasSpecialEvent is true.
     */
    private ImageView filterToggle;
    private LinearLayout footerLayout;
    /**
     * Footer children: the empty view is shown when the list for the current tab has no rows, and
     * the stadium text is filled from event or match item data.
     */
    private ViewGroup emptyView;
    private LinearLayout footerPanel;
    private TextView stadiumText;

    private RadioButton eventTab;
    private View eventIndicator;
    private RadioButton phraseTab;
    private View phraseIndicator;
    private MatchEventView eventView;
    /**
     * Built over displayItems; the show methods clear and refill that same list object and then
     * call notifyDataSetChanged, so the field must never be pointed at a new list.
     */
    public FootballMatchMsgAdapter msgAdapter;

    private FootballMatchOutsVM viewModel;

    private List<ListItem> displayItems = new ArrayList<>();

    private RelativeLayout statsContainer;

    /**
     * Set when any stored event has typeId 9; nothing in this class sets it back to false.
     */
    private boolean hasSpecialEvent = false;
    /**
     * Together with phrasesLoaded, this tells the scroll listener and updateContainerVisibility
     * whether the event feed or the commentary has produced data.
     */
    private boolean eventsLoaded = false;
    private boolean phrasesLoaded = false;

    /**
     * Holds the list object delivered by the events observer; showTab casts it to a raw List, and
     * the show methods change it in place by removing the title, dropping typeId 0 items and
     * inserting new items.
     */
    private List<? extends ListItem> eventPhrases = new ArrayList<>();
    /**
     * Replaced wholesale by paged results and grown at the front by filtered results;
     * onRefreshTick reads the id of its first element.
     */
    private List<ListItem> matchPhrases = new ArrayList<>();

    List<FootballMatchEventProgressList> eventProgressList = new LinkedList<>();

    private View footerView;

    /**
     * Status pushes arrive either as DispatchMatchBean or as PsStatus; both observers end in
     * handleStatus.
     */
    private Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchMatch;

    private Observer<PsStatus> statusObserver = (Observer<PsStatus>) this::onMatchStatusChanged;

    /**
     * Used with matchStatus to choose whether bindWeather targets the header (value 1) or the
     * footer.
     */
    private boolean isStatusOne(int status) {
        return 1 == status;
    }

    /**
     * Bus push for statistics; unlike the view model observer it does not check dataReady, so
     * pushed statistics are bound at any time.
     */
    private void onStatisticsReceived(FootballStatisticsSoccer statistics) {
        if (null != statistics) {
            bindStatistics(statistics);
        }
    }

    /**
     * Puts the placeholder back in its default state and reissues all five requests.
     */
    private void onPageRetry(View v) {
        showPlaceholderDefault();
        loadMatchData();
    }

    /**
     * Runs on each 60-second tick. It reloads statistics, events and progress, but not the paged
     * phrases or the match item. When a first phrase exists, it requests filtered phrases using
     * that phrase's id (say 120), and the phrasesFiltered observer inserts the answer at the front
     * of matchPhrases.
     */
    private void onRefreshTick(RefreshEvent refreshEvent) {
        viewModel.loadStatistics(matchId);
        viewModel.loadEventPhrases(matchId);
        viewModel.loadEventProgress(matchId);
        if (null != matchPhrases && !matchPhrases.isEmpty()){
            ListItem listItem = matchPhrases.get(0);
            if (listItem instanceof MatchPhraseBean) {
                MatchPhraseBean matchPhraseBean = (MatchPhraseBean) listItem;
                viewModel.loadFilteredPhrases(matchId, matchPhraseBean.getId());
            }
        }
    }

    /**
     * Copies status and match id into a PsStatus so that dispatch pushes follow the same rules as
     * direct status pushes.
     */
    private void onDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if(null != dispatchMatchBean){
            PsStatus status = new PsStatus();
            status.setStatus(dispatchMatchBean.getMatchStatus());
            status.setMatchId(dispatchMatchBean.getMatchId());
            handleStatus(status);
        }
    }

    private void onMatchStatusChanged(PsStatus status1) {
        if (null != status1){
            handleStatus(status1);
        }
    }

    /**
     * Fires five independent requests, and each answer comes back through the LiveData observed in
     * initEvents; the observers ignore data until dataReady is true.
     */
    private void loadMatchData() {
        viewModel.loadStatistics(matchId);
        viewModel.loadEventPhrases(matchId);
        viewModel.loadPhrases(matchId);
        viewModel.loadEventProgress(matchId);
        viewModel.loadMatchItem("" + matchId);
    }

    /**
     * Example with matchId 88: a push of (88, 3) first sets isLiveMatch false, turns dataReady
     * true, loads and starts the tick; a later (88, 2) skips the load and sets isLiveMatch true;
     * (88, 4) sets it false. Pushes for another match leave isLiveMatch unchanged, but setLive2
     * still runs.
     */
    private void handleStatus(PsStatus status) {
        if (matchId == status.getMatchId() && status.getStatus() == 4)
            isLiveMatch = false;
        else if (matchId == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3)) {
            isLiveMatch = false;
            if (!dataReady) {
                dataReady = true;
                loadMatchData();
                observeRefreshTick();
            }
            if (2 == status.getStatus())
                isLiveMatch = true;
        }
        msgAdapter.setLive2(isLiveMatch);
    }

    /**
     * Android re-creates fragments through the public no-argument constructor, so state must come
     * from arguments set by newInstance.
     */
    public FootballMatchOutsFragment() {

    }

    /**
     * The "matchItem" key must match the one initViews reads back.
     */
    public static FootballMatchOutsFragment newInstance(MatchItemBean matchItem) {
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 移除列表首部的主客队标题项
     */
    private void removeHeaderPhrase(List<ListItem> list) {
        // Only index 0 is checked, so exactly one leading type-4 title is removed, and a list
        // without one is left unchanged.
        if(!list.isEmpty()){
            if (list.get(0) instanceof EventPhraseBean){
                EventPhraseBean phraseBean = (EventPhraseBean) list.get(0);
                if (4 == phraseBean.getItemType()){
                    list.remove(0);
                }
            }
        }
    }

    /**
     * 列表底部视图：球场信息、空视图
     */
    private void setupFooter(RecyclerView recycler) {
        // Needs msgAdapter to exist, which is why initViews calls it after creating the adapter;
        // footer fields are looked up again on every call.
        if (null != footerView)
            recycler.removeView(footerView);
        // attachToRoot is false because the adapter, not the recycler, places the footer.
        footerView = LayoutInflater.from(getContext()).inflate(LayoutRes2.lnc, recycler, false);
        footerPanel = footerView.findViewById(IdRes2.ce);
        footerLayout = footerView.findViewById(IdRes2.j10);
        emptyView = footerView.findViewById(IdRes2.j1p);
        stadiumText = footerView.findViewById(IdRes2.j1i);
        if (null != footerView)
            msgAdapter.removeFooterView(footerView);
        msgAdapter.setFooterView(footerView);
        // When matchStatus is 1 the weather goes into the header instead, so each match shows it
        // in only one place.
        if (!isStatusOne(matchStatus)) {
            ViewGroup weatherLayout = footerView.findViewById(IdRes2.j18);
            bindWeather(weatherLayout);
        }
    }

    /**
     * Re-inflates the header and refreshes every header field, so the arcs, tabs and progress
     * views used elsewhere are the ones from the latest inflation.
     */
    private void setupHeader(RecyclerView recycler) {
        if (null != headerView)
            recycler.removeView(headerView);
        headerView = LayoutInflater.from(getContext()).inflate(LayoutRes2.lnp, recycler, false);
        goalKicksArc = headerView.findViewById(IdRes2.lls);
        shotsArc = headerView.findViewById(IdRes2.ll7);
        possessionArc = headerView.findViewById(IdRes2.lle);
        contrastView = headerView.findViewById(IdRes2.j9h);
        statsContainer = headerView.findViewById(IdRes2.j9p);
        tabGroup = headerView.findViewById(IdRes2.j17);
        eventTab = headerView.findViewById(IdRes2.j9u);
        phraseTab = headerView.findViewById(IdRes2.j9o);
        eventIndicator = headerView.findViewById(IdRes2.j9z);
        phraseIndicator = headerView.findViewById(IdRes2.j9v);
        eventView = headerView.findViewById(IdRes2.j9j);
        ImageView hostImg = headerView.findViewById(IdRes2.j9g);
        ImageView guestImg = headerView.findViewById(IdRes2.j9c);
        progressContainer = headerView.findViewById(IdRes2.j9d);
        if (null != headerView) msgAdapter.removeHeaderView(headerView);
        msgAdapter.setHeaderView(headerView);
        // Team logos are loaded once here; title items built later carry their own copies of the
        // logo strings.
        ImageLoader.displayMdp(getContext(), hostLogo, hostImg);
        ImageLoader.displayMdp(getContext(), guestLogo, guestImg);
        // Empty hook with package visibility; a subclass in this package can override it to work
        // on the freshly bound header.
        onHeaderBound();
        if (isStatusOne(matchStatus)) {
            ViewGroup weatherLayout = headerView.findViewById(IdRes2.j18);
            bindWeather(weatherLayout);
        }
    }

    void onHeaderBound() {
    }

    /**
     * Does nothing when matchItem, its weather info, or a weather type of 0 is missing. The
     * inflated layout is appended to weatherLayout, and the hosting BaseMatchActivity is asked to
     * load the matching background.
     */
    private void bindWeather(ViewGroup weatherLayout) {
        boolean res = null != matchItem && null != matchItem.getWeatherInfo();
        if (res && matchItem.getWeatherInfo().type != 0) {
            WeatherInfoBean weather = matchItem.getWeatherInfo();
            View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.lnu, weatherLayout, true);
            TextView humidity = root.findViewById(IdRes2.j9w);
            // Keeps the prefix from doubling: "湿度：60%" is shown as is, and "60%" becomes "湿度：60%".
            humidity.setText(weather.humidity != null && weather.humidity.startsWith("湿度") ? weather.humidity : "湿度：" + weather.humidity);
            TextView temperature = root.findViewById(IdRes2.j9t);
            temperature.setText("温度：" + weather.temperature);
            TextView tvWeather = root.findViewById(IdRes2.j9x);
            tvWeather.setText("天气：" + weather.sky);
            TextView wind = root.findViewById(IdRes2.j9f);
            wind.setText("风速：" + weather.windSpeed);
            TextView pressureD = root.findViewById(IdRes2.j9q);
            // An empty or null pressure is shown as "-".
            pressureD.setText("气压：" + (TextUtils.isEmpty(weather.pressure) ? "-" : weather.pressure));
            ImageView weatherIc = root.findViewById(IdRes2.j9a);
            int weatherIcon = WeatherBgUtil.instance.getWeatherIconRes(weather.type);
            weatherIc.setBackgroundResource(weatherIcon);
            if (getActivity() instanceof BaseMatchActivity)
                ((BaseMatchActivity) getActivity()).loadWeatherBg(weather.type);
        }
    }

    /**
     * Also called directly by the filterToggle click handler, so currentTabId can hold IdRes2.j9b
     * without that radio button being checked.
     */
    RadioGroup.OnCheckedChangeListener tabChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            currentTabId = checkedId;
            showTab(checkedId);
        }
    };

    /**
     * Routes the matching source list into displayItems and sets the two indicators and
     * filterToggle for each of the four ids; any other id changes nothing.
     */
    private void showTab(int checkedId) {
        if (IdRes2.j9u == checkedId) {
            showAllEvents((List) eventPhrases);
            filterToggle.setVisibility(hasSpecialEvent ? View.VISIBLE : View.GONE);
            eventIndicator.setVisibility(View.INVISIBLE);
            phraseIndicator.setVisibility(View.VISIBLE);
        } else if (IdRes2.j9b == checkedId) {
            showGoalEvents((List) eventPhrases);
            filterToggle.setVisibility(!hasSpecialEvent ? View.GONE : View.VISIBLE);
            eventIndicator.setVisibility(View.INVISIBLE);
            phraseIndicator.setVisibility(View.INVISIBLE);
        } else if (IdRes2.j9o == checkedId) {
            showMatchPhrases();
            filterToggle.setVisibility(View.GONE);
            eventIndicator.setVisibility(View.INVISIBLE);
            phraseIndicator.setVisibility(View.INVISIBLE);
        } else if (IdRes2.j1e == checkedId) {
            showLiveEvents();
            filterToggle.setVisibility(View.GONE);
            eventIndicator.setVisibility(View.VISIBLE);
            phraseIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Strips the title from the shared list and marks each goal bean as type 3, but collects goals
     * into a new list, so eventPhrases keeps its non-goal items. Example: five events with two
     * goals give three rows (title plus two); no goals give zero rows and the empty view.
     */
    private void showGoalEvents(List<ListItem> events) {
        removeHeaderPhrase(events);
        List<ListItem> showList = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            EventPhraseBean bean = (EventPhraseBean) events.get(i);
            if (bean.isGoalEvent()) {
                bean.setItemType(3);
                showList.add(bean);
            }
        }
        if (!showList.isEmpty()) {
            EventPhraseBean headerBean = new EventPhraseBean();
            headerBean.setItemType(4);
            headerBean.setHostTeamName(hostName);
            headerBean.setHostTeamLogo(hostLogo);
            headerBean.setGuestTeamName(guestName);
            headerBean.setGuestTeamLogo(guestLogo);
            showList.add(0, headerBean);
        }
        displayItems.clear();
        displayItems.addAll(showList);
        msgAdapter.notifyDataSetChanged();
        emptyView.setVisibility(showList.isEmpty() ? View.VISIBLE : View.GONE);
        footerPanel.setBackgroundResource(DrawableIds.football_match_live_event_item_solid_bg_bottom_radius);
        footerPanel.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    // 滚动状态变化时的回调，当前无操作
    private void handleScrollState(int scrollState) {
    }

    /**
     * 获取除title之外头条播报的所有事件
     */
    private void showAllEvents(List<ListItem> events) {
        // Unlike showGoalEvents, this changes eventPhrases itself: typeId 0 items are removed for
        // good and every remaining bean is marked type 3.
        removeHeaderPhrase(events);
        Iterator<ListItem> it = events.iterator();
        while (it.hasNext()) {
            EventPhraseBean bean = (EventPhraseBean) it.next();
            bean.setItemType(3);
            if (0 == bean.getTypeId())
                it.remove();
        }
        // Example: four events with one of typeId 0 leave three, and the title makes four; when
        // matchStatus is 2 the "直播中" row at index 1 makes five.
        if (!events.isEmpty()) {
            EventPhraseBean headerBean = new EventPhraseBean();
            headerBean.setItemType(4);
            headerBean.setHostTeamName(hostName);
            headerBean.setHostTeamLogo(hostLogo);
            headerBean.setGuestTeamName(guestName);
            headerBean.setGuestTeamLogo(guestLogo);
            events.add(0, headerBean);
        }

        /**
         * 直播条目
         */
        if (2 == matchStatus && !events.isEmpty() && events.size() > 0) {
            EventPhraseBean eventPhraseBean = new EventPhraseBean();
            eventPhraseBean.setItemType(8);
            eventPhraseBean.setContent("直播中");
            events.add(1, eventPhraseBean);
        }

        displayItems.clear();
        displayItems.addAll(events);
        msgAdapter.notifyDataSetChanged();
        emptyView.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 显示技术统计对比列表
     */
    private void showLiveEvents() {
        // Rebuilds the comparison tab in place on statsItems; statistics arriving while another
        // tab is shown are picked up the next time this tab is selected.
        removeHeaderPhrase(statsItems);
        if (!statsItems.isEmpty()) {
            EventPhraseBean headerBean = new EventPhraseBean();
            headerBean.setItemType(4);
            headerBean.setHostTeamName(hostName);
            headerBean.setHostTeamLogo(hostLogo);
            headerBean.setGuestTeamName(guestName);
            headerBean.setGuestTeamLogo(guestLogo);
            statsItems.add(0, headerBean);
        }
        displayItems.clear();
        displayItems.addAll(statsItems);
        msgAdapter.notifyDataSetChanged();
        emptyView.setVisibility(statsItems.isEmpty() ? View.VISIBLE : View.GONE);
        footerPanel.setBackgroundResource(DrawableIds.football_match_live_event_item_solid_bg_bottom_radius);
        footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 仅仅用来控制统计条数、文字播报条数是否存在
     */
    private void updateContainerVisibility(boolean eventsLoaded, boolean phrasesLoaded, boolean statsLoaded) {
        // The container is hidden only when none of the three sources has loaded.
        if (!eventsLoaded && !phrasesLoaded && !statsLoaded)
            statsContainer.setVisibility(View.GONE);
        else
            statsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 文字直播列表，前后加入标签项
     */
    private void showMatchPhrases() {
        // Builds a new list, so the marker items never enter matchPhrases. Status 2 adds a type-13
        // item at the front, a status above 2 adds type 12, and other statuses add nothing; a
        // type-11 item always goes at the end. Example: three phrases at status 3 give five rows.
        List<ListItem> showList = new ArrayList<>();
        for (ListItem bean : matchPhrases) {
            showList.add((MatchPhraseBean) bean);
        }
        if (showList.size() > 0) {
            MatchPhraseBean dateBean;
            if (2 == matchItem.getMatchStatus()) {
                dateBean = new MatchPhraseBean();
                dateBean.setItemType(13);
                showList.add(0, dateBean);
            } else if (matchItem.getMatchStatus() > 2) {
                dateBean = new MatchPhraseBean();
                dateBean.setItemType(12);
                showList.add(0, dateBean);
            }
            MatchPhraseBean breakPhraseBean = new MatchPhraseBean();
            breakPhraseBean.setItemType(11);
            showList.add(breakPhraseBean);
        }
        displayItems.clear();
        // displayItems receives the elements, not the list object, so it stays the adapter's own
        // list.
        displayItems.addAll((List) Arrays.asList(showList.toArray()));
        msgAdapter.notifyDataSetChanged();
        msgAdapter.setLive2(isLiveMatch);
        // Checking matchPhrases gives the same result as checking showList, because markers are
        // only added when there is at least one phrase.
        emptyView.setVisibility(matchPhrases.isEmpty() ? View.VISIBLE : View.GONE);
        footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Fills statsMap in label order and then rebuilds statsItems from it. Missing team counts
     * count as 0, and a row is skipped when both sides are 0 or less. Example: fouls 0 and 0 give
     * no row; passes 300 and null give a row with left "300" and right "0".
     */
    private void bindCompareItems(FootballStatisticsSoccer data) {
        statsMap.put(statLabels[0], data.getBigChances());
        statsMap.put(statLabels[1], data.getFreeKicks());
        statsMap.put(statLabels[2], data.getThrowIns());
        statsMap.put(statLabels[3], data.getFouls());
        statsMap.put(statLabels[4], data.getPass());
        statsMap.put(statLabels[5], data.getAccuratePasses());
        statsMap.put(statLabels[6], data.getCrosses());
        statsMap.put(statLabels[7], data.getCrossesSuccess());
        statsMap.put(statLabels[8], data.getLongBalls());
        statsMap.put(statLabels[9], data.getLongBallsSuccess());
        statsMap.put(statLabels[10], data.getAerialsWon());
        statsMap.put(statLabels[11], data.getClearances());

        if (null != statsItems && !statsItems.isEmpty()) statsItems.clear();
        for (String k : statsMap.keySet()) {
            ScoreBean vm = statsMap.get(k);
            MatchCompareView cs = new MatchCompareView(context);
            MatchCompareView.MatchScoreInfo bean = new MatchCompareView.MatchScoreInfo();
            bean.centerText = k;
            if (null != vm) {
                bean.leftText = null == vm.getTeam1() ? "0" : vm.getTeam1().toString();
                bean.leftScore = null == vm.getTeam1() ? 0 : vm.getTeam1();
                bean.rightText = null == vm.getTeam2() ? "0" : vm.getTeam2().toString();
                bean.rightScore = null == vm.getTeam2() ? 0 : vm.getTeam2();
            } else {
                bean.leftText = "0";
                bean.leftScore = 0;
                bean.rightText = "0";
                bean.rightScore = 0;
            }
            if (bean.leftScore <= 0 && bean.rightScore <= 0) continue;
            cs.setData(bean);
            FootballMatchStatistics compareWrapper = new FootballMatchStatistics(bean);
            statsItems.add(compareWrapper);
        }
    }


    /**
     * Reads every team pair first, so each widget group is only updated when its own values exist.
     * Groups whose values are all absent keep what they showed before.
     */
    private void bindStatistics(FootballStatisticsSoccer data) {
        Integer yellowHome = null, yellowAway = null;
        Integer redHome = null, redAway = null;
        Integer cornerHome = null, cornerAway = null;
        Integer attackHome = null, attackAway = null;
        Integer daHome = null, daAway = null;

        Integer bigChanceHome = null, bigChanceAway = null;
        Integer freeKickHome = null, freeKickAway = null;
        Integer throwInHome = null, throwInAway = null;
        Integer foulsHome = null, foulsAway = null;
        Integer passHome = null, passAway = null;
        Integer accuratePassHome = null, accuratePassAway = null;
        Integer crossesHome = null, crossesAway = null;
        Integer crossesSuccessHome = null, crossesSuccessAway = null;
        Integer longBallsHome = null, longBallsAway = null;
        Integer longBallsSuccessHome = null, longBallsSuccessAway = null;
        Integer aerialsWonHome = null, aerialsWonAway = null;
        Integer clearancesHome = null, clearancesAway = null;
        if (data.getYellowCards() != null) {
            ScoreBean y = data.getYellowCards();
            yellowHome = y.getTeam1();
            yellowAway = y.getTeam2();
        }
        if (data.getRedCards() != null) {
            ScoreBean r = data.getRedCards();
            redHome = r.getTeam1();
            redAway = r.getTeam2();
        }
        if (data.getCornerKicks() != null) {
            ScoreBean c = data.getCornerKicks();
            cornerHome = c.getTeam1();
            cornerAway = c.getTeam2();
        }
        if (data.getAttack() != null) {
            ScoreBean a = data.getAttack();
            attackHome = a.getTeam1();
            attackAway = a.getTeam2();
        }
        if (data.getDangerAttack() != null) {
            ScoreBean d = data.getDangerAttack();
            daHome = d.getTeam1();
            daAway = d.getTeam2();
        }
        if (data.getBigChances() != null) {
            bigChanceHome = data.getBigChances().getTeam1();
            bigChanceAway = data.getBigChances().getTeam2();
        }
        if (data.getFreeKicks() != null) {
            freeKickHome = data.getFreeKicks().getTeam1();
            freeKickAway = data.getFreeKicks().getTeam2();
        }
        if (data.getThrowIns() != null) {
            throwInHome = data.getThrowIns().getTeam1();
            throwInAway = data.getThrowIns().getTeam2();
        }
        if (data.getFouls() != null) {
            foulsHome = data.getFouls().getTeam1();
            foulsAway = data.getFouls().getTeam2();
        }
        if (data.getPass() != null) {
            passHome = data.getPass().getTeam1();
            passAway = data.getPass().getTeam2();
        }
        if (data.getAccuratePasses() != null) {
            accuratePassHome = data.getAccuratePasses().getTeam1();
            accuratePassAway = data.getAccuratePasses().getTeam2();
        }
        if (data.getCrosses() != null) {
            crossesHome = data.getCrosses().getTeam1();
            crossesAway = data.getCrosses().getTeam2();
        }
        if (data.getCrossesSuccess() != null) {
            crossesSuccessHome = data.getCrossesSuccess().getTeam1();
            crossesSuccessAway = data.getCrossesSuccess().getTeam2();
        }
        if (data.getLongBalls() != null) {
            longBallsHome = data.getLongBalls().getTeam1();
            longBallsAway = data.getLongBalls().getTeam2();
        }
        if (data.getLongBallsSuccess() != null) {
            longBallsSuccessHome = data.getLongBallsSuccess().getTeam1();
            longBallsSuccessAway = data.getLongBallsSuccess().getTeam2();
        }
        if (data.getAerialsWon() != null) {
            aerialsWonHome = data.getAerialsWon().getTeam1();
            aerialsWonAway = data.getAerialsWon().getTeam2();
        }
        if (data.getClearances() != null) {
            clearancesHome = data.getClearances().getTeam1();
            clearancesAway = data.getClearances().getTeam2();
        }

        // 卡牌、角球、进攻、危险进攻 → 对比视图
        if (attackHome != null || attackAway != null
                || daHome != null || daAway != null
                || yellowHome != null || yellowAway != null
                || redHome != null || redAway != null
                || cornerHome != null || cornerAway != null) {
            // Gets the whole statistics object once any of the ten card, corner, attack or danger
            // attack values is present.
            contrastView.setContrastSoccerBean(data);
        }
        // 球门球、射正、控球率 → 环形图
        if (data.getGoalKicks() != null) {
            Integer home = data.getGoalKicks().getTeam1();
            Integer away = data.getGoalKicks().getTeam2();
            if (home != null && away != null) {
                goalKicksArc.setValues(home, away);
            }
        }

        if (data.getShootOnGoal() != null) {
            Integer home = data.getShootOnGoal().getTeam1();
            Integer away = data.getShootOnGoal().getTeam2();
            if (home != null && away != null) {
                shotsArc.setValues(home, away);
            }
        }

        if (data.getPossession() != null) {
            Integer home = data.getPossession().getTeam1();
            Integer away = data.getPossession().getTeam2();
            if (home != null && away != null) {
                possessionArc.setValues(home, away);
            }
        }
        // Any one of the twenty-four comparison values is enough to rebuild statsItems.
        if (bigChanceHome != null || bigChanceAway != null
                || freeKickHome != null || freeKickAway != null
                || throwInHome != null || throwInAway != null
                || foulsHome != null || foulsAway != null
                || passHome != null || passAway != null
                || accuratePassHome != null || accuratePassAway != null
                || crossesHome != null || crossesAway != null
                || crossesSuccessHome != null || crossesSuccessAway != null
                || longBallsHome != null || longBallsAway != null
                || longBallsSuccessHome != null || longBallsSuccessAway != null
                || aerialsWonHome != null || aerialsWonAway != null
                || clearancesHome != null || clearancesAway != null) {
            bindCompareItems(data);
            statsLoaded = true;
            // The list is only redrawn when the IdRes2.j1e tab is showing, since other tabs do not
            // display statsItems.
            if (currentTabId == IdRes2.j1e)
                showTab(currentTabId);
        }

        // Runs whether or not any group was updated, so the container also reflects the events and
        // phrase flags.
        updateContainerVisibility(this.eventsLoaded, this.phrasesLoaded, this.statsLoaded);
    }

    private void observeStatusEvents() {
        RoomMessageParser.setCachedTypes(1, matchId);
        // Both bus observers are bound to this fragment as lifecycle owner, so they stop
        // delivering when the fragment is destroyed.
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }

    /**
     * Called first in every result callback, so the placeholder leaves its loading state even when
     * the data is later ignored.
     */
    private void finishLoading() {
        showPlaceholderContent();
        finishLoadMore();
    }

    private void setupRetryListener() {
        placeholderView.setPageErrorRetryListener(v -> onPageRetry(v));
    }

    /**
     * Both callers reach this only in the step that turns dataReady to true, so the tick observer
     * is registered once per fragment instance.
     */
    private void observeRefreshTick() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, refreshEvent -> onRefreshTick(refreshEvent));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Uses views found in initViews and the view model from onPrepareData, so it relies on both
     * having run first.
     */
    @Override
    protected void initEvents() {
        LiveEventBus.get("statisticsSoccer_single", FootballStatisticsSoccer.class).observe(this, statistics -> onStatisticsReceived(statistics));
        // Hides filterToggle while the list is dragged and restores it when scrolling stops, but
        // only on the IdRes2.j9u and IdRes2.j9b tabs.
        matchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (currentTabId == IdRes2.j9u || currentTabId == IdRes2.j9b)
                            filterToggle.setVisibility(hasSpecialEvent ? View.VISIBLE : View.GONE);
                        if (eventsLoaded || phrasesLoaded)
                            handleScrollState(0);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        filterToggle.setVisibility(View.GONE);
                        if (eventsLoaded || phrasesLoaded)
                            handleScrollState(4);
                        break;
                }
            }
        });
        // Selecting shows the IdRes2.j9b content without checking that radio button. Deselecting
        // checks IdRes2.j9u and also calls the listener directly, because RadioGroup fires its
        // listener only when the checked id changes.
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterToggle.setSelected(!filterToggle.isSelected());
                if (filterToggle.isSelected()) {
                    tabChangeListener.onCheckedChanged(tabGroup, IdRes2.j9b);
                } else {
                    tabGroup.check(IdRes2.j9u);
                    tabChangeListener.onCheckedChanged(tabGroup, IdRes2.j9u);
                }
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(filterToggle);
        tabGroup.setOnCheckedChangeListener(tabChangeListener);
        // Before dataReady, statistics are dropped and only the container visibility is updated.
        viewModel.getStatistics().observe(this, new LiveDataObserver<FootballStatisticsSoccer>() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(FootballStatisticsSoccer data) {
                finishLoading();
                if (!dataReady) {
                    updateContainerVisibility(eventsLoaded, phrasesLoaded, statsLoaded);
                    return;
                }
                if (null != data)
                    bindStatistics(data);
            }
        });

        // Example: six items where the last has typeId 0 and content "X": the stadium text becomes
        // "X", and the remaining five are stored and shown. Empty content shows "暂无球场信息". A null
        // or empty list returns before the container visibility is updated.
        viewModel.getEventPhrases().observe(this, new LiveDataObserver<List<EventPhraseBean>>() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(List<EventPhraseBean> data) {
                finishLoading();
                if (dataReady) {
                    if (null == data || data.size() <= 0)
                        return;
                    int lastPos = data.size() - 1;
                    EventPhraseBean bean = data.get(lastPos);
                    if (0 == bean.getTypeId()) {
                        String stadiumInfo = bean.getContent();
                        stadiumText.setText(TextUtils.isEmpty(stadiumInfo) ? "暂无球场信息" : stadiumInfo);
                        data.remove(lastPos);
                    }
                    // The delivered list itself becomes the source list, so later show calls
                    // change this object.
                    eventPhrases = data;
                    showTab(currentTabId);
                    // The typeId 9 scan runs after showTab, so filterToggle visibility is set
                    // again just below.
                    for (int i = 0, size = data.size(); i < size; i++)
                        if (9 == data.get(i).getTypeId()) {
                            hasSpecialEvent = true;
                            break;
                        }
                    if (currentTabId == IdRes2.j9u || currentTabId == IdRes2.j9b)
                        filterToggle.setVisibility(hasSpecialEvent ? View.VISIBLE : View.GONE);
                    eventsLoaded = true;
                    handleScrollState(0);
                }
                updateContainerVisibility(eventsLoaded, phrasesLoaded, statsLoaded);
            }
        });
        // Paged phrases replace the stored commentary completely, and the current tab is redrawn.
        viewModel.phrasesPaged.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                finishLoading();
                if (dataReady) {
                    if (null == data || data.size() <= 0)
                        return;
                    if (null == matchPhrases)
                        return;
                    if (!matchPhrases.isEmpty())
                        matchPhrases.clear();
                    matchPhrases.addAll(data);
                    showTab(currentTabId);
                    phrasesLoaded = true;
                    handleScrollState(0);
                }
                updateContainerVisibility(eventsLoaded, phrasesLoaded, statsLoaded);
            }
        });
        // Filtered phrases are prepended without clearing, which keeps the earlier commentary
        // below them.
        viewModel.phrasesFiltered.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                if (dataReady) {
                    if (null == data || data.size() <= 0)
                        return;
                    if (null == matchPhrases)
                        return;
                    matchPhrases.addAll(0, data);
                    showTab(currentTabId);
                    phrasesLoaded = true;
                    handleScrollState(0);
                }
                updateContainerVisibility(eventsLoaded, phrasesLoaded, statsLoaded);
            }
        });
        viewModel.eventProgress.observe(this, new LiveDataObserver<FootballMatchEventProgress>() {
            @Override
            public void onError(int code, String msg) {
                // On error the container is forced visible only for a live match, which keeps the
                // previous progress on screen.
                if (isLiveMatch && progressContainer != null) {
                    progressContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(FootballMatchEventProgress data) {
                if (null != progressContainer) {
                    if (data != null && !ListUtils.isEmpty(data.getList())) {
                        progressContainer.setVisibility(View.VISIBLE);
                        eventView.requestLayout();
                    } else {
                        progressContainer.setVisibility(View.GONE);
                    }
                }
                if (null == data)
                    return;
                // Stamps the fragment's matchStatus on the data before handing it to the view.
                data.setMatchStatus(matchStatus);
                if (null != eventView) {
                    // post queues setData for a later main-thread turn, after the layout requested
                    // just above.
                    eventView.post(new Runnable() {
                        @Override
                        public void run() {
                            eventView.setData(data, FootballMatchOutsFragment.this);
                        }
                    });
                }
            }
        });
        viewModel.matchItem.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Only a non-empty stadium string replaces the footer text, so stadium info taken
                // from the events stays when the match item has none.
                if (!TextUtils.isEmpty(data.getStadiumInfo())) {
                    stadiumText.setText(TextUtils.isEmpty(data.getStadiumInfo()) ? "暂无球场信息" : data.getStadiumInfo());
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reissues all five requests; before dataReady the observers still drop
        // the results.
        loadMatchData();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mem;
    }

    /**
     * The argument is not read. It reloads only when the view model exists and matchId is
     * positive, which excludes a fragment created without arguments.
     */
    public void onMatchItemChanged(MatchItemBean matchItem) {

        if (null != viewModel && matchId > 0) {
            loadMatchData();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Must come before any statistics binding, because bindCompareItems writes into this map.
        statsMap = new LinkedHashMap<>();
        // A matchStatusCode of 0 loads only the match item and leaves dataReady false until
        // handleStatus sees a matching status 2 or 3. Any other code loads everything now, starts
        // the tick, and marks the match live unless the code is 100, 40, 41, 42 or 43.
        if (matchStatusCode == 0) {
            updateContainerVisibility(eventsLoaded, phrasesLoaded, statsLoaded);
            viewModel.loadMatchItem("" + matchId);
        } else {
            dataReady = true;
            showPlaceholderDefault();
            loadMatchData();
            observeRefreshTick();
            if (matchStatusCode != 100 && matchStatusCode != 40 && matchStatusCode != 41 && matchStatusCode != 42 && matchStatusCode != 43) {
                isLiveMatch = true;
            }
        }
        // Status observers are registered on both paths, so later pushes keep updating
        // isLiveMatch.
        observeStatusEvents();
    }

    @Override
    public void onPrepareData() {
        // Every request and LiveData observer in this class goes through this view model.
        viewModel = getViewModel2(FootballMatchOutsVM.class);
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected void initViews() {
        lifecycleHandler = new LifecycleHandler(this);
        Bundle args = getArguments();
        // With no arguments, matchId and the status values stay 0, and initData then takes the
        // wait-for-push path.
        if (null != args) {
            matchItem = args.getParcelable("matchItem");
            if (null != matchItem) {
                matchId = matchItem.getMatchId();
                matchStatusCode = matchItem.getMatchStatusCode();
                matchStatus = matchItem.getMatchStatus();
                hostLogo = matchItem.getHostTeamLogo();
                guestLogo = matchItem.getGuestTeamLogo();
                hostName = matchItem.getHostTeamName();
                guestName = matchItem.getGuestTeamName();
                weatherDesc = matchItem.getWeatherDesc();
                timePlayed = matchItem.getTimePlayed();
                trendAnim = matchItem.getTrendAnim();
            }
        }
        placeholderView = findViewOrNull(IdRes2.l9);
        refreshLayout = findViewOrNull(IdRes2.mcz);
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        setupRetryListener();
        matchRecycler = findViewOrNull(IdRes2.l80);
        // The adapter receives displayItems by reference along with the two status values read
        // above.
        msgAdapter = new FootballMatchMsgAdapter(displayItems, matchStatusCode, matchStatus);
        matchRecycler.setAdapter(msgAdapter);
        bottomBar = findViewOrNull(IdRes2.l8i);
        filterToggle = findViewOrNull(IdRes2.l8l);
        // 顶部统计/播报/头条
        setupHeader(matchRecycler);
        // 底部球场信息
        setupFooter(matchRecycler);
    }
}
