/*
 * Runs a two-tab anchor home screen. The first tab shows a header list (banners, specials,
 * hot-match groups) above a hot-anchor grid. The second tab shows followed anchors in a grid
 * placed in the header of a paged recommended-anchor list. initViews and initEvents use the two
 * view models that onPrepareData creates, so onPrepareData must run before them. Results come back
 * through LiveData observers that fill the adapters and switch placeholders. A handler re-requests
 * hot anchors five minutes after each response while the fragment is not paused, and anchor pushes
 * are batched for two seconds before they are merged into the hot grid.
 */
package com.fenlelia.vip.main.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.MyFocusBean;
import com.fenlelia.vip.anchor.RandomAnchorInfo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorSpecial;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter;
import com.fenlelia.vip.main.home.vm.AnchorRecommendVM;
import com.fenlelia.vip.main.home.vm.BaseAnchorRecommendVM;
import com.fenlelia.vip.main.ui.activity.LiveVideoActivity;
import com.fenlelia.vip.main.ui.adapter.AnchorHeadAdapter;
import com.fenlelia.vip.main.ui.fragment.BaseAnchorFragment;
import com.fenlelia.vip.main.widget.AnchorRegisterDialog;
import com.fenlelia.vip.main.widget.MyFocusEmptyView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.matchdata.UserBookingManager;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import app.common2.RotationAnimator;

import net.welrolor.PageResult;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.util.BannerJumpUtils;
import app.util.ContextUtils;
import app.util.StringUtils;

import event.RefreshEvent;
import events.UserEvents;

import app.live.anchor.AnchorDataManager;

import app.livedata.LiveDataResult;

import app.link.MatchNavigator;

import app.support.SupportResources;

import live.LiveRoomLauncher;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import listener.OnItemClickListener;

import skin.ColorUtils;

import adapter.ListItem;

public class AnchorRecommendFragment extends BaseAnchorFragment {

    /**
     * Shows the items of anchorListLiveData that remain after the today-hot group is removed, and
     * is scanned again whenever an appointment-state broadcast arrives.
     */
    private AnchorHeadAdapter headAdapter;
    /**
     * Backed by the shared hotAnchors list, which several observers clear and refill in place
     * before calling setNewData.
     */
    private AnchorsAdapter hotAdapter;
    /**
     * Holds recommended anchors plus a header view containing the followed-anchor grid, its
     * load-more button and the recommend title, so all of them scroll together on the second tab.
     */
    private AnchorsAdapter recommendAdapter;
    /**
     * Followed anchors in a two-column grid; the first page comes from focusLiveData and later
     * pages are appended from fansLiveData.
     */
    private AnchorsAdapter focusAdapter;
    /**
     * Its text and enabled state follow whether the followed list is still shorter than the
     * server's totalCount.
     */
    private TextView loadMoreButton;
    private ImageView loadMoreIcon;
    /**
     * Spins loadMoreIcon from the click in onLoadMoreClick until fansLiveData answers.
     */
    private RotationAnimator loadMoreHelper;
    /**
     * True from the moment flushPendingAnchors is posted until it runs, so a burst of pushes is
     * served by one merge.
     */
    private boolean refreshScheduled;
    private RecyclerView headRecycler;
    private View rookieView;
    private MyFocusEmptyView focusEmptyView;
    private MyFocusEmptyView hotEmptyView;
    /**
     * Paged followed and recommended lists; its result LiveData is pointed at
     * anchorVM.anchorListLiveData in onPrepareData.
     */
    private BaseAnchorRecommendVM recommendVM;
    private RecyclerView rookieRecycler;
    private AnchorsAdapter rookieAdapter;
    private TextView tabFirst;
    private TextView tabSecond;
    private ViewGroup container;
    private TextView recommendTitle;
    /**
     * Hot and header data, random-anchor lookups and the appointment request; also merges pushed
     * anchors into the hot list.
     */
    private AnchorRecommendVM anchorVM;
    /**
     * Last recommended page received; its totalCount is compared with recommendAdapter's size to
     * decide whether more pages remain.
     */
    private PageResult<AnchorInfo> recommendPage;
    /**
     * One list instance for the fragment's life, handed to hotAdapter; observers and
     * flushPendingAnchors mutate it rather than replacing it.
     */
    private List<AnchorInfo> hotAnchors;
    /**
     * Id of the first hot anchor from the latest header response, broadcast on
     * KEY_MATCH_HOTS_ANCHOR.
     */
    private String hotAnchorId = "";
    /**
     * 是否获取处于暂停
     */
    private boolean isPaused = false;
    /**
     * Index 0 is tabFirst and index 1 is tabSecond; selectTab and selectedTab rely on this order.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    /**
     * 0 for the hot tab, 1 for the followed tab; it routes pull-to-refresh and decides whether
     * load-more may be enabled.
     */
    private int selectedTab = 0;
    /**
     * The match and button to retry an appointment with once KEY_APPOINTMENT_LOGIN_SUCCESS
     * arrives; both are cleared by the first failure callback and on destroy.
     */
    private AnchorHotMatch pendingMatch = null;
    private View pendingMatchView = null;

    /**
     * The instanceof check ignores any position that does not hold an AnchorInfo, so a tap on such
     * an item opens nothing.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof AnchorInfo) {
            AnchorInfo anchor = (AnchorInfo) item;
            openLiveRoom(anchor.getAnchorId(), anchor.getLiveType());
        }
    }

    /**
     * Any follow or unfollow reloads the followed and recommended lists from their first page, so
     * counts and load-more state restart.
     */
    private void onFollowStateChanged(FollowState event) {
        recommendVM.loadFocusInitial();
    }

    /**
     * The button stays disabled until the fansLiveData observer answers, which keeps a second page
     * request from starting while one is in flight.
     */
    private void onLoadMoreClick(View view) {
        loadMoreButton.setEnabled(false);
        loadMoreIcon.setVisibility(View.VISIBLE);
        loadMoreHelper.start();
        recommendVM.loadFollowing();
    }

    /**
     * The empty string carries no data; the post only signals the switch_tab_event_rookie
     * observers.
     */
    private static void onRookieMoreClick(View view) {
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }

    /**
     * getItem gives null for a position outside the data, and the null check skips it.
     */
    private void onRookieItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorInfo anchor = (AnchorInfo) adapter.getItem(position);
        if (anchor != null) {
            openLiveRoom(anchor.getAnchorId(), anchor.getLiveType());
        }
    }

    /**
     * Requests the next recommended page; the answer arrives through moreAnchorLiveData, which
     * appends it and finishes the load-more spinner.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        recommendVM.loadMoreRecommend();
    }

    /**
     * Error-page retry reloads both tabs: header and hot data with the first-load placeholder
     * rule, plus followed and recommended lists.
     */
    private void onRetryClick(View view) {
        loadRecommend(true);
        recommendVM.loadFocusInitial();
    }

    /**
     * 加载推荐页数据
     */
    private void loadRecommend(boolean isLoadSearchData) {
        // The default placeholder is shown only on a first load with no cached anchor data, so
        // refresh paths that pass false keep current content on screen while data reloads.
        if (isLoadSearchData) {
            if (!AnchorDataManager.getInstance().hasData()) {
                showPlaceholderDefault();
            }
        }
        // Since onPrepareData, recommendVM reports through anchorVM.anchorListLiveData, which
        // initEvents observes.
        recommendVM.loadData();
    }

    public static AnchorRecommendFragment newInstance() {
        return new AnchorRecommendFragment();
    }

    /**
     * state is captured before the request, so the callbacks act on the state the user tapped, not
     * on later changes to hotMatch; the view is disabled until either callback runs to block
     * double taps.
     */
    private void toggleAppointment(final View view, final AnchorHotMatch hotMatch) {
        view.setEnabled(false);
        final boolean state = hotMatch.isUserIsAppointment();
        this.anchorVM.fetchRandomAnchor(state, hotMatch.getMatchId(), new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String str) {
                // The match id goes through parseIntOrZero before the local booking cache is
                // changed; a cancelled match is removed and a booked one added.
                if (state) {
                    UserBookingManager.removeBooking(StringUtils.parseIntOrZero(hotMatch.getMatchId()));
                } else {
                    UserBookingManager.addBooking(StringUtils.parseIntOrZero(hotMatch.getMatchId()));
                }
                view.setEnabled(true);
                // Toast text follows the captured state: the cancel-success text when it was
                // booked, the booking-success text otherwise.
                AnchorRecommendFragment.this.showToast(state ? "取消成功" : "预约成功");
                hotMatch.setUserIsAppointment(!state);
                ((TextView) view).setText(!state ? "已预约" : "预约");
                ((TextView) view).setTextColor(!state ? ColorUtils.getColor(view.getContext(), ColorRes2.skin_A4D3FF_66FFFFFF) : -1);
                // The model flag is flipped before the view is restyled, so text, color and
                // background all show the new state; the color -1 is opaque white in ARGB.
                view.setBackgroundResource(!state ? DrawableIds.ic_anchor_un_yuyue3 : DrawableIds.ic_anchor_yuyue3);
                // 发布消息，刷新
                Intent intent = new Intent();
                // The broadcast also reaches this fragment's own
                // KEY_ANCHOR_REFRESH_APPOINTMENT_STATE observer, which re-marks the hot-match
                // groups in the header from the booking cache.
                intent.putExtra("key_appointment_match_id", hotMatch.getMatchId());
                intent.putExtra("key_appointment_match_state", hotMatch.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", hotMatch.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                view.setEnabled(true);
                // The toast is suppressed in only one case: a pending login retry failing with
                // code 9046 and that exact message. Both pending fields are cleared first, so a
                // login retry is attempted once.
                boolean nolongerRetain = true;
                if (pendingMatch != null && pendingMatchView != null) {
                    pendingMatch = null;
                    pendingMatchView = null;
                    if (9046 == errCode && "预约失败:比赛不可重复预约!".equals(errMsg)) {
                        nolongerRetain = false;
                    }
                }
                if (nolongerRetain) {
                    AnchorRecommendFragment anchorRecommendFragment = AnchorRecommendFragment.this;
                    // An empty server message falls back to the failure text for the action tried:
                    // cancel failed when it was booked, booking failed otherwise.
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = state ? "取消失败" : "预约失败";
                    }
                    anchorRecommendFragment.showToast(errMsg);
                }
            }
        });
    }

    /**
     * Restyles each tab: the one at index gets the selected color and drawable, the others the
     * unselected pair. It is called again on skin change so the colors resolve against the new
     * skin.
     */
    private void selectTab(int index) {
        selectedTab = index;
        int size = tabViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = this.tabViews.get(i);
            Context context = textView.getContext();
            if (i == index) {
                textView.setTextColor(ColorUtils.getColor(context, ColorRes2.color_301313));
                textView.setBackground(ColorUtils.getDrawable(textView.getContext(), DrawableIds.mf6));
            } else {
                textView.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                textView.setBackground(ColorUtils.getDrawable(textView.getContext(), DrawableIds.mfd));
            }
        }
    }

    /**
     * 保证数据显示成功
     */
    private void updateContentVisibility() {
        // Guards calls that arrive before initViews has created the adapter and container.
        if (hotAdapter == null || container == null) {
            return;
        }
        // Only a non-empty hot list switches to content; an empty one leaves whatever placeholder
        // the caller already set.
        boolean isHotDataEmpty = hotAdapter.getData() == null || hotAdapter.getData().isEmpty();
        if (!isHotDataEmpty) {
            showPlaceholderContent();
        }
    }

    /**
     * Match id and sport type are parsed to ints before opening the match screen on its tab named
     * 直播; a null match does nothing.
     */
    private void openMatch(AnchorHotMatch hotMatch) {
        if (hotMatch != null) {
            MatchNavigator.openMatchTabWithName(getActivity(), NumberUtils.parseInt(hotMatch.getMatchId()), NumberUtils.parseInt(hotMatch.getSportType()), "直播");
        }
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        recommendVM.loadFocusInitial();
    }

    private void onLogout(LogoutEvent event) {
        recommendVM.loadFocusInitial();
    }

    /**
     * Only repaints the header rows so they re-render; nothing is requested from the network.
     */
    private void onScoreRefresh(RefreshEvent event) {
        if (headAdapter != null && !headAdapter.getData().isEmpty()) {
            headAdapter.notifyDataSetChanged();
        }
    }

    private void onUserLogin(UserInfo userInfo) {
        loadRecommend(false);
    }

    private void onLogoutEvent(LogoutEvent logoutEvent) {
        loadRecommend(false);
    }

    /**
     * Retries the appointment only when both the pending match and its button are still set;
     * otherwise the login event is ignored.
     */
    private void onAppointLogin(Intent intent) {
        View view = pendingMatchView;
        if (view != null) {
            AnchorHotMatch hotMatch = pendingMatch;
            if (hotMatch != null) {
                toggleAppointment(view, hotMatch);
            }
        }
    }

    private void onAppointmentChanged(Integer isAppointmentChanged) {
        loadRecommend(false);
    }

    /**
     * Re-running selectTab with the current index reapplies the tab colors from the new skin.
     */
    private void onSkinChanged(String skinName) {
        selectTab(selectedTab);
    }

    private void onFocusItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof AnchorInfo) {
            AnchorInfo anchor = (AnchorInfo) item;
            openLiveRoom(anchor.getAnchorId(), anchor.getLiveType());
        }
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof AnchorInfo) {
            AnchorInfo anchor = (AnchorInfo) item;
            openLiveRoom(anchor.getAnchorId(), anchor.getLiveType());
        }
    }

    /**
     * Wires item and header click listeners, then subscribes to every view-model LiveData and
     * event-bus key, all bound to this fragment's lifecycle.
     */
    @Override
    protected void initEvents() {
        super.initEvents();

        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChanged);

        // The hot and focus adapters each get a handler that applies the same instanceof check and
        // openLiveRoom call, so either list opens the tapped anchor's room.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFocusItemClick(adapter, view, position);
        });
        focusAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHotItemClick(adapter, view, position);
        });
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRecommendItemClick(adapter, view, position);
        });
        headAdapter.setOnBannerClickListener(new OnItemClickListener<CommonBannerInfo>() {
            @Override
            public void onItemClick(CommonBannerInfo bannerInfo, int position) {
                BannerJumpUtils.jumpByBanner(getActivity(), bannerInfo);
            }
        });
        headAdapter.setSpecailListener(new OnItemClickListener<AnchorSpecial>() {
            @Override
            public void onItemClick(AnchorSpecial anchorSpecial, int position) {
                // Type "1" opens the anchor room, using matchType as the live type; "2" records
                // and requests the match; "3" opens news by newsType ("1" and "2" are in-app
                // routes, "3" a web page titled 详情). Any other type does nothing.
                String type = anchorSpecial.getType();
                switch (type) {
                    case "1":
                        openLiveRoom(anchorSpecial.getAnchorId(), anchorSpecial.getMatchType());
                        break;
                    case "2":
                        recordAndRequestMatch(anchorSpecial.getMatchId(), anchorSpecial.getMatchType());
                        break;
                    case "3":
                        try {
                            String newsType = anchorSpecial.getNewsType();
                            if ("1".equals(newsType)) {
                                openNewsPage("/INFORMATION/InformationDetailActivity", anchorSpecial.getNewsId());
                            } else if ("2".equals(newsType)) {
                                openNewsPage("/INFORMATION/ARG", anchorSpecial.getNewsId());
                            } else if ("3".equals(newsType)) {
                                WebActivity.startWeb(getContext(), anchorSpecial.getUrl(), "详情", true, 1);
                            }
                        } catch (Exception e) {
                            // Exceptions while opening the news page are printed and swallowed, so
                            // a bad special item does not crash the screen.
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        headAdapter.setHotMatchListener(new OnItemClickListener<AnchorHotMatch>() {
            @Override
            public void onItemClick(AnchorHotMatch anchorHotMatch, int position) {
                openMatch(anchorHotMatch);
            }
        });

        // Each response, whether it succeeded or not, re-arms the five-minute (300000 ms) refresh
        // unless paused; removeCallbacks first ensures at most one pending refresh.
        anchorVM.anchorLiveData.observe(this, new Observer<LiveDataResult<Anchor>>() {
            @Override
            public void onChanged(LiveDataResult<Anchor> res) {
                if (!isPaused) {
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, 300000L);
                }
                if (res == null) {
                    return;
                }
                if (!res.isSuccessed()) {
                    return;
                }
                List<AnchorInfo> anchors = res.getData().getRookieMatch();
                if (anchors != null) {
                    anchors.isEmpty();
                }
                // The rookie header and its grid are hidden after every successful response,
                // whatever the rookie list contains.
                rookieView.setVisibility(View.GONE);
                rookieRecycler.setVisibility(View.GONE);
            }
        });

        anchorVM.anchorListLiveData.observe(this, new Observer<LiveDataResult<List<ListItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ListItem>> res) {
                // Spinners are finished and no-more state is reset before the result is checked,
                // so a null result still stops the refresh animation.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                if (res == null) {
                    return;
                }
                if (res.isSuccessed()) {
                    List<ListItem> items = res.getData();
                    AnchorTodayHotGroup backup = null;
                    // Every AnchorTodayHotGroup is removed from the list; if more than one
                    // appears, only the last one found is kept in backup. The remaining items feed
                    // the header adapter.
                    Iterator<ListItem> iterator = items.iterator();
                    // 剔除不需要的数据
                    while (iterator.hasNext()) {
                        ListItem item = iterator.next();
                        if (item instanceof AnchorTodayHotGroup) {
                            backup = (AnchorTodayHotGroup) item;
                            iterator.remove();
                        }
                    }
                    // 将banner数据显示出来
                    headAdapter.setNewData(items);
                    // Without a today-hot group the hot list is left unchanged here; the branch
                    // below decides whether to clear it.
                    if (backup != null) {
                        hotAnchors.clear();
                        hotAnchors.addAll(backup.getHotAnchors());
                        hotAdapter.setNewData(hotAnchors);
                    }

                    // get(0) throws on an empty or null hot list; the catch swallows it and
                    // hotAnchorId keeps its previous value, with no broadcast.
                    try {
                        if (backup != null) {
                            hotAnchorId = backup.getHotAnchors().get(0).getAnchorId();
                            LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // 如果没有数据
                    boolean hasData = !items.isEmpty()
                            || (backup != null && backup.getHotAnchors() != null && !backup.getHotAnchors().isEmpty());
                    // 如果没有数据，显示占位图
                    if (!hasData) {
                        // hasData is false only when nothing is left in items and there are no hot
                        // anchors. Example: two banners and no group gives true and goes to the
                        // middle branch; an empty list and a group of three anchors gives true and
                        // goes to the last branch.
                        showPlaceholderError("暂无数据，其他内容也精彩！");
                        getPlaceholderView().setEmptyImage(DrawableIds.lg_);
                        updateContentVisibility();
                    } else if (backup == null || backup.getHotAnchors() == null || backup.getHotAnchors().isEmpty()) {
                        // Content exists but no hot anchors do, so the grid is emptied and
                        // hotAdapter's empty view shows its message.
                        hotAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                        updateContentVisibility();
                    } else {
                        updateContentVisibility();
                    }
                } else {
                    // On failure the hot grid is emptied and the page shows the network-failure
                    // text through the loading placeholder.
                    hotAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                    // 显示占位图
                    showPlaceholderLoading("网络出小差，连接失败～");
                }
            }
        });

        // A second source of hot anchors: a successful result replaces the whole hot list, reusing
        // the same hotAnchors instance.
        recommendVM.getAnchorLiveData().observe(this, new Observer<LiveDataResult<List<AnchorInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorInfo>> res) {
                showPlaceholderContent();
                if (res == null) {
                    return;
                }
                if (res.isSuccessed()) {
                    // 显示热门主播
                    hotAnchors.clear();
                    hotAnchors.addAll(res.getData());
                    hotAdapter.setNewData(hotAnchors);

                    // 控制显示
                    updateContentVisibility();
                }
            }
        });

        // 我的关注信息
        recommendVM.focusLiveData.observe(this, new Observer<LiveDataResult<MyFocusBean>>() {
            @Override
            public void onChanged(LiveDataResult<MyFocusBean> res) {
                // Load-more spinners stop before anything else, whatever the result.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                // On failure both lists are emptied, load-more is disabled and the button hidden;
                // the empty view shows the no-followed-anchors message when logged in, otherwise
                // the default empty state.
                if (!res.isSuccessed()) {
                    focusAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                    recommendAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                    focusEmptyView.hideAll();
                    recommendTitle.setVisibility(View.GONE);
                    getRefreshLayout().setEnableLoadMore(false);
                    loadMoreButton.setVisibility(View.GONE);
                    if (UserManager.isLoggedIn()) {
                        focusEmptyView.showEmptyWithMessage("暂无关注的主播开播哟～");
                    } else {
                        focusEmptyView.showDefaultEmpty();
                    }
                } else {
                    getRefreshLayout().resetNoMoreData();
                    // A success with no payload clears both lists in the same way but leaves the
                    // load-more settings unchanged.
                    MyFocusBean data = res.getData();
                    if (data == null) {
                        focusAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                        recommendAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                        focusEmptyView.hideAll();
                        recommendTitle.setVisibility(View.GONE);
                        if (UserManager.isLoggedIn()) {
                            focusEmptyView.showEmptyWithMessage("暂无关注的主播开播哟～");
                        } else {
                            focusEmptyView.showDefaultEmpty();
                        }
                    } else {
                        // Either page may be null; a null page is treated as an empty list so the
                        // branches below never read from null.
                        PageResult<AnchorInfo> fansPage = data.getMyFocus();
                        recommendPage = data.getRecommend();
                        List<AnchorInfo> focusPageList = fansPage == null ? Collections.<AnchorInfo>emptyList() : fansPage.getList();
                        List<AnchorInfo> recommendPageList = recommendPage == null ? Collections.<AnchorInfo>emptyList() : recommendPage.getList();
                        // 我的关注的主播列表
                        if (ContextUtils.isCollectionEmpty(focusPageList)) {
                            // With no followed anchors, the empty view first shows the recommend
                            // hint when recommendations exist, then the login-dependent empty
                            // message; the load-more button and icon are hidden.
                            focusAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                            // 显示推荐列表
                            if (ContextUtils.isCollectionEmpty(recommendPageList)) {
                                focusEmptyView.hideAll();
                                recommendTitle.setVisibility(View.GONE);
                            } else {
                                focusEmptyView.showRecommendHint();
                            }
                            loadMoreButton.setVisibility(View.GONE);
                            loadMoreIcon.setVisibility(View.GONE);
                            if (UserManager.isLoggedIn()) {
                                focusEmptyView.showEmptyWithMessage("暂无关注的主播开播哟～");
                            } else {
                                focusEmptyView.showDefaultEmpty();
                            }
                        } else {
                            focusAdapter.setNewData(focusPageList);
                            loadMoreButton.setVisibility(View.VISIBLE);
                        }

                        // 推荐主播列表
                        if (ContextUtils.isCollectionEmpty(recommendPageList)) {
                            recommendAdapter.setNewData(Collections.<AnchorInfo>emptyList());
                            refreshLayout.setEnableLoadMore(false);
                            recommendTitle.setVisibility(View.GONE);
                        } else {
                            recommendTitle.setVisibility(View.VISIBLE);
                            recommendAdapter.setNewData(recommendPageList);
                            // Paging is enabled only while the second tab is selected. Example: 20
                            // anchors shown with totalCount 45 resets no-more; 45 of 45 finishes
                            // with no more data.
                            refreshLayout.setEnableLoadMore(selectedTab == 1);
                            // 如果列表元素小于总数，可以加载更多
                            if (recommendPage != null && recommendAdapter.getData().size() < recommendPage.getTotalCount()) {
                                getRefreshLayout().resetNoMoreData();
                            } else {
                                getRefreshLayout().finishLoadMoreWithNoMoreData();
                            }
                        }

                        // 如果关注页面的主播列表小于总数，加载更多myfocus数据
                        if (fansPage != null && focusAdapter.getData().size() < fansPage.getTotalCount()) {
                            // Example: 10 followed anchors shown with totalCount 25 enables the
                            // button; 25 of 25 disables it and shows the all-loaded text.
                            loadMoreButton.setText("点击加载更多");
                            loadMoreButton.setEnabled(true);
                        } else {
                            loadMoreButton.setText("已全部加载完成");
                            loadMoreButton.setEnabled(false);
                        }
                    }
                }
            }
        });
        // Appends a followed-anchor page started by onLoadMoreClick; the spinner stops and the
        // icon hides whatever the result.
        recommendVM.fansLiveData.observe(this, new Observer<LiveDataResult<PageResult<AnchorInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<PageResult<AnchorInfo>> res) {
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                loadMoreHelper.stop();
                loadMoreIcon.setVisibility(View.GONE);
                if (res.isSuccessed()) {
                    PageResult<AnchorInfo> data = res.getData();
                    List<AnchorInfo> list = data.getList();
                    if (!ContextUtils.isCollectionEmpty(list)) {
                        focusAdapter.addData(list);
                    }

                    // Example: 10 shown, 10 appended, totalCount 20 gives 20 >= 20, so the button
                    // is disabled; with totalCount 30 it stays clickable.
                    if (focusAdapter.getData().size() >= data.getTotalCount()) {
                        loadMoreButton.setText("已全部加载完成");
                        loadMoreButton.setEnabled(false);
                    } else {
                        loadMoreButton.setText("点击加载更多");
                        loadMoreButton.setEnabled(true);
                    }
                } else {
                    // On failure only the button is re-enabled, so the same page can be requested
                    // again.
                    loadMoreButton.setEnabled(true);
                }
            }
        });
        // Each recommended page replaces recommendPage, so the totalCount checks here and in the
        // tab handler use the latest page.
        recommendVM.moreAnchorLiveData.observe(this, new Observer<LiveDataResult<PageResult<AnchorInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<PageResult<AnchorInfo>> res) {
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                // A failed page leaves the list and no-more state unchanged; finishLoadMore above
                // has already stopped the footer.
                if (res.isSuccessed()) {
                    recommendPage = res.getData();
                    List<AnchorInfo> list = recommendPage.getList();
                    if (!ContextUtils.isCollectionEmpty(list)) {
                        recommendAdapter.addData(list);
                    }

                    if (recommendAdapter.getData().size() >= recommendPage.getTotalCount()) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    } else {
                        getRefreshLayout().resetNoMoreData();
                    }
                }
            }
        });
        // Follow changes, user-info updates and logout all reload the followed and recommended
        // lists from the first page.
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);
        UserEvents.observeUserInfo(this, this::onUserInfoChanged);
        UserEvents.observeLogout(this, this::onLogout);
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent data) {
                try {
                    // Any non-empty match id triggers a full re-mark: each header item of item
                    // type 13 is cast to AnchorHotMatchGroup, its matches are re-marked from
                    // UserBookingManager, and the header is repainted.
                    data.getBooleanExtra("key_appointment_match_state", false);
                    String matchId = data.getStringExtra("key_appointment_match_id");
                    if (!TextUtils.isEmpty(matchId)) {
                        List<ListItem> headList = headAdapter.getData();
                        if (headList != null && !headList.isEmpty()) {
                            for (ListItem item : headList) {
                                if (item != null && item.getItemType() == 13) {
                                    AnchorHotMatchGroup matchGroup = (AnchorHotMatchGroup) item;
                                    UserBookingManager.markAppointments(matchGroup.getHotMatchs());
                                    headAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus
                .get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class)
                .observe(this, new Observer<AnchorInfo>() {
                    @Override
                    public void onChanged(AnchorInfo anchor) {
                        if (anchor != null) {
                            // Pushed anchors are queued; only the first push in a window posts the
                            // two-second flush. Example: pushes at 0 s, 0.5 s and 1.5 s produce a
                            // single merge at 2 s.
                            pendingAnchors.add(anchor);
                            // 如果已经加入队列，则跳过
                            if (anchorVM != null && handler != null && !refreshScheduled) {
                                handler.removeCallbacks(flushPendingAnchors);
                                handler.postDelayed(flushPendingAnchors, 2000L);
                                refreshScheduled = true;
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                // The thirty-second refresh key reloads only while the fragment is resumed, so
                // hidden tabs do not poll.
                if (isResumed()) {
                    recommendVM.reload();
                }
            }
        });
        anchorVM.randomAnchorLiveData.observe(this, new Observer<LiveDataResult<RandomAnchorInfo>>() {
            @Override
            public void onChanged(LiveDataResult<RandomAnchorInfo> dataResult) {
                // Unsuccessful results, a null payload, or a missing or finishing activity are
                // ignored so the dialog is never shown on a dead window.
                if (dataResult == null || !dataResult.isSuccessed()) {
                    return;
                }
                RandomAnchorInfo randomAnchor = dataResult.getData();
                if (randomAnchor == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                final AnchorRegisterDialog dialog = new AnchorRegisterDialog(getActivity());
                dialog.show();
                dialog.setListener(new AnchorRegisterDialog.RegisterListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On confirm, isLive "1" opens the live room; otherwise a recorded video
                        // opens, with a play URL only when getPlayUrl is non-null.
                        if ("1".equals(randomAnchor.getIsLive())) {
                            LiveRoomLauncher.launch(getActivity(), new LiveParams(randomAnchor.getAnchorId()));
                        } else {
                            LiveVideoParams params = new LiveVideoParams();
                            params.setAnchorId(randomAnchor.getAnchorId());
                            params.setUserId(randomAnchor.getUserId());
                            params.setTitle(randomAnchor.getTitle());
                            params.setThumbUrl(randomAnchor.getThumbUrl());
                            params.setRecordId(randomAnchor.getRecordId());
                            params.setLeagueId(randomAnchor.getLeagueId());
                            if (randomAnchor.getPlayUrl() != null) {
                                params.setPlayUrl(randomAnchor.getPlayUrl().getCanPlayUrl());
                            }
                            LiveVideoActivity.start(getActivity(), params);
                        }
                    }

                    @Override
                    public void cancel() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Score refresh only repaints the header; login, logout and appointment-change events
        // reload header and hot data without the first-load placeholder.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, this::onScoreRefresh);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogoutEvent);
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).observe(this, this::onAppointLogin);
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, this::onAppointmentChanged);
    }

    @Override
    protected void initData() {
        super.initData();
        // First hot and header request; its anchorLiveData response arms the five-minute refresh
        // loop.
        anchorVM.loadRecommendAnchors();
    }

    @Override
    public void onPrepareData() {
        // Both view models must exist before initViews and initEvents run, since both use them
        // directly.
        this.anchorVM = getViewModel2(AnchorRecommendVM.class);
        recommendVM = getViewModel2(BaseAnchorRecommendVM.class);
        recommendVM.setLifecycleOwner(this);
        // Routes recommendVM's results into anchorListLiveData, so loadRecommend and anchorVM feed
        // the same header observer.
        recommendVM.setResultLiveData(anchorVM.anchorListLiveData);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh starts enabled and load-more disabled; load-more is turned on only while
        // the second tab shows recommendations that can page.
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        setNoMoreText("暂无更多内容");
        recyclerView.setPadding(0, (int) getResources().getDimension(DimenRes.dp_12), 0, (int) getResources().getDimension(DimenRes.dp_12));
        secondRecyclerView.setPadding(0, (int) getResources().getDimension(DimenRes.dp_12), 0, (int) getResources().getDimension(DimenRes.dp_12));

        // Creates the shared hotAnchors list before any observer runs, since every hot-list update
        // depends on it being non-null.
        hotAnchors = new ArrayList<>();
        hotAdapter = new AnchorsAdapter(hotAnchors);
        hotAdapter.setHasStableIds(true);
        recyclerView.setAdapter(hotAdapter);

        recommendAdapter = new AnchorsAdapter(Collections.<AnchorInfo>emptyList());
        secondRecyclerView.setAdapter(recommendAdapter);

        // The followed-anchor block is inflated as a header of recommendAdapter inside
        // secondRecyclerView rather than as a separate list.
        View focusHeaderView = LayoutInflater.from(getActivity()).inflate(LayoutIds.mzn, secondRecyclerView, false);
        recommendAdapter.addHeaderView(focusHeaderView);
        RecyclerView focusRecycler = focusHeaderView.findViewById(ViewIds.mo7);
        loadMoreButton = focusHeaderView.findViewById(ViewIds.moe);
        loadMoreIcon = focusHeaderView.findViewById(ViewIds.mos);
        loadMoreHelper = new RotationAnimator(this, loadMoreIcon);
        recommendTitle = focusHeaderView.findViewById(ViewIds.mor);

        focusRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        focusAdapter = new AnchorsAdapter(Collections.<AnchorInfo>emptyList());

        // Each empty view is reset with hideAll and then given its message; the followed one is
        // reconfigured later by the focusLiveData observer.
        focusEmptyView = new MyFocusEmptyView(focusRecycler.getContext());
        hotEmptyView = new MyFocusEmptyView(recyclerView.getContext());
        focusEmptyView.hideAll();
        focusEmptyView.showEmptyWithMessage("暂无关注的主播开播哟～");
        hotEmptyView.hideAll();
        hotEmptyView.showEmptyWithMessage("暂无数据");

        focusAdapter.setEmptyView(focusEmptyView);
        hotAdapter.setEmptyView(hotEmptyView);

        focusRecycler.setAdapter(focusAdapter);
        loadMoreButton.setOnClickListener(this::onLoadMoreClick);

        View headerView = findView(ViewIds.ma6);
        headRecycler = headerView.findViewById(ViewIds.mht);
        rookieRecycler = headerView.findViewById(ViewIds.mhf);
        container = headerView.findViewById(ViewIds.mhq);
        tabFirst = headerView.findViewById(ViewIds.ma8);
        tabSecond = headerView.findViewById(ViewIds.mai);
        tabFirst.setVisibility(View.VISIBLE);
        tabSecond.setVisibility(View.VISIBLE);

        tabViews.add(tabFirst);
        tabViews.add(tabSecond);
        // The first tab starts selected, matching selectedTab's initial value of 0.
        selectTab(0);

        tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                // The hot tab hides the second list and disables load-more, since only
                // recommendations page.
                secondRecyclerView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            }
        });
        tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                recyclerView.setVisibility(View.GONE);
                secondRecyclerView.setVisibility(View.VISIBLE);
                // With both lists empty the followed data is fetched; otherwise title and
                // load-more are set from the current data and recommendPage's totalCount, with no
                // request.
                if (focusAdapter.getData().size() == 0 && recommendAdapter.getData().size() == 0) {
                    recommendVM.loadFocusInitial();
                } else if (recommendAdapter.getData().size() == 0) {
                    recommendTitle.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    recommendTitle.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(true);
                    // 如果列表元素小于总数，可以加载更多
                    if (recommendPage != null && recommendAdapter.getData().size() < recommendPage.getTotalCount()) {
                        refreshLayout.resetNoMoreData();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        headRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        headAdapter = new AnchorHeadAdapter();
        headRecycler.setAdapter(headAdapter);

        // The rookie section is set up here, but the anchorLiveData observer hides it after each
        // successful response.
        rookieView = headerView.findViewById(ViewIds.mhx);
        TextView rookieText = rookieView.findViewById(ViewIds.gl);
        TextView rookieMore = rookieView.findViewById(ViewIds.mcy);
        ImageView rookieIcon = rookieView.findViewById(ViewIds.en);

        rookieRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rookieAdapter = new AnchorsAdapter(new ArrayList<>());
        rookieRecycler.setAdapter(rookieAdapter);
        rookieText.setText("新秀主播");
        rookieMore.setVisibility(View.VISIBLE);
        rookieIcon.setImageResource(SupportResources.getImageResId("14"));
        rookieIcon.setBackgroundResource(0);

        rookieMore.setOnClickListener(v -> onRookieMoreClick(v));

        rookieAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRookieItemClick(adapter, view, position);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh follows the selected tab: tab 0 reloads header and hot data, tab 1
                // reloads the followed and recommended lists.
                if (selectedTab == 0) {
                    // 推荐
                    loadRecommend(false);
                } else {
                    recommendVM.loadFocusInitial();
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // The first load passes true so the default placeholder shows when no cached anchor data
        // exists; the followed data loads at the same time.
        loadRecommend(true);

        // 加载我的关注的数据
        recommendVM.loadFocusInitial();
    }

    @Override
    protected void onResumeReload() {
        // Clearing isPaused before the request lets its response re-arm the five-minute refresh
        // stopped in onPause.
        isPaused = false;
        anchorVM.loadRecommendAnchors();

        // needRefresh is consumed here: one extra header reload when it was set, then it is
        // cleared.
        if (needRefresh) {
            loadRecommend(false);
        }

        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending appointment target so a login event after destroy cannot restyle a
        // detached button.
        pendingMatchView = null;
        pendingMatch = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh loop; isPaused keeps in-flight responses from re-arming it while in
        // the background.
        isPaused = true;
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //推荐主播暂存
    List<AnchorInfo> pendingAnchors = new ArrayList<AnchorInfo>();
    /**
     * A snapshot of the adapter's data is taken before hotAnchors is cleared, because setNewData
     * handed the adapter that same list; the merged result refills it and the queue empties.
     * refreshScheduled is reset even when the guard fails, so the next push can schedule again.
     */
    Runnable flushPendingAnchors = new Runnable() {
        @Override
        public void run() {
            if (anchorVM != null && hotAdapter != null) {
                final List<AnchorInfo> olds = new ArrayList<>(hotAdapter.getData());
                hotAnchors.clear();
                //合并刷新推荐主播
                hotAnchors.addAll(anchorVM.mergeAnchorLists(olds, pendingAnchors));
                pendingAnchors.clear();
                hotAdapter.setNewData(hotAnchors);
                updateContentVisibility();
            }
            refreshScheduled = false;
        }
    };

    /**
     * Re-requests hot and header data; the anchorLiveData observer re-posts this runnable after
     * each response, which forms the five-minute polling loop.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            anchorVM.loadRecommendAnchors();
        }
    };
}
