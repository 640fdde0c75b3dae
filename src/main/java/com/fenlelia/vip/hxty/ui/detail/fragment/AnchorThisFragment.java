/*
 * Shows the anchors linked to one match: a header grid of this match's anchors, which can be shown
 * in part or in full, above a two-column grid of anchors from other matches. The view model loads
 * both lists into the anchorLive stream. The observer splits the result between the header adapter
 * and the outer adapter and toggles sections and placeholders. Reloads come from pull-to-refresh,
 * error retry, resuming after the first time, a 30-second bus event while visible, and
 * single-match status events for this liveId. Tapping an anchor opens its live room and finishes
 * the host activity. The header button either opens a video or books or cancels an appointment,
 * depending on the match status.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import router.Router;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import app.livedata.LiveDataResult;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.util.DebouncedClickListener;
import app.util.StringUtils;

import callback2.OwnerResultCallback;

import event.RefreshEvent;

import live.LiveRoomLauncher;

import app.provider.AnchorProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.AnchorRecordBean;
import com.fenlelia.vip.anchor.MatchAnchorGroup;
import com.fenlelia.vip.anchor.MatchSysaVio;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.ui.detail.adapter.AnchorThisHeadAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.AnchorThisVM;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Registered under a router path so the fragment can be built by path as well as through
 * newInstance.
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private AnchorThisHeadAdapter headAdapter;

    private View headerView;
    private RecyclerView headRecyclerView;
    private TextView titleView;
    private TextView expandView;

    private View otherMatchHeader;
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> otherMatchAdapter;
    /**
     * Match id sent with every load and appointment request, and compared against incoming status
     * events; readArguments accepts it as an int or as a numeric string.
     */
    private int liveId;
    private String anchorId;
    /**
     * Read from the LIVE_MATCH_IS_ESPORT argument; when it is 1, liveId is re-read from the string
     * form of LIVE_ID.
     */
    private int matchType = 0;
    /**
     * Full header list from the last successful load; updateHeadList shows all of it or only its
     * first five entries.
     */
    private List<MatchSysaVio> matchList;

    private AnchorThisVM viewModel;
    /**
     * Stays false until initData has run, so onResume does not request data before the lazy first
     * load.
     */
    private boolean needReload;
    /**
     * Lets onResume skip its reload on the first resume, which comes with the initial load.
     */
    private boolean firstResume = true;
    /**
     * When true, the header is cut to five entries; the expand button flips it.
     */
    private boolean expanded = true;


    /**
     * LIVE_ID is stored as an int here, but readArguments also handles callers that pass it as a
     * string.
     */
    public static AnchorThisFragment newInstance(int liveId, String anchorId) {
        Bundle args = new Bundle();
        args.putInt("LIVE_ID", liveId);
        args.putString("anchorId", anchorId);

        AnchorThisFragment fragment = new AnchorThisFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.msm;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Shows the default placeholder and requests both anchor lists; the result comes back through
     * the anchorLive observer set up in initEvents.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();

        // 请求此场数据
        viewModel.loadAnchorGroup(liveId, matchType);

        needReload = true;
    }

    /**
     * Uses placeholderView, headAdapter and otherMatchAdapter, so it must run after initViews and
     * initHeader have created them.
     */
    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(view -> {
            showPlaceholderDefault();
            viewModel.loadAnchorGroup(liveId, matchType);
        });
        headAdapter.setOnItemClickListener((adapter, view, position) -> {
            enterLiveRoom(position);
        });
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        // The outer adapter holds AnchorInfo items. If the cast or lookup fails, the exception is
        // printed and the tap is ignored.
        otherMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnchorInfo anchorInfo = null;
            try {
                anchorInfo = (AnchorInfo) adapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (anchorInfo != null) {
                // 进入直播间
                LiveRoomLauncher.startLiveRoom(getActivity(), new LiveParams(
                        anchorInfo.getAnchorId()
                ));
                getActivity().finish();
            }
        });

        viewModel.anchorLive.observe(this, new Observer<LiveDataResult<MatchAnchorGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MatchAnchorGroup> result) {
                // These three calls run on success and on failure, so the refresh spinner,
                // placeholder and loading dialog never stay stuck.
                getRefreshLayout().finishLoadMore();
                showPlaceholderContent();
                hideLoadingDialog();

                if (result.isSuccessed()) {
                    MatchAnchorGroup group = result.getData();

                    // Stored in a field so the expand button can rebuild the header later without
                    // a new request.
                    matchList = group.getMatchList();
                    List<AnchorInfo> otherMatchList = group.getOtherMatchList();
                    String matchStatus = group.getMatchStatus();

                    if ("3".equals(matchStatus)) {
                        titleView.setText(ResourceUtils.getString(StringRes2.ns));
                    } else {
                        titleView.setText(ResourceUtils.getString(StringRes2.nr));
                    }

                    if (matchList.isEmpty()) {
                        headerView.setVisibility(View.GONE);
                    } else {
                        headerView.setVisibility(View.VISIBLE);
                    }
                    if (otherMatchList.isEmpty()) {
                        otherMatchHeader.setVisibility(View.GONE);
                    } else {
                        otherMatchHeader.setVisibility(View.VISIBLE);
                    }

                    // With both lists empty, the error placeholder with a fixed message replaces
                    // the content, even though the load succeeded.
                    if (matchList.isEmpty() && otherMatchList.isEmpty()) {
                        showPlaceholderError(ResourceUtils.getString(StringRes2.f8));
                    }

                    // When only other-match anchors exist, the header section is gone, so an 8dp
                    // top padding keeps the grid off the top edge.
                    if (matchList.isEmpty() && !otherMatchList.isEmpty()) {
                        recyclerView.setPadding(0, (int) ResourceUtils.getDimension(DimenRes.dp_8), 0, 0);
                    } else {
                        recyclerView.setPadding(0, 0, 0, 0);
                    }

                    // Must be set before the header items are given to the adapter;
                    // onItemChildClick reads it back to choose between playing a video and
                    // booking.
                    headAdapter.setLiveStatus(matchStatus);

                    updateHeadList();
                    otherMatchAdapter.setNewData(otherMatchList);
                } else {
                    showPlaceholderLoading(result.getErrorMsg());
                }
            }
        });

        // 监听比赛状态变化
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        // Reloads only while the fragment is visible, so hidden pages ignore the periodic refresh.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent rate) {
                if (isVisible()) {
                    if (viewModel != null) {
                        // 刷新此场数据
                        viewModel.loadAnchorGroup(liveId, matchType);
                    }
                }
            }
        });
    }

    /**
     * Shared by all four sport status channels. It reacts only to events for this liveId whose
     * status is 3 or 4. It then reruns initData after one second, unless the activity is gone or
     * finishing.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus != null
                    && liveId == psStatus.getMatchId()
                    && ((psStatus.getStatus() == 4) || (psStatus.getStatus() == 3))) {

                if (recyclerView != null) {
                    // Posting on the RecyclerView ties the delayed reload to a live view. The null
                    // check skips events that arrive before initViews.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                initData();
                            }
                        }
                    }, 1000);
                }
            }
        }
    };

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Gets the view model and reads the arguments; initData, initEvents and onRefresh all need
     * viewModel, liveId and matchType.
     */
    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(AnchorThisVM.class);
        readArguments();
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.mcz);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.l9);

        recyclerView = (RecyclerView) findViewOrNull(IdRes2.mcv);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        initRefresh();

        // The other-match adapter comes from a provider looked up by router path. It must exist
        // before initHeader, which attaches the header view to it.
        otherMatchAdapter = ((AnchorProvider) Router.getInstance().build("/LIVE/anchor_detail")
                .navigation()).createAnchorsAdapter();
        otherMatchAdapter.setHasStableIds(true);
        recyclerView.setAdapter(otherMatchAdapter);

        initHeader();

        setNestedScrollingEnabled2(true);
        // Load-more is off, because each request returns complete lists.
        setLoadMoreEnabled(false);

        showPlaceholderDefault();
    }

    /**
     * The header is inflated against recyclerView but not attached to it; it goes into
     * otherMatchAdapter as a header view, so it scrolls with the grid.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(LayoutRes2.mk4, recyclerView, false);
        headRecyclerView = headerView.findViewById(IdRes2.jpe);
        titleView = headerView.findViewById(IdRes2.n);
        expandView = headerView.findViewById(IdRes2.jps);
        expandView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Flips the flag, updates the arrow icon and label, then rebuilds the header list
                // from the stored matchList.
                expanded = !expanded;
                if (expanded) {
                    expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.mrq, 0);
                    expandView.setText("全部");
                } else {
                    expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.mr1, 0);
                    expandView.setText("收起");
                }
                updateHeadList();
            }
        });

        otherMatchHeader = headerView.findViewById(IdRes2.jpr);

        headAdapter = new AnchorThisHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);

        otherMatchAdapter.addHeaderView(headerView);
    }

    /**
     * From the second resume on, reloads if initData has run, so returning from a live room or
     * login shows current status.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }

        // 更新直播状态，回来重新刷新下
        if (needReload) {
            viewModel.loadAnchorGroup(liveId, matchType);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        // 刷新此场数据
        viewModel.loadAnchorGroup(liveId, matchType);
    }

    /**
     * Bundle.getInt returns the default -1 when LIVE_ID holds a String, which triggers the
     * fallback parse of the string form; the catch handles other read failures in the same way.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            try {
                liveId = bundle.getInt("LIVE_ID", -1);
                if (liveId <= 0) {
                    liveId = StringUtils.parseIntOrZero(bundle.getString("LIVE_ID"));
                }
            } catch (Exception e) {
                liveId = StringUtils.parseIntOrZero(bundle.getString("LIVE_ID"));
            }
            try {
                matchType = bundle.getInt("LIVE_MATCH_IS_ESPORT", 0);
                // For matchType 1, liveId is taken strictly from the string form with
                // Integer.parseInt; a non-numeric value is caught, and the earlier liveId is kept.
                if (matchType == 1) {
                    liveId = Integer.parseInt(bundle.getString("LIVE_ID", "0"));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            anchorId = bundle.getString("anchorId");
        }
    }

    /**
     * Only taps on the child view with id jbq are handled. Status "3" opens the video for that
     * position; any other status goes to the appointment flow for the item.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MatchSysaVio item = (MatchSysaVio) adapter.getData().get(position);
        if (view.getId() == IdRes2.jbq) {
            TouchFeedback.INSTANCE.vibrate();
            // 预约或者观看直播
            String liveStatus = headAdapter.getLiveStatus();
            if ("3".equals(liveStatus)) {
                // 观看直播
                openVideo(headAdapter.getItem(position));

            } else {
                // 预约或取消预约
                onAppointClick(view, item);
            }
        }
    }

    /**
     * Users who are not logged in get a dialog whose confirm opens the login screen with request
     * code 3000, and no request is sent. Logged-in users see a loading dialog that
     * sendAppointment's callbacks hide.
     */
    private void onAppointClick(View view, MatchSysaVio anchor) {
        // 需要先登录
        if (!isLoggedIn()) {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    Router.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }

        showLoadingDialog();
        sendAppointment(view, anchor);
    }

    /**
     * Same flow as the outer grid's click, but for header items. If the lookup throws, nothing
     * happens.
     */
    private void enterLiveRoom(int position) {
        MatchSysaVio anchorInfo = null;
        try {
            anchorInfo = headAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (anchorInfo != null) {
            // 进入直播间
            LiveRoomLauncher.startLiveRoom(getActivity(), new LiveParams(
                    anchorInfo.getAnchorId()
            ));
            getActivity().finish();
        }
    }

    /**
     * Login is judged only by whether the session has user info.
     */
    private boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * If there is no play address, or reading it throws, playUrl stays empty and the video screen
     * still opens with the other fields.
     */
    private void openVideo(MatchSysaVio item) {
        String playUrl = "";
        AnchorRecordBean.RecordAddrBean addrBean = item.getPlayAddr();

        if (addrBean != null) {
            try {
                playUrl = addrBean.getCanPlayUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId(item.getAnchorId());
        params.setUserId(item.getUserId());
        params.setPlayUrl(playUrl);
        params.setTitle(item.getLiveTitle());
        params.setThumbUrl(item.getScreenShotUrl());
        params.setRecordId(item.getRecordId());
        Router.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params)
                .navigation(getActivity());
    }

    /**
     * Sends a cancel request if the anchor is already booked and a book request if not. On
     * success, it flips the anchor's flag in place and redraws the header instead of reloading.
     * For example, a booked anchor gets a cancel request, the "取消成功" toast, and its flag set to
     * false. On failure, the server message is shown, or a default text if it is empty.
     */
    private void sendAppointment(final View view, final MatchSysaVio anchor) {
        final boolean isAppointed = anchor.isUserIsAppointment(); // 是否已经预约
        viewModel.requestAnchorText(
                isAppointed,
                String.valueOf(liveId),
                anchor.getAnchorId(),
                new OwnerResultCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        hideLoadingDialog();
                        view.setEnabled(true);
                        showToast(isAppointed ? "取消成功" : "预约成功");
                        anchor.setUserIsAppointment(!isAppointed);
                        headAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        hideLoadingDialog();
                        view.setEnabled(true);
                        showToast(TextUtils.isEmpty(errorMessage) ? (isAppointed ? "取消失败" : "预约失败") : errorMessage);
                    }
                }
        );
    }

    /**
     * Returns early before the first successful load. With expanded true and eight matches,
     * subList(0, 5) shows five items and the button is visible. With three matches, all three show
     * and the button is INVISIBLE, so its space is kept. subList is a view backed by matchList,
     * not a copy.
     */
    private void updateHeadList() {

        if (matchList == null) {
            return;
        }

        if (expanded) {
            if (matchList.size() > 5) {
                headAdapter.setNewData(matchList.subList(0, 5));
            } else {
                headAdapter.setNewData(matchList);
            }
        } else {
            headAdapter.setNewData(matchList);

        }

        if (matchList != null && matchList.size() > 5) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            expandView.setVisibility(View.INVISIBLE);

        }
    }
}
