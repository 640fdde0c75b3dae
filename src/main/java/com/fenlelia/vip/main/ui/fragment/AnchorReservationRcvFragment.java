/*
 * Shows an anchor's upcoming match appointments in a paged list with sticky date headers, and lets
 * a logged-in viewer book a match from a row's button. loadData asks the view model to refresh,
 * and results come back through refreshLiveData into onAppointmentsLoaded. That method stamps each
 * item with a yyyy-MM-dd matchDate, which the header decoration reads. It then replaces the
 * adapter data and tells the parent fragment, over LiveEventBus keys suffixed with the parent's
 * hash code, that the refresh has ended. A booking tap runs from onItemChildClick through
 * appointOrLogin and toggleAppointment to viewModel.submit, and a successful submit is broadcast
 * so other instances reload. viewModel must already be set by onPrepareData when initViews runs,
 * and zoneParams set in initViews is read later by initEvents, loadMoreData and postRefreshEnd.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorAppointment;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.widget.AnchorReservationSelectDialog;
import com.fenlelia.vip.main.ui.adapter.AnchorReservationAdapter;
import com.fenlelia.vip.main.vm.AnchorReservationVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import density.DensityUtils;

import event.RefreshEvent;

import app.common.TouchFeedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import live.LiveRoomLauncher;

import app.livedata.LiveDataResult;

import app.res.DimenRes;
import res.LayoutIds;
import res.ViewIds;

import router.Router;

import app.config3.SkinManager;

import app.state.AppGlobals;

import toast.ToastUtils;

import app.util.DateUtils;
import app.util.NetworkUtils;

@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {

    /**
     * Created eagerly so that createAdapter, the sticky header provider and the data observer all
     * work on this one instance.
     */
    private AnchorReservationAdapter adapter = new AnchorReservationAdapter(new ArrayList<>());
    private AnchorReservationVM viewModel;
    /**
     * Read from the "params" argument in initViews; its parent hash code and index build and fill
     * the parent-scoped event keys used in initEvents, loadMoreData and postRefreshEnd.
     */
    private AnchorZoneParams zoneParams;
    /**
     * The zone owner's user id, compared with the logged-in user's id in appointOrLogin to block
     * booking one's own stream.
     */
    private String userId;
    /**
     * Built in initViews and dismissed in onDestroyView.
     */
    private AnchorReservationSelectDialog selectDialog;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.moa;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        // The result arrives asynchronously through viewModel.refreshLiveData, observed in
        // initEvents.
        viewModel.refresh();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Only the booking button child view is handled; other child clicks are ignored.
        if (ViewIds.e7 == viewId) {
            String reservationText = ((TextView) view).getText().toString();
            // The button's current text decides the case: with the "未开赛" label the tap does
            // nothing, not even the vibration.
            if ("未开赛".equals(reservationText)) {
                return;
            }
            TouchFeedback.INSTANCE.vibrate();
            AnchorAppointment anchorInfo2 = (AnchorAppointment) adapter.getData().get(position);
            // Rows that are already booked stop here; only unbooked rows go on to the login check
            // and the submit.
            if (!anchorInfo2.isUserIsAppointment()) {
                appointOrLogin(view, position);
            }
        }
    }

    @Override
    public void onPrepareData() {
        // initViews and initEvents both dereference this view model, so it has to be set here
        // first.
        viewModel = getViewModel2(AnchorReservationVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        View placeholderView = getPlaceholderView();
        try {
            // In day mode the placeholder's inner view gets a white background; a failure here is
            // only logged, so the rest of the setup still runs.
            if (!SkinManager.getInstance().isNightMode()) {
                placeholderView.findViewById(ViewIds.jt).setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        placeholderView.setClickable(false);
        ViewGroup.LayoutParams layoutParams = placeholderView.getLayoutParams();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable params = arguments.getSerializable("params");
            // A missing or wrongly typed "params" falls back to an empty AnchorZoneParams, so
            // zoneParams is non-null whenever arguments exist.
            zoneParams = params instanceof AnchorZoneParams ? (AnchorZoneParams) params : new AnchorZoneParams();
            String anchorId = zoneParams.getAnchorId();
            userId = zoneParams.getUserId();
            // An empty anchor id leaves the view model's anchor id unchanged.
            if (!TextUtils.isEmpty(anchorId)) {
                viewModel.setAnchorId(anchorId);
            }

            // Opened from "zone", the placeholder fills the parent; otherwise the list is
            // embedded, so nested scrolling is turned off and the placeholder wraps its content.
            if ("zone".equals(zoneParams.getFrom())) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                placeholderView.setLayoutParams(layoutParams);
            } else {
                setNestedScrollingEnabled2(false);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                placeholderView.setLayoutParams(layoutParams);
                // The dimension is added to the existing top padding and truncated by the int
                // cast, e.g. 12px existing plus 120.0f gives 132px.
                int topPadding = (int) getResources().getDimension(DimenRes.dp_40);
                placeholderView.setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + topPadding, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            }
        }
        // Clicking an anchor in the select dialog closes the dialog and opens that anchor's live
        // room: a roomStatus of "1" uses the default tab, any other status opens on the "主播" tab,
        // and an item without an anchor id shows a network error toast.
        selectDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    if (selectDialog != null) {
                        selectDialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo2 = (AnchorInfo2) baseQuickAdapter.getData().get(i);
                    if (anchorInfo2 != null && !TextUtils.isEmpty(anchorInfo2.getAnchorId())) {
                        if ("1".equals(anchorInfo2.getRoomStatus())) {
                            LiveRoomLauncher.launch(getActivity(), new LiveParams(anchorInfo2.getAnchorId()));
                        } else {
                            LiveParams params = new LiveParams(anchorInfo2.getAnchorId());
                            params.setTabName("主播");
                            LiveRoomLauncher.launch(getActivity(), params);
                        }
                    } else {
                        showToast("网络出了小差，连接失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The cast requires the footer installed by the base class to be a CustomClassicsFooter.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing("我是有底线的人");
        footer.setTextNothingColor(-2500135);

        // Sticky date headers grouping the appointments by match date
        ItemViewProvider body = new ItemViewProvider() {

            @Override
            public String getLabel(int itemPosition) {
                // Returns the matchDate filled in by onAppointmentsLoaded; an out-of-range
                // position or other failure yields an empty label.
                String label = "";
                try {
                    List<AnchorAppointment> data = adapter.getData();
                    AnchorAppointment userOrderAttention = data.get(itemPosition);
                    label = userOrderAttention.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return label;
            }

            @Override
            public void bindItemView(View view, int itemPosition, View itemView) {
                ViewHelper.bindView(this, view, itemPosition, itemView);
            }

            @Override
            public View getItemView(int itemPosition) {
                // Inflates a fresh header view on each call and sets the row's matchDate as its
                // text, so the layout's root must be a TextView.
                View itemView = getLayoutInflater().inflate(LayoutIds.mb8, null, false);
                try {
                    List<AnchorAppointment> data = adapter.getData();
                    AnchorAppointment userOrderAttention = data.get(itemPosition);
                    String label = userOrderAttention.getMatchDate();
                    ((TextView) itemView).setText(label);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return itemView;
            }

            @Override
            public View getFooterView(int itemPosition) {
                return ViewHelper.findView(this, itemPosition);
            }
        };
        // Header height is 20dp converted to pixels, and the decoration's cache is turned off.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(body)
                .setGroupHeight(DensityUtils.dp2px(getContext(), 20.0f))
                .setGroupBackground(0)
                .setCacheEnable(false)
                .build();
        recyclerView.addItemDecoration(decoration);
        if (!SkinManager.getInstance().isNightMode()) {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
        // After asking the view model for the next page, tells the parent that loading has started
        // and passes this fragment's index.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + zoneParams.getParentHashCode(), Integer.class)
                .post(zoneParams.getIndex());
    }

    private void onScoreDataRefresh(RefreshEvent refreshEvent) {
        // A score refresh event only redraws the rows when there is data to show.
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onAppointmentsLoaded(LiveDataResult<List<AnchorAppointment>> listLiveDataResult) {
        // The parent is told the refresh ended and the page state is reset before the null check,
        // so both happen even for a null result.
        postRefreshEnd();
        resetPageState();
        if (listLiveDataResult == null) {
            return;
        }
        if (listLiveDataResult.isSuccessed()) {
            List<AnchorAppointment> data = listLiveDataResult.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    AnchorAppointment anchorInfo2 = data.get(i);
                    // Each item's matchTime is parsed as epoch milliseconds and formatted as
                    // yyyy-MM-dd for the header label.
                    long timeStamp = NumberUtils.parseLong(anchorInfo2.getMatchTime());
                    String timeStr = DateUtils.formatMillis(timeStamp, "yyyy-MM-dd");
                    anchorInfo2.setMatchDate(timeStr);
                }
                adapter.setNewData(data);
                setLoadMoreEnabled(true);
                // Load-more is enabled, but the footer goes straight into the no-more-data state,
                // so the list shows as complete after one successful refresh.
                getRefreshLayout().finishLoadMoreWithNoMoreData();
                return;
            }

            // An empty or null success list clears the previous rows from the adapter and shows
            // the "no preview" placeholder.
            adapter.setNewData(new ArrayList<>());
            showPlaceholderError("暂无预告\n看看其他内容吧~");
        } else {
            // On failure without a network, the rows are cleared and the loading placeholder shows
            // the error message; with a network, the same empty-list placeholder as an empty
            // success is shown.
            if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                adapter.setNewData(new ArrayList<>());
                showPlaceholderLoading(listLiveDataResult.getErrorMsg());
            } else {
                adapter.setNewData(new ArrayList<>());
                showPlaceholderError("暂无预告\n看看其他内容吧~");
            }
        }
        // Reached after every empty or failed result; the non-empty success path returns before
        // it.
        placeholderView.setBgDraw(null);
    }

    private void postRefreshEnd() {
        // The index tells the parent which of its child lists finished.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + zoneParams.getParentHashCode(), Integer.class)
                .post(zoneParams.getIndex());
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Changes posted by this fragment itself are already applied
                        if (AnchorReservationRcvFragment.this.hashCode() != integer) {
                            onRefresh();
                        }
                    }
                });
        // Any post on this parent-scoped key reloads this list, whatever index the post carries.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + zoneParams.getParentHashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        onRefresh();
                    }
                });
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
                .observe(this, refreshEvent -> onScoreDataRefresh(refreshEvent));
        viewModel.refreshLiveData.observe(this, listLiveDataResult -> onAppointmentsLoaded(listLiveDataResult));
        if (adapter != null) {
            // Every kind of adapter change recomputes the list background, so it tracks whether
            // rows exist.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    updateListBackground();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    updateListBackground();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    updateListBackground();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    updateListBackground();
                }
            });
        }
    }

    private void updateListBackground() {
        if (adapter != null && recyclerView != null) {
            List dataList = adapter.getData();
            // Night mode leaves the background untouched; in day mode, a non-empty list gets the
            // tinted color and an empty one white.
            if (!SkinManager.getInstance().isNightMode()) {
                if (dataList != null && dataList.size() > 0) {
                    recyclerView.setBackgroundColor(-460033);
                } else {
                    recyclerView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    private void appointOrLogin(View view, int position) {
        if (UserManager.isLoggedIn()) {
            // Booking is allowed when the zone has no owner id or its id differs from the
            // logged-in id, compared as strings.
            if (TextUtils.isEmpty(userId) || !userId.equals("" + UserManager.getUserId())) {
                toggleAppointment(view, position);
            } else {
                ToastUtils.show("不能预约自己的直播哦~");
            }
        } else {
            // A viewer who is not logged in gets a prompt whose confirm button leads to the login
            // screen.
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    goLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void toggleAppointment(View view, int position) {
        List<AnchorAppointment> data = adapter.getData();
        AnchorAppointment anchorInfo2 = data.get(position);
        // The button stays disabled during the request to block repeated taps, and both callbacks
        // enable it again.
        view.setEnabled(false);
        // Captured before the request, so the toast text and the flipped state both reflect what
        // the user asked for.
        boolean isAppointed = anchorInfo2.isUserIsAppointment();
        viewModel.submit(isAppointed, anchorInfo2.getMatchId(), new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToast(isAppointed ? "取消成功" : "预约成功");
                // The row is flipped and redrawn locally; posting this fragment's own hash code
                // lets its observer skip the reload while other instances refresh; and the Intent
                // carries the match id and its new booking state.
                anchorInfo2.setUserIsAppointment(!isAppointed);
                adapter.notifyItemChanged(position);
                LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
                        .post(AnchorReservationRcvFragment.this.hashCode());
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", anchorInfo2.getMatchId());
                intent.putExtra("key_appointment_match_state", anchorInfo2.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                view.setEnabled(true);
                // A server error message wins; without one, a generic cancel or booking failure
                // text is chosen by isAppointed.
                showToast(TextUtils.isEmpty(errMsg) ? isAppointed ? "取消失败"
                        : "预约失败" : errMsg);
            }

        });
    }

    protected void goLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public void onDestroyView() {
        // The dialog was built with the activity, so it is closed here before the view goes away.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        super.onDestroyView();
    }
}
