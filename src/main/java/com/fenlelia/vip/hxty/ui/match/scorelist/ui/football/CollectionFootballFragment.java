/*
 * Follow tab for football. Instead of the base score request, loadData asks followedVM for the
 * followed matches, and the lifecycle-bound observer in initViewModel receives the result. The
 * received list is narrowed to the league key when a league filter is set. Extra data for each
 * match id is then fetched through MatchIdCache and merged in before collectFollowList. An empty
 * result clears the list, shows the empty-state layout and posts a zero count. The header button
 * posts the tab type so another screen can react.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.event.IntEvent;
import app.event.MatchCountEvent;
import app.matchdata.MatchIdCache;
import app.data.MatchRepository;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import scorelist.LoadingType;
import scorelist.MatchDataBinder;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 足球关注
 */
public class CollectionFootballFragment extends BaseFootballFragment {
    /**
     * Set only in initViews when the layout contains attention_header; showContent, hideContent
     * and setAttentionListener need them.
     */
    private TextView attentionButton;
    protected FrameLayout contentLayout;
    private RelativeLayout headerLayout;

    /**
     * Follow tab: data comes through followedVM instead of the base score request.
     */
    public static CollectionFootballFragment newInstanceWithLeague(int i, int leagueId, String leagueIds) {
        CollectionFootballFragment footballFragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        footballFragment.setArguments(bundle);
        footballFragment.tabIndex = i;
        footballFragment.leagueId = leagueId;
        return footballFragment;
    }

    /**
     * Unlike newInstanceWithLeague, the index is carried only in the bundle here.
     */
    public static CollectionFootballFragment newInstanceWithFilter(int i, boolean isNeedLeagueFilter) {
        CollectionFootballFragment footballFragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        footballFragment.setArguments(bundle);

        return footballFragment;
    }



    @Override
    protected boolean isLogoutRefreshable() {
        return true;
    }

    @Override
    protected void loadData(LoadingType loadingType) {
        // A filter reload shows the default placeholder first; results arrive through
        // followedVM.scheduleLiveData, observed in initViewModel.
        if (loadingType == LoadingType.FILTER_LOADING) {
            showPlaceholderDefault();
        }

        // Request keyed by tab type, page type, league id and load type.
        this.followedVM.loadFollowed(getTabType(), getPageType(), getLeagueId(), loadingType);

    }

    @Override
    public void onFilterChanged(boolean showFilter) {
        // Works only with a HomePlaceholderView. true shows the empty-state layout; false hides it
        // and shows placeholder content instead.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (showFilter) {
                showContent();
            } else {
                hideContent();
                showPlaceholderContent();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        headerLayout = (RelativeLayout) findView(IdRes2.attention_header);
        if (null != headerLayout) {
            // The header is inflated into attention_header before its children are looked up.
            LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_attention_header, headerLayout);
            contentLayout = (FrameLayout) findView(IdRes2.attention_empty);
            attentionButton = (TextView) findView(IdRes2.attention_button);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the tab type so listeners can tell which sport's follow button was
                    // tapped.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntEvent.class).post(new IntEvent(CollectionFootballFragment.this.getTabType()));

                }
            });
        }
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        // Only when the stored main tab selection is 0; a missing value reads -1 and blocks the
        // refresh.
        if (MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return true;
        }
        // Example: last refresh 30 s ago gives false, and 60 s ago gives true; the first resume,
        // with lastRefreshTime 0, always refreshes.
        return System.currentTimeMillis() - lastRefreshTime > 59000;
    }


    @Override
    protected void initViewModel() {
        super.initViewModel();

        // Both paths finish the refresh, show placeholder content and mark the tab initialized.
        // The error path then hides the empty state and shows the message in the loading
        // placeholder.
        this.followedVM.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                if (null != getRefreshLayout()) {
                    getRefreshLayout().finishRefresh();
                }
                showPlaceholderContent();
                markInitialized();
                onFilterChanged(false);
                showPlaceholderLoading(message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                if (null != getRefreshLayout()) {
                    getRefreshLayout().finishRefresh();
                }

                showPlaceholderContent();
                markInitialized();

                onDataReceived(data);

            }
        });
    }

    @Override
    public FilterHeaderView createHeaderView() {
        return null;
    }

    protected void onDataReceived(List<MatchScheduleListItemBean> data) {
        List<MatchScheduleListItemBean> datas = data;
        // Filters in place: the list from followedVM is cleared and refilled with only the items
        // whose league id, as a string, is in getLeagueKey().
        if (null != datas && hasLeagueFilter()) {
            // 过滤数据
            List<MatchScheduleListItemBean> serverFilterDatas = new ArrayList<>();
            for (MatchScheduleListItemBean origData : datas) {
                if (getLeagueKey().contains(String.valueOf(origData.getLeagueId()))) {
                    serverFilterDatas.add(origData);
                }
            }
            datas.clear();
            datas.addAll(serverFilterDatas);
        }

        // data and datas are the same list, so a list that ends up empty after filtering also
        // takes this path and posts a count of 0 with the tab type and league id.
        if (data == null || data.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterChanged(true);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(null != datas ? data.size() : 0, getTabType(), getLeagueId()));
            return;
        }


        // Ids are collected in list order for the batch lookup.
        List<Integer> matchIdList = new ArrayList<Integer>();

        for (int i = 0; i < datas.size(); i++) {
            matchIdList.add(i, datas.get(i).matchId);
        }

        MatchIdCache.loadMatches(matchIdList, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchExtendsEntity> data) {
                    // Only matches that have an entry in the returned map get extras; on an empty
                    // map or an error, the list still goes to collectFollowList unchanged.
                    if (null != data && data.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            MatchExtendsEntity extendsEntity = data.get(datas.get(i).matchId);
                            if (null != extendsEntity) {
                                MatchDataBinder.applyExtends(extendsEntity, datas.get(i));
                            }
                        }
                    }
                    collectFollowList(datas);
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    collectFollowList(datas);
                }
            }
        );


    }

    public void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag that the base refresh observer checks.
        this.visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visible = true;
    }

    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setAttentionListener(View.OnClickListener onClickListener) {
        this.attentionButton.setOnClickListener(onClickListener);
    }


}
