/*
 * Collects three responses for the hot match list (odds, period/stats and the hot list itself) as
 * they arrive in accept. Once the hot list and period data are both present, it merges them a
 * single time per instance, guarded by started. The merge runs on an AsyncLoadTask that applies
 * odds and period data to the matches, sorts them and sets the result on the view model's
 * hotLiveData. Odds are also kept in a static weak-reference cache, which supplies odds when none
 * have arrived by merge time. After the merge, a further odds response only refreshes oddsData.
 */
package scorelist;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.response.HotMatchResponse;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.HotMatchVM;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxutil.RxJavaUtils;
import task.AsyncLoadTask;
import io.reactivex.functions.Consumer;

public class HotMatchMerger implements Consumer<Object> {
    private String tag;
    private HotMatchVM hotViewModel;
    private LoadingType callback;
    MatchListOdsResponse odsResponse = null;
    MatchListPeriodAndStatsResponse periodResponse = null;
    HotMatchResponse hotResponse = null;
    boolean started = false;
    /**
     * Shared by every HotMatchMerger and keyed by the odds response's map keys; values are weak,
     * so beans no longer referenced elsewhere can drop out. The two static synchronized methods
     * below read and write it.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> matchCache = new HashMap<>();

    public HotMatchMerger(String tag, HotMatchVM hotViewModel, LoadingType callback) {
        this.hotViewModel = hotViewModel;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Copies only the entries whose bean is still reachable into a new response; its dataList is
     * never null and is empty when nothing survives.
     */
    public static synchronized MatchListOdsResponse buildOdsFromCache() {
        MatchListOdsResponse odsResponse = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> map = new HashMap<Integer, MatchOdsBean>();
        if (matchCache != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : matchCache.entrySet()) {
                try {
                    MatchOdsBean b = entry.getValue().get();
                    if (b != null) {
                        map.put(entry.getKey(), b);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        odsResponse.dataList = map;
        return odsResponse;
    }

    /**
     * Adds or replaces one weak entry per key of the response's dataList; a null response or null
     * dataList leaves the cache unchanged.
     */
    public synchronized static void cacheOds(MatchListOdsResponse odsResponse) {
        if (odsResponse != null && odsResponse.dataList != null) {
            for (Map.Entry<Integer, MatchOdsBean> entry : odsResponse.dataList.entrySet()) {
                matchCache.put(entry.getKey(), new WeakReference<MatchOdsBean>(entry.getValue()));
            }
        }
    }

    @Override
    public void accept(Object object) throws Exception {

        Logger.debug("hot-->" + " response" + " object=" + object);
        if (object instanceof MatchListOdsResponse) {
            if (object == null) {
                odsResponse = new MatchListOdsResponse();
            } else {
                odsResponse = (MatchListOdsResponse) object;
                cacheOds(odsResponse);
            }
        }
        if (object instanceof MatchListPeriodAndStatsResponse) {
            if (object == null) {
                periodResponse = new MatchListPeriodAndStatsResponse();
            } else {
                periodResponse = (MatchListPeriodAndStatsResponse) object;
            }
        }
        if (object instanceof HotMatchResponse) {
            if (object == null) {
                hotResponse = new HotMatchResponse();
            } else {
                hotResponse = (HotMatchResponse) object;
            }
        }

        // Merging waits for the hot list and the period response, while odds are optional. For
        // example, arrival order odds, hot, period starts the task on the period call, and order
        // period, hot starts it on the hot call.
        if (hotResponse != null && periodResponse != null && !started) {
            started = true;
            AsyncLoadTask<HotMatchResponse, List<HotMatchScoreBean>> task = new AsyncLoadTask<HotMatchResponse, List<HotMatchScoreBean>>(hotResponse) {

                @Override
                public List<HotMatchScoreBean> doInBackground(HotMatchResponse response) {
                    Logger.debug("hot-->" + " matching start");
                    // If no odds response has arrived by the time the background work runs, odds
                    // come from whatever the static cache still holds, which may be nothing.
                    if (odsResponse == null) {
                        if (odsResponse == null) {
                            MatchListOdsResponse odsResponse = buildOdsFromCache();
                            if (odsResponse instanceof MatchListOdsResponse) {
                                MatchDataBinder.applyOddsToHotList(response.matches, odsResponse);
                            }
                        }
                    } else {
                        MatchDataBinder.applyOddsToHotList(response.matches, odsResponse);
                    }

                    if (periodResponse != null) {
                        MatchDataBinder.applyPeriodToHotList(response.matches, periodResponse);
                    }
                    if (response.matches != null) {
                        // Orders matches by ascending match time, so the earliest match comes
                        // first.
                        Collections.sort(response.matches, new Comparator<HotMatchScoreBean>() {
                            @Override
                            public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                return (int) (o1.getMatchTime() - o2.getMatchTime());
                            }
                        });
                    }

                    Logger.debug("hot-->" + " matching end");

                    return response.matches;
                }

                @Override
                public void onResult(List<HotMatchScoreBean> object) {
                    // Delivers the merged, sorted list together with the loading type captured at
                    // construction.
                    hotViewModel.hotLiveData.setDataWithExtra(object, callback);
                }
            };
            RxJavaUtils.subscribeWithDefaultErrorHandler(task);
        } else if (started && object != null) {
            // 已经启动了的，走不同的解析
            if (object instanceof MatchListOdsResponse) {
                // After the merge has started, a new odds response only updates oddsData. The
                // merged list is not rebuilt.
                hotViewModel.oddsData.setDataWithExtra(odsResponse, callback);
            }
        }
    }

}
