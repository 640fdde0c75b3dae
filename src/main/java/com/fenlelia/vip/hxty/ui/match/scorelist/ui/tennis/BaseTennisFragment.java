/*
 * Shared base for the tennis score-list tabs, all of tab type 5. initViewModel subscribes to
 * LiveEventBus channels for filter config, settings, follow selections, single-item updates, full
 * refresh and score pushes. Lifecycle-bound observers stop with the fragment, while the three
 * registered with observeForever are removed in onDestroy. The filter config is loaded through
 * MatchFilterUtils in initViews and again on every request build, and applyFilterConfig saves a
 * new one and reloads. Score pushes appear as popups through a lazily created ScoreNotifier and
 * are removed after five seconds or when closed.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import app.match.scoreview.ScoreAdapterHelper;

import match.ScoreNotifier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.NotifyItemChangedEvent;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.im.entity.PsScoreTennis;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.MatchCollectionManager;
import adapter.ListItem;
import app.event.LanguageEvent;
import app.event.SelectionEvent;
import app.link.MatchNavigator;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.ToggleHolder;
import app.util.DebouncedClickListener;
import filterutil.MatchFilterUtils;
import scorelist.LoadingType;
import scorelist.MatchScoreUtils;

import skin.ColorUtils;

public abstract class BaseTennisFragment extends BaseScoreListFragment {
    private ScoreAdapterHelper scoreHelper;
    protected MatchFilterConfig filterConfig;

    /**
     * Subclasses set this true in onResume and false in onPause; the data-refresh observer ignores
     * events while it is false, so only a resumed tab scrolls and refreshes.
     */
    protected boolean resumed4 = false;
    private Observer<LanguageEvent> settingObserver = event -> handleSettingEvent(event);
    private Observer<SelectionEvent> attObserver = event -> handleAttEvent(event);
    private Observer<Boolean> dataRefreshObserver;

    @CallSuper
    @Override
    protected void initViewModel() {
        super.initViewModel();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig",  com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig .class).observe(this, filterConfigObserver);
        LiveEventBus.get("key_setting_event_tennisball", LanguageEvent.class).observe(this, settingObserver);
        // These observers are not tied to the fragment lifecycle, so each must be removed in
        // onDestroy or it would keep receiving events after the fragment is destroyed.
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).observeForever(attObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyChangedObserver);
        // The observer is kept in a field so that onDestroy can remove this same instance.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(!resumed4 || getRecyclerView() == null){
                    return;
                }
                try {
                    // Scrolls to the top only when the list is not already there, then starts a
                    // refresh; any exception is printed and otherwise ignored.
                    if (getRecyclerView().canScrollVertically(-1)) {
                        getRecyclerView().scrollToPosition(0);
                    }
                    getRefreshLayout().autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }            }
        });
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).observe(this, new Observer<PsScoreTennis>() {
            @Override
            public void onChanged(PsScoreTennis msg) {
                // sharedStringMap works as a seen set keyed by the match id string. The first push
                // for a match records the id and continues, and any later push for that id returns
                // here.
                if(ScoreNotifier.sharedStringMap.containsKey(msg.getMatchId()+"")){
                    return;
                }else{
                    ScoreNotifier.sharedStringMap.put(msg.getMatchId() + "","");
                }
                // isPlay becomes true when the pushed match is among the collected matches for
                // sport 5; ScoreNotifier.canShow then decides whether the popup appears.
                List<MatchItem> atts = MatchCollectionManager.getInstance().getMatches(5);
                boolean isPlay = false;
                for (MatchItem matchItem : atts) {
                    if(matchItem.getMatchId().equals(String.valueOf(msg.getMatchId()))){
                        isPlay = true;
                    }
                }
                if(!ScoreNotifier.canShow(msg.getMatchId(),5,isPlay,getActivity())){
                    return;
                }
                showPushPopup(msg,5);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the observeForever registrations are removed here; the other observers were bound
        // to this fragment's lifecycle.
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).removeObserver(attObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyChangedObserver);
        // dataRefreshObserver is assigned only inside initViewModel, so it is null if that never
        // ran.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        super.onDestroy();
    }

    ScoreNotifier popupManager = null;

    /**
     * Reacts only to events for this tab type. The language key redraws all rows, the sort key
     * reloads without a loading indicator when the list is initialized, and other keys are
     * ignored.
     */
    private void handleSettingEvent(LanguageEvent event) {
        if (event != null && event.getType() == getTabType()) {
            String b = event.getKey();
            b.hashCode();
            if (!b.equals("t_language_tenis")) {
                if (b.equals("t_matchSort_tenis")) {
                    refreshIfInitialized(LoadingType.NO_LOADING);
                }
            } else {
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void handleAttEvent(SelectionEvent event) {
        // Fragments whose isLogoutRefreshable() returns true skip this. For the rest, every match
        // row gets focus 1 when its id is in selectedIds and 0 otherwise, and then the whole list
        // redraws.
        if (event != null && event.position == getTabType() && !isLogoutRefreshable()) {
            for (ListItem data : getAdapter().getData()) {
                if (data instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean bean = (MatchScheduleScoreBean) data;
                    bean.getMatch().focus = event.selectedIds.contains(bean.getMatch().matchId) ? 1 : 0;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Replaces the match of every row whose id equals the event's id with the event's bean, then
     * redraws that row. The loop index serves as the adapter position, which holds because
     * createAdapter hands the same data list to the adapter.
     */
    Observer<NotifyItemChangedEvent> notifyChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent o) {
            if (o == null || o.getSportType() != getTabType()) {
                return;
            }
            if (getDataList() == null) {
                return;
            }
            for (int i = 0; i < getDataList().size(); i++) {
                ListItem tennisballListItem = getDataList().get(i);
                if (!(tennisballListItem instanceof MatchScheduleScoreBean)) {
                    continue;
                }
                MatchScheduleScoreBean matchListItem = (MatchScheduleScoreBean) tennisballListItem;
                if (matchListItem == null||matchListItem.match == null) {
                    continue;
                }
                if (o.getMatchId() == matchListItem.match.matchId) {
                    try {
                        MatchScheduleListItemBean matchListItemBean = o.getMatchListItemBean();
                        matchListItem.match = matchListItemBean;
                        getAdapter().notifyItemChanged(i);
                        // When the event flags a status change, the row index and the new status
                        // are also passed to scoreHelper.
                        if (o.isStatus()) {
                            scoreHelper.changeMatchStatus(i, matchListItemBean.getStatus());
                        }
                        matchListItem.match.getStatus();
                        matchListItemBean.getStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    };

    /**
     * Does the same as the close button: it animates the view out and drops the match id from
     * matchScores.
     */
    private void removePopup(View view, PsScoreTennis psScoreTennis) {
        popupManager.removeWithAnimation(view);
        popupManager.matchScores.remove(Integer.valueOf(psScoreTennis.pushScore.getMatchId()));
    }

    private MatchFilterConfig defaultFilterConfig() {
        // Builds a default filter dated today, with the same fixed name that initViews sets and an
        // empty list.
        return new MatchFilterConfig(true, "", DateUtils2.getCurrentDate(), 0, "网球-全部", new ArrayList<>());
    }

    /**
     * For the default league, a missing saved filter or one saved for a different date than
     * getDefaultLabel() falls back to the default. For other leagues the saved value, possibly null,
     * is returned as is.
     */
    private MatchFilterConfig loadFilterConfig(){
        MatchFilterConfig loadFilterConfig = MatchFilterUtils.loadFilterConfig(getTabType(),getSportType());
        if(loadFilterConfig == null && isDefaultLeague()){
            return defaultFilterConfig();
        }else if(loadFilterConfig != null && !loadFilterConfig.getDate().equals(getDefaultLabel()) && isDefaultLeague()){
            return defaultFilterConfig();
        }
        return loadFilterConfig;
    }
    /**
     * Creates the ScoreNotifier on first use, inflates the push layout, and fills the chapter text
     * and the score through bindFootballItem. It then schedules removal after 5000 ms and shows
     * the view. Tapping the content opens the match tab with sport code ss, and the close button
     * removes the popup at once.
     */
    private void showPushPopup(PsScoreTennis psScoreTennis,int ss) {
        if(popupManager == null){
            popupManager = new ScoreNotifier(getActivity());
        }
        View inflate = getActivity().getLayoutInflater().inflate(LayoutRes2.layout_tennis_score_push, null);
        inflate.findViewById(IdRes2.ll_push_bg).setBackground(ColorUtils.getDrawable(context, DrawableIds.bg_score_push));
        ((TextView)inflate.findViewById(IdRes2.tv_push_chapter)).setText(""+ psScoreTennis.chapterDes);
        popupManager.bindFootballItem(psScoreTennis.pushScore,inflate);
        ResourceUtils.postDelayed(() -> removePopup(inflate,psScoreTennis),5000L);
        popupManager.pushView(inflate);

        inflate.findViewById(IdRes2.ll_push_content).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                MatchNavigator.openMatchTab(getContext(),psScoreTennis.matchId,ss);
            }
        });
        inflate.findViewById(IdRes2.iv_push_close).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                popupManager.removeWithAnimation(inflate);
                popupManager.matchScores.remove(Integer.valueOf(psScoreTennis.pushScore.getMatchId()));
            }
        });
    }
    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        // The adapter shares getDataList(), which lets notifyChangedObserver use list indexes as
        // adapter positions.
        return new ScoreTennisballAdapter(tabIndex, getDataList());
    }

    protected int getIndex() {
        return tabIndex;
    }

    protected boolean isDefaultLeague(){
        // Both subclasses report sport type 0, so both count as the default league.
        return getSportType() == 0;
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // filterConfig is reassigned on every request. Unlike initViews there is no fallback here,
        // so for a non-default league with nothing saved it is set to null. The "isAll" parameter
        // is then dropped.
        Map<String, Object> params = MatchScoreUtils.buildFragmentParams(this, filterConfig = loadFilterConfig() );
        params.remove("isAll");
        return params;
    }

    @Override
    public int getPageType() {
        // Page type is 1 when the ToggleHolder setting is enabled, otherwise 2.
        return ToggleHolder.settings.isEnabled()?1:2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Falls back to the default when nothing usable was saved, then always overwrites the name
        // with the fixed label.
        filterConfig = loadFilterConfig();
        if(filterConfig == null){
            filterConfig = defaultFilterConfig();
        }
        filterConfig.setName("网球-全部");
        // scoreHelper exists only after this runs; notifyChangedObserver relies on it for status
        // changes.
        scoreHelper = new ScoreAdapterHelper(getAdapter());
    }

    @Override
    public int getTabType() {
        return 5;
    }

    @Override
    public int getSportType() {
        return 0;
    }

    @Override
    public void applyFilterConfig(MatchEventFilterLeagueConfig filterConfig, boolean isSave) {
        super.applyFilterConfig(filterConfig,isSave);
        // Only configs whose sport type equals this tab type apply. Fragments with
        // isLogoutRefreshable() true ignore them; the rest store the config, save it and reload
        // with FILTER_LOADING.
        if (getTabType() == filterConfig.getSportType()) {
            int index = getIndex();
            MatchScoreUtils.statusCodeToName(index);
            MatchScoreUtils.statusKeyToName(filterConfig.getMacthFilterConfig().getStatus());
            if(!isLogoutRefreshable()){
                this.filterConfig = filterConfig.getMacthFilterConfig();
                MatchFilterUtils.saveFilterConfig(getTabType(),getSportType(),this.filterConfig);
                loadData(LoadingType.FILTER_LOADING);
            }
        }


    }
}
