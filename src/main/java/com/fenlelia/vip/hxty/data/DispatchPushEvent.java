/*
 * Turns a match schedule item into a DispatchMatchBean and posts it on LiveEventBus under a fixed
 * key, so observers of that key receive score pushes. It also checks whether a match and sport id
 * pair belongs to the cached server type. Any exception during the conversion is printed, and
 * nothing is posted in that case.
 */
package com.fenlelia.vip.hxty.data;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.im.entity.ScoreBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 中心统一调度层消息推送(比分)消息
 * 请求代理事件
 */
public class DispatchPushEvent {

    //中心统一调度层消息推送(比分)消息KEY
    private static final String KEY_DISPATCH_MATCH_PUSH_EVENT = "KEY_DISPATCH_MATCH_PUSH_EVENT";

    /**
     * Copies the fields one by one; a null data argument or a failing getter outside the inner
     * guard reaches the outer catch, and only a stack trace results.
     */
    public static void proxyDispatchPushEvent(MatchScheduleListItemBean data) {
        try {
            DispatchMatchBean bean = new DispatchMatchBean();
            bean.setGameScore(data.getGameScore());
            bean.setGuestGameScore(data.getGuestGameScore());
            bean.setHostGameScore(data.getHostGameScore());
            bean.setGuestHalfScore(data.getGuestHalfScore());
            bean.setHostHalfScore(data.getHostHalfScore());
            // If a NullPointerException occurs here, the rest of this block is skipped, but the
            // conversion continues and the bean is still posted with 0 in the unset score and disk
            // fields.
            try {
                bean.setGuestTeamScore(data.getGuestTeamScore());
                bean.setHostTeamScore(data.getHostTeamScore());
                bean.setGuestCurrentDisk(data.getGuestCurrentDisk());
                bean.setHostCurrentDisk(data.getHostCurrentDisk());
            } catch (NullPointerException e) {
            }
            bean.setSportId(data.getSportType());
            bean.setMatchId(data.getMatchId());
            bean.setMatchStatus(data.getStatus());
            bean.setMatchTime(data.getMatchTime());
            bean.setMatchStatusCode(data.getStatusCode());
            bean.setMatchStatusDesc(data.getStatusLable());
            bean.setSide(data.getSide());
            bean.setTimePlayed(data.getTimePlayed());
            bean.setUpdateTimestamp(data.updateTimestamp);
            // Corner kicks are read from the penalty object only when it is non-null; otherwise
            // cornerKicks stays null.
            if (data.getPenalty() != null) {
                bean.setCornerKicks(new ScoreBean(data.getPenalty().getHostCorner(), data.getPenalty().getGuestCorner()));
            }

            // The post happens only after every earlier copy has succeeded. Subscribers must use
            // the same key and the DispatchMatchBean type to receive it.
            LiveEventBus.get(KEY_DISPATCH_MATCH_PUSH_EVENT, DispatchMatchBean.class).post(bean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比赛场次ID比对
     */
    public static boolean isMatches(int matchId, int sportId) {
        // Because of short-circuit evaluation, the cache is only consulted when both ids are
        // positive. For example, matchId 0 returns false without calling getCachedServerType.
        return matchId > 0 && sportId > 0 && sportId == RoomMessageParser.getCachedServerType();
    }

}
