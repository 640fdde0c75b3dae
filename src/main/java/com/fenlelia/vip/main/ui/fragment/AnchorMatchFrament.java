/*
 * Shows one sports category's anchors: a header AnchorHotLayout with hot anchors and a rookie
 * strip, above an AnchorsAdapter list chosen by matchType. onPrepareData reads matchType and
 * groupName and binds the view model, initViews builds the adapter and header, initEvents
 * subscribes to the view model and the event bus, and initData starts the first full load. Results
 * on matchResult rebuild the whole page in renderMatchData, while anchorResult only replaces the
 * rookie strip. A shared handler reloads rookie data five minutes after each result while not
 * paused, and merges pushed anchor updates into one reload.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHot;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotGroup;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter;
import com.fenlelia.vip.main.vm.AnchorMatchVM;
import com.fenlelia.vip.main.widget.AnchorHotLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

import app.support.TitleUtils;

import app.util.ContextUtils;

import event.RefreshEvent;

public class AnchorMatchFrament extends BaseAnchorFragment {
  private String groupName;
  private String matchType;

  private AnchorMatchVM viewModel;

  private List<AnchorInfo> anchorInfos;

  private AnchorHotLayout hotLayout;

  private AnchorsAdapter adapter;

  /**
   * Set in onPause and cleared in onResumeReload; while true, neither result observer schedules
   * autoRefreshTask.
   */
  private boolean paused;
  /**
   * True from the moment delayedRefreshTask is posted until it has run, so later pushes are
   * dropped instead of pushing the reload further out.
   */
  private boolean matchRefreshPending;

  /**
   * Reloads only the rookie data; both result observers reschedule it, and onPause cancels it.
   */
  private final Runnable autoRefreshTask = new Runnable() {
    @Override
    public void run() {
      viewModel.loadRookie();
    }
  };

  // Collapses bursts of anchor status pushes into a single delayed reload.
  Runnable delayedRefreshTask = new Runnable() {
    @Override
    public void run() {
      refreshData(false);
      // The flag is cleared only after the reload is requested, so a push arriving after this
      // point schedules a fresh reload.
      matchRefreshPending = false;
    }
  };

  /**
   * A null or failed result shows the loading placeholder with a network message, and a successful
   * result with null data shows the error placeholder. Otherwise it builds the header and the
   * list; an empty list ends in the message placeholder.
   */
  private void renderMatchData(LiveDataResult<Anchor> result) {
    // Content is shown first so that each later branch can replace it with its own placeholder
    // state.
    showPlaceholderContent();
    if (result == null || !result.isSuccessed()) {
      showPlaceholderLoading("网络出了小差，连接失败~");
      return;
    }

    Anchor data = result.getData();
    if (data == null) {
      showPlaceholderError("网络异常，请稍后再试");
      return;
    }

    AnchorHotGroup hotGroup = new AnchorHotGroup();
    if (!data.getHotAnchorList().isEmpty()) {
      hotGroup.setHots(data.getHotAnchorList());
    }

    // The list is matchLiveList followed by the one sport list picked by matchType; e.g. "2" gives
    // matchLiveList plus getBasketballMatch, while any unlisted type such as "14" gets
    // matchLiveList alone.
    List<AnchorInfo> anchorInfoList = new ArrayList<>();
    if (!data.getMatchLiveList().isEmpty()) {
      anchorInfoList.addAll(data.getMatchLiveList());
    }

    if ("1".equals(matchType)) {
      if (!data.getFootballMatch().isEmpty()) {
        anchorInfoList.addAll(data.getFootballMatch());
      }
    } else if ("2".equals(matchType)) {
      if (!data.getBasketballMatch().isEmpty()) {
        anchorInfoList.addAll(data.getBasketballMatch());
      }
    } else if ("5".equals(matchType)) {
      if (!data.getTennisMatch().isEmpty()) {
        anchorInfoList.addAll(data.getTennisMatch());
      }
    } else if ("3".equals(matchType)) {
      if (!data.getBaseballMatch().isEmpty()) {
        anchorInfoList.addAll(data.getBaseballMatch());
      }
    }

    hotGroup.setTitleInfo(TitleUtils.buildTitleInfo(groupName, matchType));

    viewModel.normalizeAnchors(anchorInfoList);
    hotLayout.setHotGroup(hotGroup);

    // For matchType "14" the header's rookie strip is left as it was; the anchorResult observer
    // keeps the same rule.
    if (!"14".equals(matchType)) {
      List<AnchorInfo> rookieList = data.getRookieMatch();
      viewModel.normalizeAnchors(rookieList);
      hotLayout.setRookieList(rookieList);
    }

    boolean hasAnchor = !anchorInfoList.isEmpty();
    hotLayout.setTitleLayoutVisible(hasAnchor);
    // anchorInfos is the very list given to AnchorsAdapter in initViews, so it is refilled in
    // place and the adapter notified, never replaced.
    anchorInfos.clear();
    anchorInfos.addAll(ValueUtils.emptyIfNull(anchorInfoList));
    adapter.notifyDataSetChanged();

    if (hasAnchor) {
      return;
    }

    // The button label set here is the exact text onRetryClick checks to switch tabs instead of
    // reloading.
    showPlaceholderMessage("暂无数据，其他内容也精彩！", "返回首页");
    getPlaceholderView().setEmptyImage(getPlaceholderView().getSportIcon(groupName));
  }

  /**
   * Casts the header item to AnchorHot; any exception, such as a failed cast, is printed and the
   * click ignored.
   */
  private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      AnchorHot item = (AnchorHot) adapter.getItem(position);
      if (item != null) {
        openLiveRoom(item.getAnchorId(), matchType);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void onMoreClick(View v) {
    LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
  }

  private void onRookieItemClick(BaseQuickAdapter adapter, View view, int position) {
    AnchorInfo item = (AnchorInfo) adapter.getItem(position);
    if (item != null) {
      openLiveRoom(item.getAnchorId(), matchType);
    }
  }

  /**
   * One listener serves every placeholder state and casts the clicked view to TextView. Only the
   * empty-state label posts the tab-switch event; every other label reloads with the loading
   * placeholder.
   */
  private void onRetryClick(View v) {
    if ("返回首页".equals(((TextView) v).getText().toString())) {
      LiveEventBus.get("switch_tab_event", String.class).post("全部");
      return;
    }

    refreshData(true);
  }

  /**
   * true shows the default placeholder first, false reloads silently (pull to refresh, resume,
   * pushed updates). viewModel is null-checked because it is set only in onPrepareData.
   */
  private void refreshData(boolean shouldShowLoading) {
    if (shouldShowLoading) {
      showPlaceholderDefault();
    }

    if (viewModel != null) {
      viewModel.load();
    }
  }

  /**
   * The two argument keys are read back in onPrepareData.
   */
  public static AnchorMatchFrament newInstance(String matchType, String groupName) {
    AnchorMatchFrament fragment = new AnchorMatchFrament();
    Bundle args = new Bundle();
    args.putString("matchType", matchType);
    args.putString("groupName", groupName);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Dereferences viewModel, hotLayout, adapter and placeholderView without checks, so those must
   * already be set.
   */
  @Override protected void initEvents() {
    super.initEvents();

    viewModel.matchResult.observe(this, new Observer<LiveDataResult<Anchor>>() {
      @Override public void onChanged(LiveDataResult<Anchor> anchorLiveDataResult) {
        finishLoadMore();

        // Each result restarts the 300000 ms (five minute) rookie timer; removing first keeps at
        // most one pending copy.
        if (!paused) {
          handler.removeCallbacks(autoRefreshTask);
          handler.postDelayed(autoRefreshTask, 300000L);
        }

        AnchorMatchFrament.this.renderMatchData(anchorLiveDataResult);
      }
    });

    viewModel.anchorResult.observe(this, new Observer<LiveDataResult<Anchor>>() {
      @Override public void onChanged(LiveDataResult<Anchor> liveDataResult) {
        finishLoadMore();

        if (!paused) {
          handler.removeCallbacks(autoRefreshTask);
          handler.postDelayed(autoRefreshTask, 300000L);
        }

        // A failed rookie load is ignored silently, with no placeholder change.
        if (liveDataResult == null || !liveDataResult.isSuccessed()) {
          return;
        }

        if ("14".equals(matchType)) {
          return;
        }

        Anchor data = liveDataResult.getData();
        if (data == null) {
          return;
        }
        List<AnchorInfo> rookieList = data.getRookieMatch();
        viewModel.normalizeAnchors(rookieList);
        hotLayout.setRookieList(rookieList);
      }
    });

    // The 30-second refresh event only acts while the fragment is resumed.
    LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
      @Override public void onChanged(RefreshEvent refreshEvent) {
        if (isResumed()) {
          if (viewModel != null) {
            viewModel.refresh();
          }
        }
      }
    });

    LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class)
        .observe(this, new Observer<AnchorInfo>() {
          @Override public void onChanged(AnchorInfo anchorInfo) {
            if (anchorInfo == null) {
              return;
            }
            // Pushes for other live types are ignored.
            if (!anchorInfo.getLiveType().equals(matchType)) {
              return;
            }

            if (handler != null) {
              // While a reload is pending further pushes are dropped, so five pushes within two
              // seconds cause a single reload 2000 ms after the first.
              if (matchRefreshPending) {
                return;
              }

              handler.removeCallbacks(delayedRefreshTask);
              handler.postDelayed(delayedRefreshTask, 2000L);
              matchRefreshPending = true;
            }
          }
        });

    hotLayout.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
    hotLayout.setMoreOnClickListener((v) -> onMoreClick(v));
    hotLayout.setRookieOnItemClickListener((adapter, view, position) -> onRookieItemClick(adapter, view, position));

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          AnchorInfo item = (AnchorInfo) adapter.getItem(position);
          if (item != null) {
            openLiveRoom(item.getAnchorId(), matchType);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
  }

  @Override protected void onRefresh() {
    refreshData(false);
  }

  @Override protected void initData() {
    super.initData();
    refreshData(true);
  }

  /**
   * Missing arguments become empty strings, which match none of the matchType branches in
   * renderMatchData.
   */
  @Override public void onPrepareData() {
    Bundle data = getArguments();
    if (data == null) {
      data = new Bundle();
    }
    matchType = data.getString("matchType", "");
    groupName = data.getString("groupName", "");
    viewModel = getViewModel2(AnchorMatchVM.class);
    viewModel.setCategory(matchType);
  }

  @Override protected void initViews() {
    super.initViews();

    recyclerView.setPadding(0, ContextUtils.dpToPxInt(10), 0, 0);

    anchorInfos = new ArrayList<>();
    adapter = new AnchorsAdapter(anchorInfos);
    adapter.setHasStableIds(true);
    // The header is built with matchType, so onPrepareData must already have run.
    hotLayout = new AnchorHotLayout(getActivity(), matchType);
    adapter.addHeaderView(hotLayout);

    recyclerView.setAdapter(adapter);
  }

  /**
   * When viewInflated is true it does a silent full reload, otherwise a rookie-only reload.
   * Resetting it to false sends later resumes down the rookie-only path until it is set again.
   */
  @Override protected void onResumeReload() {
    paused = false;

    if (viewInflated) {
      refreshData(false);
    } else {
      viewModel.loadRookie();
    }

    viewInflated = false;
  }

  @Override public void onPause() {
    super.onPause();

    paused = true;

    // Only the rookie timer is removed here; a pending delayedRefreshTask still runs.
    handler.removeCallbacks(autoRefreshTask);
  }
}
