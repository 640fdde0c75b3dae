/*
 * Shows one sport type's matches in a RecyclerView grouped under sticky date headers, loading them
 * through MatchInfoVM and applying each LiveData result to the adapter's list by its error code:
 * replace, prepend earlier days, or patch yesterday to tomorrow. Pull-down refresh asks for the
 * day before the first loaded match, while the first load, retry, login, logout and appointment
 * changes reload from tomorrow's timestamp. The scroll listener and updateTodayButton share
 * hasTodayMatch to drive the floating back-to-today button, and scrollToToday jumps to the row
 * picked by findScrollTarget. onPreInit must run before initViews, and initViews before
 * initEvents, since each uses fields the earlier one sets.
 */
package com.fenlelia.vip.main.anchor.fragment;

import router.Router;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.smartrefresh.CustomLoadMoreHeader;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.adapter.AnchorMatchInfoAdapter;
import com.fenlelia.vip.main.anchor.vm.MatchInfoVM;
import com.fenlelia.vip.main.anchor.widget.AnchorSelectDialog;
import com.fenlelia.vip.main.ui.activity.LiveVideoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.link.MatchNavigator;
import app.livedata.LiveDataResult;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;
import app.util.RelativeDateFormat;

import live.LiveRoomLauncher;

import event.RefreshEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import density.DensityUtils;

import sticky.GroupListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AnchorMatchInfoFragment extends BaseRefreshFragment {
  /**
   * Read from the "matchType" argument in onPreInit (0 when there are no arguments), then passed
   * to the view model, the adapter and the match-detail navigation.
   */
  private int matchType;

  private RecyclerView recyclerView;
  private HomePlaceholderView placeholderView;
  private SmartRefreshLayout refreshLayout;
  private GifImageView todayButton;

  /**
   * Recomputed by updateTodayButton after every load result; the scroll listener changes the
   * button only while this is true.
   */
  private boolean hasTodayMatch;

  private PowerfulStickyDecoration stickyDecoration;

  private AnchorMatchInfoAdapter adapter;

  private MatchInfoVM viewModel;

  private AnchorSelectDialog selectDialog;

  private int clickedPosition;

  /**
   * Pull-down header showing a relative update time; the last-time line is turned off.
   */
  @Override protected RefreshHeader createHeader() {
    return new CustomLoadMoreHeader(getContext()).setEnableLastTime(false).setTimeFormat(
        new RelativeDateFormat("更新于 %s"));
  }

  /**
   * Null until initViews has bound the views.
   */
  @Override protected SmartRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  @Override protected void initEvents() {
    // Compares the date of the first visible row with the date of the row that was first on the
    // previous call, so the button is reconsidered only when a date boundary is crossed.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // 上一次第一个可见项目的位置
      private int lastFirstVisiblePosition = RecyclerView.NO_POSITION;

      // 第一个可见项目的日期是否早于今天
      private boolean showTodayButton = false;

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        try {
          LinearLayoutManager layoutManager =
              (LinearLayoutManager) recyclerView.getLayoutManager();
          // Is NO_POSITION (-1) on an empty list, so the get calls below would throw and the catch
          // block ends the call.
          int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

          // 如果是第一次滚动或位置没有变化，只更新记录的位置
          if (lastFirstVisiblePosition == RecyclerView.NO_POSITION
              || firstVisibleItemPosition == lastFirstVisiblePosition) {
            // The first call only records a baseline; a call at the same position has nothing to
            // compare.
            lastFirstVisiblePosition = firstVisibleItemPosition;
            return;
          }

          // With no match dated today the button is left as updateTodayButton set it, which is
          // hidden.
          if (hasTodayMatch) {
            String timeFirst = adapter.getData().get(firstVisibleItemPosition).getMatchDate();
            String timeLast = adapter.getData().get(lastFirstVisiblePosition).getMatchDate();
            long millisFirst = DateUtils.parseTime(timeFirst, "yyyy-MM-dd");
            long millisLast = DateUtils.parseTime(timeLast, "yyyy-MM-dd");
            // Runs only when the date changes. Scrolling from a row dated D to one dated D+1 gives
            // different millis and re-decides; scrolling inside one date keeps the current state.
            // A zero parse result is skipped.
            if (millisFirst != 0 && millisFirst != millisLast) {
              showTodayButton = false;
              if (DateUtils.isAfterToday(millisFirst)) {
                // 第一个可见项目的日期晚于今天，显示“回到今天”按钮
                todayButton.setVisibility(View.VISIBLE);
              } else if (DateUtils.isBeforeToday(millisFirst)) {
                // Set only when the top row is before today, so the check below can hide the
                // button once today's rows also show at the bottom.
                showTodayButton = true;
                todayButton.setVisibility(View.VISIBLE);
              } else {
                // 第一个可见项目是今天的比赛，隐藏按钮
                todayButton.setVisibility(View.GONE);
              }
            }
            // The flag lives in the listener, so this bottom-row check repeats on every later
            // scroll step while the top row stays before today.
            if (showTodayButton) {
              // 最后一个可见项目已到今天或之后时隐藏按钮
              int lastPosition = layoutManager.findLastVisibleItemPosition();
              String timeLastPosition = adapter.getData().get(lastPosition).getMatchDate();
              if (!DateUtils.isBeforeToday(
                  DateUtils.parseTime(timeLastPosition, "yyyy-MM-dd"))) {
                todayButton.setVisibility(View.GONE);
              } else {
                todayButton.setVisibility(View.VISIBLE);
              }
            }
          }

          // 更新记录的位置
          lastFirstVisiblePosition = firstVisibleItemPosition;
        } catch (Exception exception) {
          // Any failure, such as an index outside the list, is printed and this scroll step is
          // ignored.
          exception.printStackTrace();
        }
      }
    });
    // 回到今天
    todayButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        scrollToToday();
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {

      // Pull-down prepends older data: it asks for the day before the first loaded match rather
      // than reloading.
      @Override public void onRefresh(@NonNull RefreshLayout p1) {
        try {
          if (hasData()) {
            MatchInfo info = adapter.getData().get(0);
            // If the first row is dated D, getPreviousDayTimestamp returns D's millis minus
            // 86,400,000, the day before D; this call alone passes true as the second argument.
            viewModel.loadMatchInfos(getPreviousDayTimestamp(info.getMatchDate()), true, false);
          } else {
            // With nothing loaded, refresh makes the same request as the first load.
            viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    });

    placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
      }
    });

    viewModel.matchInfoLiveData
        .observe(this, new Observer<LiveDataResult<List<MatchInfo>>>() {
              // Handles every load result, choosing the update path by success and error code.
              @Override public void onChanged(LiveDataResult<List<MatchInfo>> listLiveDataResult) {
                try {
                  // Content is shown and load-more is finished even for a null result, so the
                  // placeholder and header never stay stuck.
                  AnchorMatchInfoFragment.this.showPlaceholderContent();
                  AnchorMatchInfoFragment.this.refreshLayout.finishLoadMore();
                  if (listLiveDataResult == null) {
                    return;
                  }

                  if (listLiveDataResult.isSuccessed()) {

                    // Positions shift on every update, so cached header data is cleared before the
                    // list changes.
                    if (stickyDecoration != null) {
                      stickyDecoration.clearCache();
                    }

                    // On success, code Integer.MAX_VALUE means the result goes in front of the
                    // current rows.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                      // 将前一天的数据插入到列表头部
                      if (adapter.getData() != null) {
                        List<MatchInfo> datas = adapter.getData();
                        List<MatchInfo> matchInfos = listLiveDataResult.getData();
                        try {
                          // Inserting at 0 from the last item back keeps the result's order: with
                          // [a,b,c] and list [x,y], c gives [c,x,y], then b and a give
                          // [a,b,c,x,y].
                          for (int i = matchInfos.size() - 1; i >= 0; i--) {
                            datas.add(0, matchInfos.get(i));
                          }
                        } catch (Exception exception) {
                          exception.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        // The row that was first before the insert now sits at index
                        // matchInfos.size(), so this keeps it in view; an empty result gives 0,
                        // which scrollToPosition ignores.
                        scrollToPosition(matchInfos.size());
                      } else {
                        adapter.setNewData(listLiveDataResult.getData());
                      }

                    } else if (listLiveDataResult.getErrorCode() != 2147483645) {
                      // Any other success code except 2147483645 replaces the whole list and then
                      // jumps to today.
                      if (adapter.getData() != null) {
                        adapter.getData().clear();
                      }

                      adapter.setNewData(listLiveDataResult.getData());
                      scrollToToday();
                    } else {
                      // 用新数据替换昨天、今天和明天的比赛
                      List<MatchInfo> matchInfos = adapter.getData();
                      // Code 2147483645 patches the list: rows dated yesterday, today or tomorrow
                      // are dropped and the new rows are appended at the end, not at the removed
                      // positions.
                      if (matchInfos != null || !matchInfos.isEmpty()) {
                        // The three dates are the device clock plus or minus 86,400,000 ms
                        // formatted as yyyy-MM-dd, and they must match getMatchDate exactly as
                        // strings.
                        String nowTime =
                            DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                        String nextNowTime =
                            DateUtils.formatTime(System.currentTimeMillis() + 24 * 3600 * 1000,
                                "yyyy-MM-dd");
                        String lastNowTime =
                            DateUtils.formatTime(System.currentTimeMillis() - 24 * 3600 * 1000,
                                "yyyy-MM-dd");
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // a for-each loop would throw.
                        Iterator<MatchInfo> iterator = matchInfos.iterator();
                        while (iterator.hasNext()) {
                          MatchInfo matchInfo = iterator.next();
                          if (matchInfo != null) {
                            String matchDate = matchInfo.getMatchDate();
                            if (nowTime.equals(matchDate) || nextNowTime.equals(
                                matchDate) || lastNowTime.equals(matchDate)) {
                              iterator.remove();
                            }
                          }
                        }

                        matchInfos.addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                      } else {
                        adapter.setNewData(listLiveDataResult.getData());
                      }
                    }
                  } else if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                    AnchorMatchInfoFragment.this.showPlaceholderError(listLiveDataResult.getErrorMsg());
                  } else if (listLiveDataResult.getErrorCode() == 2147483646) {
                    AnchorMatchInfoFragment.this.showToast("已加载全部");
                  } else if (listLiveDataResult.getErrorCode() != 2147483644) {
                    AnchorMatchInfoFragment.this.showPlaceholderLoading(listLiveDataResult.getErrorMsg());
                  }
                  // Runs after every non-null result, failures included, so hasTodayMatch always
                  // matches the current list.
                  updateTodayButton();
                } catch (Exception exception) {
                  exception.printStackTrace();
                }
              }
            }

        );

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        try {
          clickedPosition = position;
          MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
          // Status "2" with at least one anchor opens the live room of the anchor getTopAnchorId
          // picks; other rows, or "2" with no anchors, open match detail with matchType and the
          // tab label.
          if ("2".equals(matchInfo.getStatus())) {
            // 比赛中 跳转直播间
            if (matchInfo.getAnchors() != null && !matchInfo.getAnchors().isEmpty()) {
              List<AnchorInfo2> nodes = matchInfo.getAnchors();
              String anchorId = viewModel.getTopAnchorId(nodes);
              LiveParams params = new LiveParams(anchorId);
              LiveRoomLauncher.start(getActivity(), params);
              return;
            }
          }
          // 跳转比赛详情
          MatchNavigator.openMatchDetail(getActivity(), NumberUtils.parseInt(matchInfo.getMatchId()),
              matchType, "直播");
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    });

    // Child clicks go to onItemChildClick, which may fall back to the item click listener above.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      onItemChildClick(adapter, view, position);
    });

    // Keeps appointment flags in step with every posted change, including those toggleAppointment
    // posts. All rows with that match id are updated, and only rows whose flag differs are
    // redrawn.
    LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
        .observe(this, new Observer<Intent>() {
          @Override public void onChanged(Intent intent) {
            try {
              boolean userIsAppointment =
                  intent.getBooleanExtra("key_appointment_match_state", false);
              String matchId =
                  intent.getStringExtra("key_appointment_match_id");
              if (!TextUtils.isEmpty(matchId)) {
                List<MatchInfo> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                  MatchInfo info = data.get(i);
                  if (info.getMatchId().equals(matchId)) {
                    if (info.isUserIsAppointment() != userIsAppointment) {
                      info.setUserIsAppointment(userIsAppointment);
                      adapter.notifyItemChanged(i);
                    }
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });

    // Score ticks rebind the visible rows without reloading.
    LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
        .observe(this, event -> onScoreRefresh(event));

    LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
        .observe(this, userInfo -> onUserLoggedIn(userInfo));

    LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
        .observe(this, user -> onLogout(user));

    // Any appointment change elsewhere reloads the list from tomorrow's timestamp.
    LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
        .observe(this, group -> onAppointmentChanged(group));
  }

  @Override public boolean isLazyLoadEnabled() {
    return true;
  }

  @Override protected int getLayoutId() {
    return LayoutIds.fragment_anchor_match_info;
  }

  /**
   * Shows the default placeholder, then makes the same request as retry, login and logout.
   */
  @Override protected void initData() {
    showPlaceholderDefault();
    viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
  }

  @Override public void onPreInit() {
    BaseBundle arguments = getArguments();
    if (arguments != null) {
      // Bundle.getInt returns 0 when the key is absent, so matchType keeps 0 in both missing
      // cases.
      matchType = arguments.getInt("matchType");
    }
    viewModel = getViewModel2(MatchInfoVM.class);
    // Must run before initViews, because the adapter is built with matchType and initEvents
    // observes this view model.
    viewModel.setSportType(matchType);
  }

  @Override protected void initViews() {
    refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
    recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
    todayButton = (GifImageView) findView(ViewIds.today_button);
    placeholderView = (HomePlaceholderView) findView(ViewIds.placeholder_view);
    // Starts with a mutable empty list, so getData is never null and prepending and patching can
    // change it in place.
    adapter = new AnchorMatchInfoAdapter(new ArrayList<>(), matchType);
    recyclerView.setAdapter(adapter);
    initRefresh();
    // Only pull-down refresh is used; older data comes in at the top, never by loading more at the
    // bottom.
    refreshLayout.setEnableLoadMore(false);
    // 按比赛日期分组的吸顶标题
    stickyDecoration = PowerfulStickyDecoration.Builder.init(new GroupListener() {
      // Rows that share a match date share one header; a failed lookup gives "", which groups
      // those rows together.
      @Override public String getGroupName(int position) {
        String matchDate;
        try {
          matchDate = adapter.getData().get(position).getMatchDate();
        } catch (Exception exception) {
          exception.printStackTrace();
          matchDate = "";
        }
        return matchDate;
      }

      @Override public View getGroupView(int position) {
        // A new header view is inflated on each call, and caching is off, so headers always show
        // the current date text.
        View view = getLayoutInflater().inflate(LayoutIds.item_match_date_header, null, false);
        try {
          String matchDate = adapter.getData().get(position).getMatchDate();
          ((TextView) view).setText(matchDate);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        return view;
      }
    }).setGroupHeight(DensityUtils.dp2px(getContext(), 30.0F)).setCacheEnable(false).build();
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(stickyDecoration);
    // Picking an anchor plays the recording when the bound match has status "3" and opens the live
    // room otherwise; a blank anchor id only shows a network toast.
    selectDialog = new AnchorSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          if (selectDialog != null) {
            selectDialog.dismiss();
          }
          AnchorInfo2 info = (AnchorInfo2) adapter.getData().get(position);
          if (info != null && !TextUtils.isEmpty(info.getAnchorId())) {
            if ("3".equals(selectDialog.getMatchInfo().getStatus())) {
              // 比赛已结束，播放回放
              String playUrl = "";
              try {
                // Both a missing record address and a missing URL end in the catch block, so the
                // player gets an empty URL.
                playUrl = info.getRecordAddr().getCanPlayUrl();
              } catch (Exception exception) {
                // 没有回放地址时使用空地址
              }
              LiveVideoParams params = new LiveVideoParams();
              params.setAnchorId(info.getAnchorId());
              params.setUserId(info.getUserId());
              params.setPlayUrl(playUrl);
              params.setTitle(info.getTitle());
              params.setThumbUrl(info.getRecordImg());
              params.setRecordId(info.getRoomRecordId());
              params.setLeagueId(info.getLeagueId());
              LiveVideoActivity.start(getActivity(), params);
            } else {
              LiveRoomLauncher.start(getActivity(), new LiveParams(info.getAnchorId()));
            }
          } else {
            showToast("网络异常，请稍后再试");
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    });
    initTodayButton();
  }

  /**
   * Reloads from tomorrow, as after login or logout.
   */
  private void onAppointmentChanged(Integer group) {
    viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
  }

  /**
   * 将时间戳按指定格式转为日期字符串
   */
  private String formatTimestamp(String timestamp, String format) {
    // Parses a millisecond string and formats it with the default locale and time zone; a
    // non-numeric input returns "", which makes findScrollTarget skip every row.
    try {
      long millis = Long.valueOf(timestamp);
      SimpleDateFormat dateFormat = new SimpleDateFormat(format);
      Date date = new Date(millis);
      return dateFormat.format(date);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return "";
  }

  /**
   * Result of findScrollTarget: position is -1 only for an empty list and stays at the int default
   * 0 when no row ends the search.
   */
  public class MatchPosition {
    int position;
    // 是否为今天的第一场比赛
    boolean isToday;
  }

  // 登录状态监听
  private void onUserLoggedIn(UserInfo userInfo) {
    viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
  }

  private void onLogout(LogoutEvent logoutEvent) {
    viewModel.loadMatchInfos(getTomorrowTimestamp(), false, false);
  }

  /**
   * 请求预约或取消预约赛事
   */
  private void toggleAppointment(View appointView, MatchInfo info) {
    appointView.setEnabled(false);
    boolean isAlreadyAppointed = info.isUserIsAppointment();

    viewModel.followOrUnfollow(isAlreadyAppointed, info.getMatchId(), new OwnerResultCallback<String>(this) {
      @Override
      public void onSuccess(String result) {
        appointView.setEnabled(true);

        showToast(isAlreadyAppointed ? "取消成功" : "预约成功");

        // Flips the local flag and redraws the button right away instead of reloading.
        info.setUserIsAppointment(!isAlreadyAppointed);
        adapter.setAppointmentButton((TextView) appointView, info);

        Intent intent = new Intent();
        intent.putExtra("key_appointment_match_id", info.getMatchId());
        intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
        intent.putExtra("key_appointment_match_sport_type", info.getSportType());

        // The observer in initEvents receives this too; its flag already matches, so it does not
        // redraw again.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
      }

      @Override
      public void onFailed(int t_status, String t_msg) {
        appointView.setEnabled(true);
        // Prefers the server message and falls back to a cancel or book failure text based on the
        // original state.
        showToast(TextUtils.isEmpty(t_msg) ? (isAlreadyAppointed ? "取消失败" : "预约失败") : t_msg);
      }

    });
  }

  /**
   * 滚动到指定位置
   */
  private void scrollToPosition(final int position) {
    // Null before initViews has run.
    if (null == recyclerView) {
      return;
    }

    // Waits 500 ms so the adapter can lay out the new rows first; position 0 or any index outside
    // the list is ignored, and the target lands 80dp below the top.
    recyclerView.postDelayed(new Runnable() {
      @Override public void run() {
        try {
          List<MatchInfo> datas = adapter.getData();
          if (position > 0 && position < datas.size()) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                position, (int) getResources().getDimension(DimenRes.dp_80));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, 500);
  }

  /**
   * 滚动到今天的比赛
   */
  private void scrollToToday() {
    if (null == recyclerView) {
      return;
    }

    // Waits 500 ms as scrollToPosition does, then scrolls to findScrollTarget's row with a 5dp
    // offset for the first match of today and 30dp otherwise.
    recyclerView.postDelayed(new Runnable() {
      @Override public void run() {
        try {
          List<MatchInfo> datas = adapter.getData();
          MatchPosition position = findScrollTarget(datas);
          if (position.position != -1) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (position.isToday) {
              lm.scrollToPositionWithOffset(position.position,
                  (int) getResources().getDimension(DimenRes.dp_5));
            } else {
              lm.scrollToPositionWithOffset(position.position,
                  (int) getResources().getDimension(DimenRes.dp_30));
            }

            // Hides the button 300 ms after the jump, overriding any state the scroll listener set
            // during it.
            todayButton.postDelayed(new Runnable() {
              @Override public void run() {
                todayButton.setVisibility(View.GONE);
              }
            }, 300);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, 500);
  }

  /**
   * 回今天按钮图片
   */
  private void initTodayButton() {
    todayButton.setImageResource(DrawableIds.today_button_gif);
  }

  // 登录
  private void openLogin() {
    // Uses request code 3000; onActivityResult only calls super, and the reload after login comes
    // from the KEY_UserLoginSuccess event.
    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
  }

    /**
     * Logged in means UserManager returns a user; otherwise a dialog offers to open the login
     * screen.
     */
    private void appointMatch(View view, final MatchInfo info) {
        if (isLoggedIn()) {
            toggleAppointment(view, info);
        } else {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    openLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

        // 获取明天的时间戳
        private long getTomorrowTimestamp () {
            // 24 * 3600 * 1000 is 86,400,000, which fits in an int before it widens to long.
            return System.currentTimeMillis() + 24 * 3600 * 1000;
        }

        // 在今天的比赛中找到第一场比赛中（2）或未开赛、可预约且未预约（1）的比赛，否则定位到今天的第一场
        private MatchPosition findScrollTarget (List < MatchInfo > datas){
            // Only rows whose date string equals today are checked, and todayPos records the first
            // of them. If today's rows at 4, 5 and 6 have statuses "3", booked "1" and "2", row 6
            // is returned with isToday false; if an isLast row comes first, todayPos is returned.
            MatchPosition position = new MatchPosition();
            if (datas == null || datas.isEmpty()) {
                position.position = -1;
                return position;
            }
            String toDay = formatTimestamp(System.currentTimeMillis() + "", "yyyy-MM-dd");
            int todayPos = -1;
            for (int i = 0; i < datas.size(); i++) {
                MatchInfo info = datas.get(i);
                if (info == null || TextUtils.isEmpty(toDay) ||
                        !toDay.equals(info.getMatchDate())) {
                    continue;
                }
                if (todayPos == -1) {
                    todayPos = i;
                }
                if ("2".equals(info.getStatus())) {
                    position.position = i;
                    // isToday is true only when the target is also the first match of today, which
                    // selects the smaller scroll offset.
                    position.isToday = (todayPos == i) ? true : false;
                    return position;
                } else if ("1".equals(info.getStatus())) {
                    if (info.isUserIsAppointment() == false && info.enableAppointment()) {
                        position.position = i;
                        position.isToday = (todayPos == i) ? true : false;
                        return position;
                    }
                }
                if (info.isLast()) {
                    position.position = todayPos;
                    position.isToday = true;
                    return position;
                }
            }
            // The loop ended with no status match and no isLast row, so position stays 0 and
            // scrollToToday scrolls to the top.
            return position;
        }

        // 获取指定日期前一天的时间戳
        private long getPreviousDayTimestamp (String targetDate){
            // Takes the view model's millis for the date string and subtracts one day.
            return viewModel.parseDateToMillis(targetDate) - 24 * 3600 * 1000;
        }


        private boolean hasData () {
            return adapter.getData() != null && !adapter.getData().isEmpty();
        }

        /**
         * Sets hasTodayMatch when any row is dated today and only hides the button; showing it is
         * left to the scroll listener.
         */
        private void updateTodayButton () {

            hasTodayMatch = false;
            try {
                List<MatchInfo> datas = adapter.getData();
                if (datas != null && datas.size() > 0) {
                    String toDay = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                    for (int i = datas.size() - 1; i > -1; i--) {
                        MatchInfo info = datas.get(i);
                        if (info == null || TextUtils.isEmpty(toDay) ||
                                !toDay.equals(info.getMatchDate())) {
                            continue;
                        }
                        hasTodayMatch = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果都没有今日赛事
            if (!hasTodayMatch) {
                todayButton.setVisibility(View.GONE);
                return;
            }

        }

        private boolean isLoggedIn () {
            return UserManager.getUserInfo() != null;
        }

        /**
         * On the single-text button, an upcoming ("1") unbooked row whose label reads the booking
         * text starts a booking; other cases act as a row click. The content area opens the anchor
         * dialog when the match has anchors, or shows a toast.
         */
        private void onItemChildClick (BaseQuickAdapter adapter, View view,int position){
            if (view.getId() == ViewIds.menu_single_text) {
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    if ("1".equals(matchInfo.getStatus())) {
                        if (matchInfo.isUserIsAppointment() == false &&
                                "预约".equals(((TextView) view).getText().toString())) {
                            appointMatch(view, matchInfo);
                        } else {
                            if (adapter.getOnItemClickListener() == null) {
                                return;
                            }
                            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                        }
                    } else {
                        if (adapter.getOnItemClickListener() == null) {
                            return;
                        }
                        adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (view.getId() == ViewIds.menu_single_content) {
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    if (selectDialog != null && matchInfo != null && matchInfo.getAnchors() != null
                            && matchInfo.getAnchors().size() > 0) {
                        selectDialog.bindMatchInfo(matchInfo);
                    } else {
                        //暂无主播开播
                        if ("3".equals(matchInfo.getStatus())) {
                            //比赛已结束
                            showToast("该比赛已结束");
                        } else {
                            showToast("暂无主播开播");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        private void onScoreRefresh (RefreshEvent event){
            // Rebinds only when there are rows; the adapter null check covers events that arrive
            // before initViews.
            if (null != adapter && !adapter.getData().isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }

  /**
   * Only becoming visible does anything: each resume scrolls back to today's target.
   */
  private void onVisibleChanged(boolean visible) {
    if (visible) {
      scrollToToday();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Dismisses the anchor dialog so it does not outlive the fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (selectDialog != null) {
      selectDialog.dismiss();
    }
  }

  @Override public void onPause() {
    super.onPause();
    onVisibleChanged(false);
  }

  @Override public void onResume() {
    super.onResume();
    onVisibleChanged(true);
  }

  @Override protected void onViewClicked(View view) {}

  @Override public HomePlaceholderView getPlaceholderView() {
    return placeholderView;
  }
    }
