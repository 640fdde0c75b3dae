/*
 * Tennis tab listing the user's collected matches. loadData asks followedVM, and the
 * scheduleLiveData observer registered in initViewModel finishes the load, marks the fragment
 * initialized and passes the list to handleMatchList. That method narrows the list by league, and
 * when nothing is left it shows the attention prompt and posts a zero count. Otherwise it fetches
 * extended match data before handing the list to collectFollowList. Returning true from
 * isLogoutRefreshable makes the base class skip follow-selection events and filter saves for this
 * tab.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import app.data.MatchRepository;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.matchdata.MatchIdCache;
import app.util.MmkvUtils;
import app.event.IntEvent;
import app.event.MatchCountEvent;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import scorelist.LoadingType;
import scorelist.MatchDataBinder;

public class CollectionTennisFragment extends BaseTennisFragment {
    private TextView attentionView;
    private RelativeLayout placeholderContainer;
    protected FrameLayout attentionLayer;

    /**
     * Unlike newLeagueInstance, this only writes the arguments bundle; the tabIndex and leagueId
     * fields are not set here.
     */
    public static CollectionTennisFragment newInstance(int type) {
        CollectionTennisFragment endFragment = new CollectionTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        endFragment.setArguments(bundle);
        return endFragment;
    }

    public static CollectionTennisFragment newLeagueInstance(int type, int leagueId, String leagueIds) {
        CollectionTennisFragment endFragment = new CollectionTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        endFragment.setArguments(bundle);
        endFragment.tabIndex = type;
        endFragment.leagueId = leagueId;
        return endFragment;
    }

    @Override
    protected boolean isLogoutRefreshable() {
        return true;
    }

    @Override
    protected void loadData(LoadingType loadingType) {
        // Collected matches load through followedVM, and results arrive in the scheduleLiveData
        // observer below.
        followedVM.loadFollowed(getTabType(), getPageType(), getLeagueId(), loadingType);
    }

    @Override
    public void onFilterChanged(boolean isFilter) {
        // Acts only when the placeholder is a HomePlaceholderView: true shows the attention layer,
        // while false hides it and shows the content.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isFilter) {
                showAttention();
            } else {
                hideAttention();
                showPlaceholderContent();
            }
        }
    }

    public void setAttentionListener(View.OnClickListener listener) {
        // attentionView and attentionLayer are assigned only in initViews, when rl_placeholder
        // exists; otherwise these methods operate on null fields.
        attentionView.setOnClickListener(listener);
    }

    public void hideAttention() {
        attentionLayer.setVisibility(View.GONE);
    }

    public void showAttention() {
        attentionLayer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderContainer = (RelativeLayout) findView(IdRes2.rl_placeholder);
        if (placeholderContainer != null) {
            // The attention layout is inflated into the placeholder container, and its views are
            // looked up only after that inflation.
            LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_attention_empty, placeholderContainer);
            attentionLayer = (FrameLayout) findView(IdRes2.fl_attention);
            attentionView = (TextView) findView(IdRes2.tv_attention);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the prompt posts this tab type on KEY_MATCH_ATTENTION_EVENT for its
                    // listeners.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntEvent.class).post(new IntEvent(getTabType()));
                }
            });
        }
    }

    protected void handleMatchList(List<MatchScheduleListItemBean> matchList) {
        // The league filter works in place: matches whose league id, as a string, is not contained
        // in getLeagueKey() are removed from the caller's list.
        if (matchList != null && hasLeagueFilter()) {
            List<MatchScheduleListItemBean> tempList = new ArrayList<>();
            for (MatchScheduleListItemBean data : matchList) {
                if (getLeagueKey().contains(String.valueOf(data.getLeagueId()))) {
                    tempList.add(data);
                }
            }
            matchList.clear();
            matchList.addAll(tempList);
        }
        // An empty or null result clears the adapter, shows the attention layer and posts a count
        // with the tab type and league id; if three matches are all filtered out, the count posted
        // is 0.
        if (matchList == null || matchList.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterChanged(true);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent((matchList != null ? matchList.size() : 0), getTabType(), getLeagueId()));
            return;
        }
        List<Integer> matchIdList = new ArrayList<>();
        // Ids are collected in list order for the extended-data lookup.
        for (int i = 0; i < matchList.size(); i++) {
            matchIdList.add(i, matchList.get(i).matchId);
        }
        // Extended data is applied only to matches present in the response. Success and error both
        // end in collectFollowList, so a failed lookup still shows the basic list.
        MatchIdCache.loadMatches(matchIdList, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> response) {
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < matchList.size(); i++) {
                        MatchExtendsEntity mDataInfo = response.get(matchList.get(i).matchId);
                        if (mDataInfo != null) {
                            MatchDataBinder.applyExtends(mDataInfo, matchList.get(i));
                        }
                    }
                }
                collectFollowList(matchList);
            }

            @Override
            public void onError(Exception error) {
                collectFollowList(matchList);
            }
        });
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        // Refreshes on resume only when the stored main-tab selection is 0; a missing value reads
        // as -1 and refuses. After that it always refreshes the first time, and later only when
        // more than 59000 ms have passed, so 60 s after the last refresh reloads and 30 s does
        // not.
        if (MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }
        if (lastRefreshTime == 0L) {
            return true;
        }
        return System.currentTimeMillis() - lastRefreshTime > 59000L;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        followedVM.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int status, @Nullable String msg) {
                // On error, load-more stops, content is shown, the fragment is marked initialized
                // and the attention layer is hidden. Last of all, the message is passed to
                // showPlaceholderLoading.
                super.onError(status, msg);
                if(getRefreshLayout()!=null) {
                    getRefreshLayout().finishLoadMore();
                }
                showPlaceholderContent();
                markInitialized();
                CollectionTennisFragment.this.onFilterChanged(false);
                CollectionTennisFragment.this.showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> response) {
                if(getRefreshLayout()!=null) {
                    getRefreshLayout().finishLoadMore();
                }
                showPlaceholderContent();
                markInitialized();
                handleMatchList(response);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same resumed4 bookkeeping as AllTennisFragment, which the base data-refresh
        // observer needs.
        resumed4 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed4 = true;
    }
}
