/*
 * Lists the user's reserved matches under sticky date headers and lets the user open a match, pick
 * an anchor, or cancel a reservation. loadData triggers a ViewModel refresh and loadMoreData a
 * page fetch. Their results go on separate LiveData: handleMatchList replaces the list and syncs
 * the local booking store, while handleMoreMatches appends. Each incoming match gets a yyyy-MM-dd
 * matchDate, which the sticky decoration uses as its group label. Cancelling goes through a
 * confirm dialog and then a ViewModel call. Its callback updates the booking store, broadcasts the
 * new state on LiveEventBus and removes the row.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.state.AppGlobals;
import app.matchdata.UserBookingManager;
import callback2.OwnerResultCallback;
import density.DensityUtils;
import live.LiveRoomLauncher;
import app.link.MatchNavigator;
import app.res.ColorRes2;
import res.LayoutIds;
import app.res.ViewIds;
import app.livedata.LiveDataResult;
import skin.ColorUtils;
import app.util.DateUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.widget.AnchorReservationSelectDialog;
import com.fenlelia.vip.main.ui.adapter.MyReservationRcvAdapter;
import com.fenlelia.vip.main.vm.MyReservationVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyReservationRcvFragment extends BaseRcvFragment {

    // Reservation ViewModel
    private MyReservationVM reservationVM;

    public static MyReservationRcvFragment newInstance() {
        return new MyReservationRcvFragment();
    }
    // Anchor selection dialog
    private AnchorReservationSelectDialog anchorSelectDialog;

    /**
     * Shared with createAdapter and with the sticky decoration callbacks, which read matchDate
     * from its data by position.
     */
    private MyReservationRcvAdapter reservationAdapter = new MyReservationRcvAdapter(new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentMyReservation;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return reservationAdapter;
    }

    /**
     * Uses the match's own anchorId when that is non-empty and parses to a nonzero int. Otherwise
     * it returns an empty string when the match has no anchors, or else the id the ViewModel picks
     * from the anchor list. For example, an anchorId of "0" with two anchors falls through to
     * getFirstAnchorId.
     */
    private String resolveAnchorId(MatchInfo info) {
        String anchorId = info.getAnchorId();
        if (!TextUtils.isEmpty(anchorId) && NumberUtils.parseInt(anchorId) != 0) {
            return anchorId;
        }
        if (info.getAnchors() == null || info.getAnchors().isEmpty()) {
            return "";
        }
        List<AnchorInfo2> list = info.getAnchors();
        return reservationVM.getFirstAnchorId(list);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MatchInfo info = (MatchInfo) adapter.getData().get(position);
            String anchorId = resolveAnchorId(info);
            // Status "2" with a usable anchor id opens that anchor's live room. Any other status,
            // or no anchor, opens the match page by match id and sport type with a fixed tab name.
            if ("2".equals(info.getStatus()) && !TextUtils.isEmpty(anchorId) && NumberUtils.parseInt(anchorId) != 0) {
                LiveRoomLauncher.launch(getActivity(), new LiveParams(anchorId));
            } else {
                MatchNavigator.openMatchTabWithName(getActivity(), NumberUtils.parseInt(info.getMatchId()), NumberUtils.parseInt(info.getSportType()), "直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadMoreData() {
        reservationVM.loadMore();
    }

    @Override
    protected void loadData() {
        // The refresh runs only with a signed-in user; otherwise the login prompt is shown and no
        // request is sent.
        if (UserSession.getUserInfo() != null) {
            reservationVM.refresh();
        } else {
            // not logged in, cannot show user reservations
            showPlaceholderContent();
            showPlaceholderError("想知道预约的比赛，请先登录");
        }
    }

    /**
     * Appends a loaded page. Each match is given its date string and marked reserved, the same way
     * a refresh marks them.
     */
    private void handleMoreMatches(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<MatchInfo> list = (List<MatchInfo>) result.getData();
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MatchInfo info = list.get(i);
                    long matchTime = NumberUtils.parseLong(info.getMatchTime());
                    String date = DateUtils.formatMillis(matchTime, "yyyy-MM-dd");
                    info.setMatchDate(date);
                    info.setUserIsAppointment(true);
                }

                // A null data list is replaced outright; otherwise the page is appended in place
                // and the whole adapter is notified.
                if (reservationAdapter.getData() == null) {
                    reservationAdapter.replaceData(list);
                } else {
                    reservationAdapter.getData().addAll(list);
                    reservationAdapter.notifyDataSetChanged();
                }
            }
            refreshEmptyState();
        } else {
            // Only this error code reaches finishLoadMoreWithNoMoreData() on the refresh layout.
            // Other failures leave the page as it is.
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * A non-empty refresh result replaces the adapter data and enables load-more. An empty one
     * shows the empty placeholder and disables load-more.
     */
    private void handleMatchList(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<MatchInfo> list = (List<MatchInfo>) result.getData();
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MatchInfo info = list.get(i);
                    // matchTime is parsed to a long and formatted with the yyyy-MM-dd pattern. Two
                    // matches on the same day therefore get the same string and fall under one
                    // sticky header.
                    long matchTime = NumberUtils.parseLong(info.getMatchTime());
                    String date = DateUtils.formatMillis(matchTime, "yyyy-MM-dd");
                    info.setMatchDate(date);
                    info.setUserIsAppointment(true);

                    // Sync local booking state and notify other pages
                    if (!UserBookingManager.isBooked(StringUtils.parseIntOrZero(info.getMatchId()))) {
                        UserBookingManager.addBooking(StringUtils.parseIntOrZero(info.getMatchId()));

                        Intent intent = new Intent();
                        intent.putExtra("key_appointment_match_id", info.getMatchId());
                        intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
                        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
                    }
                }

                reservationAdapter.setNewData(list);
                setLoadMoreEnabled(true);
            } else {
                showPlaceholderError("暂无预约的比赛，赶紧去预约吧~");
                setLoadMoreEnabled(false);
            }
            refreshEmptyState();
        } else {
            // Integer.MIN_VALUE clears the list and shows the empty placeholder. For any other
            // failure, an offline device keeps its current rows and shows the loading placeholder
            // with the error message. An online device clears the list just as in the MIN_VALUE
            // case.
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                reservationAdapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError("暂无预约的比赛，赶紧去预约吧~");
            } else {
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    showPlaceholderLoading(result.getErrorMsg());
                } else {
                    reservationAdapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderError("暂无预约的比赛，赶紧去预约吧~");
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        reservationVM.refreshLiveData.observe(this, result -> handleMatchList(result));
        reservationVM.loadMoreLiveData.observe(this, result -> handleMoreMatches(result));
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        // With status "1" and a current reservation, the button asks to cancel. In any other state
        // it acts like tapping the row, forwarding to the adapter's item click listener if one is
        // set.
        if (ViewIds.appointmentButton == i) {

            MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
            if ("1".equals(matchInfo.getStatus())
                    && matchInfo.isUserIsAppointment()) {
                showCancelConfirm(view, position);
            } else {
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }
        } else if (ViewIds.anchorsButton == i) {
            try {
                MatchInfo info = (MatchInfo) adapter.getData().get(position);
                if (info != null) {
                    // The anchor dialog is used only when it exists and the match lists anchors.
                    // Otherwise a toast is shown, and its text depends on whether the status is
                    // "3".
                    if (anchorSelectDialog == null
                            || info.getAnchors().isEmpty()) {
                        showToast("3".equals(info.getStatus()) ? "该比赛已结束" : "暂无主播开播");
                    } else {
                        anchorSelectDialog.bindMatchInfo(info);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh dialog is built for each tap. Confirm dismisses it and starts cancelAppointment for
     * the same view and position, while cancel only dismisses it.
     */
    private void showCancelConfirm(View view, int position) {
        CommonDialog confirmDialog = new CommonDialog(getActivity(), "", "确定取消预约本场比赛？");
        confirmDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    // Cancel reservation
                    cancelAppointment(view, position);
                }
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setConfirmText("确认");
    }

    private void refreshEmptyState() {
        reservationVM.getTotalCount();
    }

    private void cancelAppointment(View view, int position) {
        MatchInfo match = reservationAdapter.getData().get(position);
        // The button stays disabled until a callback arrives, so repeated taps cannot send a
        // second request. Both onSuccess and onFailed enable it again.
        view.setEnabled(false);
        // The flag is read before the request, so the callback chooses remove-or-add, the toast
        // text and the new flag from the state at the time of the call.
        boolean appointed = match.isUserIsAppointment();
        reservationVM.reserveOrCancel(appointed, match.getMatchId(), new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (appointed) {
                    UserBookingManager.removeBooking(StringUtils.parseIntOrZero(match.getMatchId()));
                } else {
                    UserBookingManager.addBooking(StringUtils.parseIntOrZero(match.getMatchId()));
                }
                view.setEnabled(true);
                MyReservationRcvFragment.this.showToast(appointed ? "取消成功" : "预约成功");
                match.setUserIsAppointment(!appointed);

                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", match.getMatchId());
                intent.putExtra("key_appointment_match_state", match.isUserIsAppointment());
                // Notify other pages of the new appointment state
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);

                // The match is removed and the stored total lowered by one. For example, a total
                // of 1 becomes 0, which is below 1 and shows the empty placeholder, while 5
                // becomes 4 and keeps the list.
                reservationAdapter.getData().remove(match);
                reservationAdapter.notifyDataSetChanged();

                int newCount = reservationVM.getTotalCount() - 1;
                reservationVM.setTotalCount(newCount);

                if (reservationVM.getTotalCount() < 1) {
                    MyReservationRcvFragment.this.showPlaceholderError("暂无预约的比赛，赶紧去预约吧~");
                } else {
                    refreshEmptyState();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                // A non-empty server message takes priority over the fixed failure text chosen by
                // the reserved flag.
                MyReservationRcvFragment.this.showToast(!TextUtils.isEmpty(msg) ? msg : appointed ? "取消失败" : "预约失败");
            }
        });
    }

    @Override
    public void onPrepareData() {
        // reservationVM is used by initEvents, loadData and loadMoreData, so it has to be assigned
        // here before they run.
        reservationVM = getViewModel2(MyReservationVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Initialize dialog
        anchorSelectDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectDialog != null) {
                        anchorSelectDialog.dismiss();
                    }

                    AnchorInfo2 anchor = (AnchorInfo2) adapter.getData().get(position);
                    if (anchor != null
                            && !TextUtils.isEmpty(anchor.getAnchorId())) {
                        if ("1".equals(anchor.getRoomStatus())) {
                            LiveRoomLauncher.launch(getActivity(), new LiveParams(anchor.getAnchorId()));
                        } else {
                            LiveRoomLauncher.launch(getActivity(), new LiveParams(anchor.getAnchorId(), "主播"));
                        }
                    } else {
                        showToast("网络出了小差，连接失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Rows are grouped by each position's matchDate, and each group gets a 20dp header showing
        // that date. A failed lookup is caught and yields an empty label.
        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.create(new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                String date = "";
                try {
                    date = reservationAdapter.getData().get(position).getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return date;
            }

            @Override
            public void bindItemView(View view, int viewType, View hostView) {
                ViewHelper.bindView(this, view, viewType, hostView);
            }

            @Override
            public View getItemView(int position) {
                View view = getLayoutInflater().inflate(LayoutIds.itemReservationDateHeader, null, false);
                try {
                    String date = reservationAdapter.getData().get(position).getMatchDate();
                    ((TextView) view).setText(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        }).setGroupHeight(DensityUtils.dp2px(getContext(), 20.0F));

        ColorUtils.init();
        PowerfulStickyDecoration stickyDecoration = builder
                .setGroupBackground(ColorUtils.getColor(ColorRes2.skin_eef1f7_transparent))
                .setCacheEnabled(false)
                .build();

        recyclerView.addItemDecoration(stickyDecoration);
    }

    @Override
    public void onDestroyView() {
        // The anchor dialog is dismissed before the view goes away, so it is not left on screen
        // without its host view.
        if (anchorSelectDialog != null) {
            anchorSelectDialog.dismiss();
        }
        super.onDestroyView();
    }
}
