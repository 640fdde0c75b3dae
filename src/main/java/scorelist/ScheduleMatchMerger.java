/*
 * Gathers odds, period/stats and today's schedule responses arriving through accept. On the first
 * call where schedule and period data are both present, it applies odds and period data to the
 * schedule, posts it to scheduleData with the loading type and broadcasts an overRefresh event.
 * When no odds have arrived yet, odds come from a static weak-reference cache separate from
 * HotMatchMerger's. After that single merge, each further odds response is posted to odsData
 * alone.
 */
package scorelist;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class ScheduleMatchMerger implements Consumer<Object> {

    private String tag;
    private LiveDataWrap<MatchScheduleTodayResponse> scheduleData;
    private LiveDataWrap<MatchListOdsResponse> odsData;
    private LoadingType callback;
    private MatchListOdsResponse odsResponse = null;
    private MatchListPeriodAndStatsResponse periodResponse = null;
    private MatchScheduleTodayResponse scheduleResponse = null;
    boolean started = false;
    /**
     * Static and shared by all instances, with values held weakly; only the synchronized static
     * methods below read or write it.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> matchCache = new HashMap<>();

    public ScheduleMatchMerger(String tag, LiveDataWrap<MatchScheduleTodayResponse> scheduleData, LiveDataWrap<MatchListOdsResponse> odsData, LoadingType callback) {
        this.scheduleData = scheduleData;
        this.odsData = odsData;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * Unlike HotMatchMerger.buildOdsFromCache, null references are skipped explicitly; the
     * returned dataList is never null.
     */
    public static synchronized MatchListOdsResponse buildOdsFromCache() {
        MatchListOdsResponse odsResponse = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> map = new HashMap<Integer, MatchOdsBean>();
        if (matchCache != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : matchCache.entrySet()) {
                try {
                    WeakReference<MatchOdsBean> ref = entry.getValue();
                    if (ref == null) {
                        continue;
                    }
                    MatchOdsBean b = ref.get();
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

    public synchronized static void cacheOds(MatchListOdsResponse odsResponse) {
        if (odsResponse != null && odsResponse.dataList != null) {
            for (Map.Entry<Integer, MatchOdsBean> entry : odsResponse.dataList.entrySet()) {
                matchCache.put(entry.getKey(), new WeakReference<MatchOdsBean>(entry.getValue()));
            }
        }
    }


    @Override
    public void accept(Object object) throws Exception {
        Logger.debug("scorelist" + "-->" + " accept" + ", object=" + object);
        // The else-if chain stores at most one response per call; an object of none of these types
        // changes nothing but still reaches the merge check below.
        boolean isOds = object instanceof MatchListOdsResponse;
        if (isOds) {
            odsResponse = (MatchListOdsResponse) object;
            cacheOds(odsResponse);
        } else if (object instanceof MatchListPeriodAndStatsResponse) {
            periodResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object instanceof MatchScheduleTodayResponse) {
            scheduleResponse = (MatchScheduleTodayResponse) object;
        }

        // 赛程和阶段统计都收到后，同步赔率
        if (scheduleResponse != null && periodResponse != null && !started) {
            started = true;
            // When odds arrive after the merge, the schedule has been built from cached odds and
            // the later odds reach observers only through odsData.
            if (odsResponse != null) {
                MatchDataBinder.applyOddsToToday(scheduleResponse, odsResponse);
            } else {
                MatchListOdsResponse odsResponse = buildOdsFromCache();
                MatchDataBinder.applyOddsToToday(scheduleResponse, odsResponse);
            }
            if (periodResponse != null) {
                MatchDataBinder.applyPeriodToToday(scheduleResponse, periodResponse);
            }
            this.scheduleData.postDataWithExtra(scheduleResponse, callback);
            // 发送过赔率
            LiveEventBus.get("overRefresh", String.class).post("overRefresh");
        } else if (started && isOds) {// 又收到了赔率，就是更新赔率时的返回
            // Only odds trigger a post after the merge; later period or schedule responses are
            // stored but posted nowhere.
            this.odsData.postDataWithExtra(odsResponse, callback);
        }

    }
}
