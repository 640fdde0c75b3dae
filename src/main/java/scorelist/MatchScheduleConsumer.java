/*
 * Collects the three polled responses for a single-match page (period/stats, related matches and
 * odds), which may arrive in any order through accept. Each response is kept in its own field.
 * Once all three are present, a background task merges odds and period data into the related-match
 * response. It then builds score beans for every related match except the current one, marks each
 * as followed or not, and serializes the list to JSON. A failure is reported to the detail VM's
 * relateError and ends the refresh through the event bus.
 */
package scorelist;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchRelateResponse;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchDetailVM;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import app.matchdata.FollowCache;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

import app.util.JsonUtil;

import task.AsyncLoadTask;

import callback.ResultCallback;

import rxutil.RxJavaUtils;

/**
 * <pre>
 *     desc  : 单场赛程页 轮询 处理
 * </pre>
 */
public class MatchScheduleConsumer implements ResultCallback<Object> {

    /**
     * Receives failures from the background merge.
     */
    private MatchDetailVM detailVM;
    /**
     * The match shown on the page; it is excluded from the related list.
     */
    private int currentMatchId;
    /**
     * Passed to FollowCache together with the user id and focus scope to decide follow state.
     */
    private int focusListId;
    /**
     * The three fields hold the latest response of each kind and are never reset. After all three
     * have arrived once, every further accept call, whatever its argument, starts another merge.
     */
    private MatchListPeriodAndStatsResponse periodAndStatsResponse = null;
    private MatchRelateResponse relateResponse = null;
    private MatchListOdsResponse oddsResponse = null;

    public MatchScheduleConsumer(MatchDetailVM detailVM, int currentMatchId, int focusListId) {
        this.detailVM = detailVM;
        this.currentMatchId = currentMatchId;
        this.focusListId = focusListId;
    }

    @Override
    public void accept(Object listItem) throws Exception {
        Logger.debug("scorelist--> accept, object=" + listItem);
        // Null or unrecognised objects store nothing but still reach the readiness check below.
        if (listItem != null && listItem instanceof MatchListPeriodAndStatsResponse) {
            periodAndStatsResponse = (MatchListPeriodAndStatsResponse) listItem;
        } else if (listItem != null && listItem instanceof MatchRelateResponse) {
            relateResponse = (MatchRelateResponse) listItem;
        } else if (listItem != null && listItem instanceof MatchListOdsResponse) {
            oddsResponse = (MatchListOdsResponse) listItem;
        }
        // 三份数据都到齐后再合并生成相关比赛列表
        if (periodAndStatsResponse != null && oddsResponse != null && relateResponse != null) {
            // The task is built with the relate response held at this moment. The odds and period
            // fields are instead read when doInBackground runs, so a later accept call can swap
            // them in between.
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchRelateResponse, String>
                    (relateResponse) {
                @Override
                public String doInBackground(MatchRelateResponse relateResponse) {

                    List<ListItem> listItemV3s = new ArrayList<>();

                    if (oddsResponse != null) {
                        // Mutates the stored relate response in place, so repeated merges reapply
                        // onto the same beans.
                        MatchDataBinder.applyOddsToRelate(relateResponse, oddsResponse);
                    }
                    if (periodAndStatsResponse != null) {
                        MatchDataBinder.applyPeriodToRelate(relateResponse, periodAndStatsResponse);
                        List<MatchScheduleListItemBean> goingMatch = relateResponse.getGoing();
                        List<MatchScheduleListItemBean> uncomingMatch = relateResponse.getUncoming();
                        for (MatchScheduleListItemBean itemBean : goingMatch) {
                            // The page's own match is dropped. Going items are wrapped with the
                            // arguments 1, 2 and uncoming items with 2, 1.
                            if (itemBean.getMatchId() != currentMatchId) {
                                MatchScheduleScoreBean matchScheduleScoreBean = new MatchScheduleScoreBean(itemBean, 1, 2);
                                // Follow state comes from the cache for this user and list and is
                                // stored as 1 or 0 on the match.
                                boolean isFollow = FollowCache.isFollowingMatch(matchScheduleScoreBean.match.getMatchId(), focusListId, String.valueOf(UserSession.getUserId()), ResourceUtils.getFocusScope());
                                matchScheduleScoreBean.match.setFocus(isFollow ? 1 : 0);
                                listItemV3s.add(matchScheduleScoreBean);
                            }
                        }
                        for (MatchScheduleListItemBean itemBean : uncomingMatch) {
                            if (itemBean.getMatchId() != currentMatchId) {
                                MatchScheduleScoreBean matchScheduleScoreBean = new MatchScheduleScoreBean(itemBean, 2, 1);
                                boolean isFollow = FollowCache.isFollowingMatch(matchScheduleScoreBean.match.getMatchId(), focusListId, String.valueOf(UserSession.getUserId()), ResourceUtils.getFocusScope());
                                matchScheduleScoreBean.match.setFocus(isFollow ? 1 : 0);
                                listItemV3s.add(matchScheduleScoreBean);
                            }
                        }
                    }

                    // The result is the JSON form of the built list of going items followed by
                    // uncoming ones.
                    return JsonUtil.toJson(listItemV3s);
                }

                @Override
                public void onError(String s) {
                    // The failure is posted with code -1, and an overRefresh event is sent so
                    // listeners can stop their refresh state.
                    detailVM.relateError.postFailure(-1, s);
                    LiveEventBus.get("overRefresh", String.class).post("overRefresh");
                }
            });
        }
    }


}
