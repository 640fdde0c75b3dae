/*
 * Keeps a score-list fragment's rows in step with follow and unfollow events and with full list
 * loads. The observer from getObserver filters events by tab, may remove or re-add a row directly,
 * syncs the focus flag to BaseLiveManager, then searches a snapshot of the rows off the main
 * thread and handles each found position on the main thread. Subscriptions from those searches are
 * held in the shared CompositeDisposable and removed when they finish. loadMatchList sorts and
 * filters a fresh response in the background, replaces the adapter's rows, and posts selection and
 * count events. removeOrphanedHeaders drops date and type header rows left without matches, then
 * recounts the type-header titles.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import adapter.ListItem;
import app.event.MatchCollectEvent;
import app.event.MatchCountEvent;
import app.event.SelectionEvent;
import capture.store.ExecutorHolder;
import app.matchscore.ScheduleScoreUtils;
import app.resources4.StringRes2;
import rxutil.RxJavaUtils;
import app.match.score.MatchFilterStore;
import pe.BaseLiveManager;
import scorelist.MatchListHolder;
import scorelist.MatchScoreUtils;
import task.AsyncLoadTask;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ScoreListHelper {

    /**
     * The fragment whose adapter, data list and tab type the observer and header methods read and
     * change; loadMatchList uses its own fragment argument instead.
     */
    private BaseScoreListFragment fragment;
    /**
     * Holds the subscriptions of position searches started by the observer; each removes itself
     * when it finishes, and the rest can be disposed through getDisposables.
     */
    private CompositeDisposable disposables;
    /**
     * Built on the first call to getObserver and reused afterwards.
     */
    private Observer<MatchCollectEvent> observer = null;


    public ScoreListHelper(final BaseScoreListFragment fragment) {
        disposables = new CompositeDisposable();
        this.fragment = fragment;
    }

    /** 查询比赛位置 */
    private static void findMatchPosition(
            List<ListItem> dataList, long matchId, ObservableEmitter<Integer> emitter) throws Exception {
        // Emits every index whose match id equals matchId, in list order. After that it always
        // emits -1 and then completes.
        for (int i = 0; i < dataList.size(); i++) {
            // Rows that are not MatchScheduleScoreBean, such as headers, are skipped.
            ListItem item = dataList.get(i);
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                if (scoreBean.getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
        }
        // The -1 is sent even when matches were found, so handleSelection runs at least once per
        // search. Its position >= 0 checks make the -1 call do nothing, except in the focus == 1
        // branch, which does not read the position. For example, one match at index 4 emits 4,
        // then -1.
        emitter.onNext(-1);
        emitter.onComplete();
    }

    /**
     * A copy of the list is taken now, on the calling thread. The search itself runs later, on
     * whatever thread the caller subscribes on.
     */
    private Observable<Integer> findMatchPositionObservable(long matchId) {
        // Because the search reads this snapshot, rows added or removed on the main thread after
        // this point are not seen, and a found index may no longer point to the same row when it
        // arrives.
        List<ListItem> dataList = new ArrayList<>(fragment.getDataList());
        return Observable.create(emitter ->
                findMatchPosition(dataList, matchId, emitter));
    }

    /** 刷新分类标题数量 */
    private void refreshTypeTitles() {
        // stats is indexed by data type; the header loop below reads slots 2, 3 and 4 from it.
        int[] stats = ScheduleScoreUtils.countByDataType(fragment.getDataList());
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            ListItem item = fragment.getAdapter().getData().get(i);
            if (!(item instanceof MatchScoreRootBean)) {
                continue;
            }
            MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
            int type = rootBean.type;
            // Type 3 and type 4 headers show the count of their own type; type 1 shows the count
            // at slot 2, not slot 1, and passes it as an int rather than a String.
            if (type == 3) {
                String newTitle = String.format(
                        ResourceUtils.getString(StringRes2.root_title_type3_format), String.valueOf(stats[type]));
                rootBean.setValue(newTitle);
            } else if (type == 1) {
                String newTitle = String.format(
                        ResourceUtils.getString(StringRes2.root_title_type1_format), stats[2]);
                rootBean.setValue(newTitle);
            } else if (type == 4) {
                String newTitle = String.format(
                        ResourceUtils.getString(StringRes2.root_title_type4_format), String.valueOf(stats[type]));
                rootBean.setValue(newTitle);
            }
            // Every root header is notified, including types other than 1, 3 and 4 whose text was
            // left unchanged.
            fragment.getAdapter().notifyItemChanged(i);
        }
    }

    /**
     * Repeated calls return the same observer instance.
     */
    public Observer<MatchCollectEvent> getObserver () {
        if (observer != null) {
            return observer;
        }

        observer = new Observer<MatchCollectEvent>() {
            @Override
            public void onChanged(MatchCollectEvent matchCollectEvent) {
                // Events for another tab are ignored entirely, including the focus sync and the
                // position search below.
                if (matchCollectEvent.tabType != fragment.getTabType()) {
                    return;
                }
                long matchId = matchCollectEvent.getMatchId();
                int focus = matchCollectEvent.getFocus();

                // 取关
                if (MatchFilterStore.getInstance().getSelectedSport() == fragment.getTabType() &&
                        fragment.isLogoutRefreshable() && focus == 0) {

                    // This block applies an unfollow to the rows directly, but only when the
                    // selected sport equals this tab and the fragment is logout-refreshable.
                    if (fragment.getAdapter().getData() != null) {
                        ListItem rs = null;
                        // Scans every row; if the id occurs more than once, rs ends as the last
                        // match, and a row that throws is logged and skipped.
                        for (ListItem item : fragment.getAdapter().getData()) {
                            try {
                                if (item != null && item instanceof MatchScheduleScoreBean) {
                                    if (((MatchScheduleScoreBean) item).getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                        rs = item;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (rs != null) {
                            // Removal is by object, so only that one row goes, and the whole list
                            // is redrawn because no position was kept.
                            fragment.getAdapter().getData().remove(rs);
                            fragment.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        // The match is rebuilt from the tab's page cache by the event key; if the
                        // key is absent or the soft reference has been cleared, nothing is added.
                        SoftReference<MatchScheduleListItemBean> cache = BaseLiveManager.getPageCache(fragment.getTabType()).get(matchCollectEvent.key);
                        if (cache != null) {
                            MatchScheduleListItemBean data = cache.get();
                            if (data != null) {
                                MatchScheduleScoreBean match = BaseLiveManager.toScoreBean(data);
                                match.isHotItem = fragment.getSportType() == 5;
                                fragment.getAdapter().getData().add(match);
                                // Re-sorting by data type moves the appended row into its group
                                // instead of leaving it at the end.
                                ScheduleScoreUtils.sortByDataType(fragment.getAdapter().getData());
                                fragment.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }

                    // The posted count is read from slot 0 of the per-type count, so header rows
                    // are not included.
                    LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(ScheduleScoreUtils.countByDataType(fragment.getAdapter().getData())[0], fragment.getTabType(), fragment.getLeagueId()));

                    // An empty list after the change is reported through onFilterChanged(true).
                    if (fragment.getAdapter().getData().isEmpty()) {
                        fragment.onFilterChanged(true);
                    }
                }

                // 同步数据
                BaseLiveManager.createForType(fragment.getTabType()).updateFocus(matchId, focus);


                // A one-slot array lets the doFinally lambda reach the Disposable, which is
                // assigned only after subscribe returns; if it is still null at that point, the
                // delete is skipped.
                final Disposable[] sub = new Disposable[1];
                // The search runs on the shared executor, and each found position is delivered on
                // the main thread.
                sub[0] = findMatchPositionObservable(matchId)
                        .subscribeOn(ExecutorHolder.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread()) //转到主线程发射
                        .doFinally(() -> { if (sub[0] != null) disposables.delete(sub[0]); })
                        .subscribe(pos -> handleSelection(matchCollectEvent, pos));
                // Keeping it in disposables means disposing the composite also stops a search that
                // is still running.
                disposables.add(sub[0]);
            }

            private void handleSelection(
                    MatchCollectEvent event, Integer position) throws Exception {

                // Logout-refreshable fragments reload on follow and remove the row on unfollow;
                // other fragments only update the row's focus flag in place.
                if (fragment.isLogoutRefreshable()) {
                    if (event.getFocus() == 1 && fragment.isLogoutRefreshable()) {
                        // A follow reloads the whole list quietly instead of inserting the row.
                        fragment.reloadSilently();
                    } else if (position >= 0
                            && fragment.getAdapter().getItem(position) instanceof MatchScheduleScoreBean
                            && ((MatchScheduleScoreBean) fragment.getAdapter().getItem(position)).getMatch().getMatchId() == event.getMatchId()) {
                        // 取消关注移除
                        fragment.getAdapter().remove(position);
                        // Once the row is gone, its date or type header may have no matches left,
                        // so orphaned headers are dropped and the type titles are recounted.
                        removeOrphanedHeaders();
                        // onFilterChanged gets true only when no data is left.
                        fragment.onFilterChanged(fragment.getDataList().isEmpty());

                        // Posted after the row and any orphaned headers are removed, so the count
                        // reflects the final list.
                        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(ScheduleScoreUtils.countByDataType(fragment.getDataList())[0], fragment.getTabType(), fragment.getLeagueId()));
                    }
                } else if (position >= 0) {
                    ListItem itemData = fragment.getAdapter().getItem(position);
                    if (itemData != null && itemData instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean item = (MatchScheduleScoreBean) itemData;
                        // The position came from a search over a snapshot, so the row is checked
                        // again before its focus is changed.
                        if (item.getMatch().getMatchId() == event.getMatchId()) { //再次确认是否同一场比赛
                            item.getMatch().focus = event.getFocus();

                            try {
                                // Only this row is redrawn; an exception from the adapter is
                                // logged rather than thrown.
                                fragment.getAdapter().notifyItemChanged(position); //通知单条改变
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };

        return observer;
    }

    /**
     * Gives the owner access to searches still pending so it can dispose them.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }





    /**
     * The fragment parameter shadows the field, so this load works on the fragment passed in.
     */
    public void loadMatchList(BaseScoreListFragment fragment,final List<MatchScheduleListItemBean> response) {
        // size counts raw response items before sorting and filtering, and it is what the count
        // event posts. For example, 20 items of which the filter keeps 12 still post 20.
        final int size= response.size();

            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<List<MatchScheduleListItemBean>, MatchListHolder>(response) {


                @Override
                public MatchListHolder doInBackground(List<MatchScheduleListItemBean> data) {
                    // matchIds starts empty, is handed to the sort, and is later posted in the
                    // SelectionEvent.
                    ArrayList<Integer> matchIds = new ArrayList<>();
                    MatchListHolder matchesHolder = new MatchListHolder();
                    List<ListItem> matches = MatchScoreUtils.sortMatchesByStatus(data,matchIds);
                    // Filtering runs here, off the main thread, on the already sorted list.
                    matchesHolder.matches = fragment.filterList(matches);
                    matchesHolder.matchIds = matchIds;

                    return matchesHolder;
                }

                @Override
                public void onSuccess(MatchListHolder data) {
                    fragment.onFilterChanged(false);
                    // Old rows are cleared first; if matches is null the list stays empty and no
                    // refresh is made.
                    fragment.getAdapter().getData().clear();
                    if (data.matches != null) {
                        fragment.getAdapter().getData().addAll(data.matches);
                        fragment.refreshAdapter();
                    }
                    // Runs in both cases, so an empty or null result shows the empty state.
                    fragment.showEmptyIfNoData();

                    // Hot updates for this tab are switched on after each successful load.
                    BaseLiveManager.createForType(fragment.getTabType()).setHotEnabled(true);

                    LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).post(new SelectionEvent(fragment.getTabType(), data.matchIds));
                    LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(size, fragment.getTabType(), fragment.getLeagueId()));
                }
            });

    }





    /**
     * 移除没有比赛子项的headers
     */
    protected void removeOrphanedHeaders() {
        // Positions are collected first and removed afterwards, so the scan runs over an unchanged
        // list.
        List<Integer> removeList = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            ListItem item = fragment.getAdapter().getData().get(i);
            // A date header stays only if some match has the same formatted day and the same
            // status.
            if (item instanceof MatchTimeBean) {
                MatchTimeBean header = (MatchTimeBean) item;
                String headerText = DateUtils2.formatYearMonthDayMillis(header.getMatchTime());
                boolean hasMatch = false;
                for (ListItem listItem : fragment.getAdapter().getData()) {
                    if (listItem instanceof MatchScheduleScoreBean) { // 有比赛子项
                        MatchScheduleScoreBean match = (MatchScheduleScoreBean) listItem;
                        if (headerText.equals(DateUtils2.formatYearMonthDayMillis(match.getMatch().matchTime)) &&
                                match.getMatch().status == header.getStatus()) {
                            hasMatch = true;
                            break;
                        }
                    }
                }
                if (!hasMatch) {
                    removeList.add(i);
                }
            } else if (item instanceof MatchScoreRootBean) {
                boolean hasMatch = false;
                for (ListItem listItem : fragment.getAdapter().getData()) {
                    if (listItem instanceof MatchScheduleScoreBean) { // 有比赛子项
                        MatchScheduleScoreBean match = (MatchScheduleScoreBean) listItem;
                        if (((MatchScoreRootBean) item).type == match.getDataType()) {
                            hasMatch = true;
                            break;
                        }
                    }
                }
                if (!hasMatch) {
                    removeList.add(i);
                }
            }
        }
        for (int i = 0; i < removeList.size(); i++) {
            Integer pos = removeList.get(i);
            // Each earlier removal shifts later rows up by one, so pos - i is the current index;
            // positions 2 and 5 are removed as 2 and then 4.
            fragment.getAdapter().remove(pos - i);
        }
        refreshTypeTitles();
    }

}
