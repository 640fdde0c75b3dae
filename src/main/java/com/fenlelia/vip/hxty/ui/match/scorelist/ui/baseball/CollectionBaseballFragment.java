/*
 * Shows the followed baseball matches. loadData asks followedVM for the followed list, and the
 * scheduleLiveData observer from initViewModel ends load-more, marks the fragment initialized, and
 * then either shows an error state or passes the items to showMatchList. showMatchList narrows the
 * items to the league filter. If nothing remains, it clears the list, shows the follow prompt and
 * posts a zero count; otherwise it fetches extra data by match id, merges it in, and hands the
 * items to collectFollowList. Tapping the follow prompt posts KEY_MATCH_ATTENTION_EVENT.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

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
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scorelist.MatchDataBinder;
import scorelist.LoadingType;

import app.util.MmkvUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.matchdata.MatchIdCache;

import app.event.MatchCountEvent;
import app.event.IntEvent;

/**
 * 棒球赛程 - 关注 Tab 分页
 */
public class CollectionBaseballFragment extends BaseBaseballFragment {
    /**
     * Set in initViews only when the layout contains rl_placeholder.
     */
    private RelativeLayout placeholderContainer;
    private TextView attentionButton;
    protected FrameLayout attentionContainer;

    /**
     * Unlike newInstanceWithLeague, this sets neither the tabIndex nor the leagueId field
     * directly.
     */
    public static CollectionBaseballFragment newInstance(int index) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CollectionBaseballFragment newInstanceWithLeague(int index, int leagueId, String leagueIds) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }


    @Override
 public int getTabType() {
        return 3;
    }

    @Override
    protected void initViews() {
        super.initViews();

        placeholderContainer = (RelativeLayout) findView(IdRes2.rl_placeholder);
        if (placeholderContainer != null) {
            // The follow views are looked up only after the empty-state layout has been inflated
            // into the placeholder.
            LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_attention_empty, placeholderContainer);
            attentionContainer = (FrameLayout) findView(IdRes2.fl_attention);
            attentionButton = (TextView) findView(IdRes2.tv_attention);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an IntEvent carrying tab type 3.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntEvent.class).post(new IntEvent(getTabType()));
                }
            });
        }
    }

    public void setAttentionListener(View.OnClickListener listener) {
        attentionButton.setOnClickListener(listener);
    }

    @Override
    public void onFilterChanged(boolean isFilterActive) {
        // Acts only when the placeholder is a HomePlaceholderView: true shows the follow prompt,
        // and false hides it and switches to content.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isFilterActive) {
                showAttentionHeader();
            } else {
                hideAttentionHeader();
                showPlaceholderContent();
            }
        }
    }

    public void hideAttentionHeader() {
        attentionContainer.setVisibility(View.GONE);
    }

    public void showAttentionHeader() {
        attentionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        
        // Both paths end load-more, show content and mark the fragment initialized. On error the
        // prompt is hidden and showPlaceholderLoading then receives the message.
        followedVM.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                showPlaceholderContent();
                markInitialized();
                onFilterChanged(false);
                showPlaceholderLoading(message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> items) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                showPlaceholderContent();
                markInitialized();
                showMatchList(items);
            }
        });
    }

    @Override
    public FilterHeaderView createHeaderView() {
        // Returning null gives this tab no filter header.
        return null;
    }

    protected void showMatchList(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
        // With a league filter, items whose league id text is not contained in getLeagueKey are
        // removed from the caller's own list. For example, if the key is "12,40", league 40 stays
        // and league 7 is removed.
        if (matchScheduleListItemBeans != null && hasLeagueFilter()) {
            List<MatchScheduleListItemBean> filterItems = new ArrayList<>();
            for (MatchScheduleListItemBean bean : matchScheduleListItemBeans) {
                if (getLeagueKey().contains(String.valueOf(bean.getLeagueId()))) {
                    filterItems.add(bean);
                }
            }
            matchScheduleListItemBeans.clear();
            matchScheduleListItemBeans.addAll(filterItems);
        }
        if (matchScheduleListItemBeans == null || matchScheduleListItemBeans.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterChanged(true);
            // The count is always 0 in this branch, whether the list was null or was emptied by
            // the filter; it is posted with the tab type and league id.
            int count = matchScheduleListItemBeans != null ? matchScheduleListItemBeans.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(count, this.getTabType(),this.getLeagueId()));
            return;
        }
        List<Integer> matchIds = new ArrayList<>();
        for (int i = 0; i < matchScheduleListItemBeans.size(); i++) {
            // Ids are collected in list order, so the lookup covers every remaining match.
            matchIds.add(i, Integer.valueOf(matchScheduleListItemBeans.get(i).matchId));
        }
        // The list reaches collectFollowList whether the lookup succeeds or fails. Extensions are
        // applied by match id only on success with a non-empty map.
        MatchIdCache.loadMatches(matchIds, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> stringIntegerHashMap) {
                if(stringIntegerHashMap!=null&&stringIntegerHashMap.size()>0) {
                    for (int i=0;i< matchScheduleListItemBeans.size();i++){
                        MatchExtendsEntity matchExtendsEntity=stringIntegerHashMap.get(matchScheduleListItemBeans.get(i).matchId);

                        if(matchExtendsEntity!=null){
                            MatchDataBinder.applyExtends(matchExtendsEntity,matchScheduleListItemBeans.get(i));

                        }
                    }
                }
                collectFollowList(matchScheduleListItemBeans);
            }

            @Override
            public void onError(Exception e) {

                collectFollowList(matchScheduleListItemBeans);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected boolean isLogoutRefreshable() {
        return true;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        // Refreshes on resume only while the stored main tab selection is 0. Even then it
        // refreshes only if it has never refreshed or the last refresh is more than 59000 ms (59
        // s) old.
        if(MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED",-1) != 0){
            return false;
        }
        return lastRefreshTime == 0L || (System.currentTimeMillis() - lastRefreshTime) > 59000L;
    }

    @Override
    protected void loadData(LoadingType loadingType) {
        // Loads through followedVM instead of the base request, and the results arrive through the
        // scheduleLiveData observer.
        followedVM.loadFollowed(getTabType(), getPageType(), this.getLeagueId(), loadingType);
    }
}
