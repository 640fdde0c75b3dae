/*
 * Static helpers that merge separately fetched per-match payloads (odds, period and penalty stats,
 * static league and team info, and extends flags) into MatchScheduleListItemBean objects that
 * callers already hold. Each public method walks one kind of container: the going and uncoming
 * lists of a relate response, the sections of a today response, or a ListItem list of score or hot
 * beans. It looks up the payload in the response's dataList by the match's matchId and hands each
 * hit to a single-bean applier. Beans are changed in place, nothing is returned, and no state is
 * kept between calls. A null container or a null dataList turns a call into a no-op.
 */
package scorelist;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.response.MatchRelateResponse;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import java.util.List;

import adapter.ListItem;

/**
 * <pre>
 *     desc  : 比赛数据绑定工具
 * </pre>
 */
public class MatchDataBinder {

    /**
     * Replaces the bean's odds wholesale with the given object. A null odds object leaves any
     * earlier adO in place rather than clearing it.
     */
    private static void applyOdds(MatchOdsBean odds, MatchScheduleListItemBean target) {
        if (odds != null && target != null) {
            target.adO = odds;
        }
    }

    /**
     * Merges the two parts separately, and each replaces the target's value only when present. For
     * example, a payload with a period but no penalty updates the period and keeps the old
     * penalty.
     */
    private static void applyPeriodAndStats(MatchPeriodAndStatsBean periodAndStats, MatchScheduleListItemBean target) {
        if (periodAndStats != null && target != null) {
            MatchScheduleTodayPeriodBean period = periodAndStats.period;
            if (period != null) {
                target.period = period;
            }
            MatchScheduleTodayStatsResponseItemBean penalty = periodAndStats.penalty;
            if (penalty != null) {
                target.penalty = penalty;
            }
        }
    }

    /**
     * 单场
     */
    public static void applyOddsToRelate(MatchRelateResponse matchRelateResponse, MatchListOdsResponse oddsResponse) {
        // Returns before touching anything when either response is missing. A null dataList is
        // checked per item further down, so in that case the loops run but change nothing.
        if (matchRelateResponse == null || oddsResponse == null) {
            return;
        }
        List<MatchScheduleListItemBean> going = matchRelateResponse.going;
        if (going != null) {
            // Null entries in the going list are skipped rather than dereferenced for their
            // matchId.
            for (MatchScheduleListItemBean matchScheduleScoreBean : going) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                if (oddsResponse.dataList != null) {
                    // The lookup key is the bean's matchId. A match with no entry keeps whatever
                    // adO it already had.
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
        // Uncoming matches get exactly the same treatment as going ones; only these two lists of
        // the relate response are visited.
        List<MatchScheduleListItemBean> uncoming = matchRelateResponse.uncoming;
        if (uncoming != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : uncoming) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                if (oddsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
    }

    /**
     * 单场
     */
    public static void applyPeriodToRelate(MatchRelateResponse matchRelateResponse, MatchListPeriodAndStatsResponse periodAndStatsResponse) {
        // Unlike the odds variant, dataList is checked up front, so the loops below can look it up
        // without further guards.
        if (matchRelateResponse == null || periodAndStatsResponse == null || periodAndStatsResponse.dataList == null) {
            return;
        }
        List<MatchScheduleListItemBean> going = matchRelateResponse.going;
        if (going != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : going) {
                // A match with no period/stats entry is left unchanged. A hit goes through
                // applyPeriodAndStats, which keeps old values for any part the payload lacks.
                MatchPeriodAndStatsBean matchOdsBean = periodAndStatsResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchOdsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchOdsBean, matchScheduleScoreBean);
            }
        }
        // Same lookup and merge for the uncoming list.
        List<MatchScheduleListItemBean> uncoming = matchRelateResponse.uncoming;
        if (uncoming != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : uncoming) {
                MatchPeriodAndStatsBean matchOdsBean = periodAndStatsResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchOdsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchOdsBean, matchScheduleScoreBean);
            }
        }
    }

    /**
     * 比分列表
     */
    public static void applyStaticInfo(MatchStaticInfoEntity staticInfo, MatchScheduleListItemBean matchScheduleScoreBean) {
        // Copies the static payload into the bean. Some fields are always overwritten and others
        // only when the payload has a usable value, so a sparse payload cannot blank out logos,
        // colours or the season.
        if (staticInfo == null || matchScheduleScoreBean == null) {
            return;
        }
        // Guards against pairing info with the wrong match. For example, info carrying matchId
        // 1002 passed with a bean whose matchId is 1001 changes nothing.
        if (staticInfo.matchId != matchScheduleScoreBean.matchId) {
            return;
        }
        // The English league name is always overwritten, even with an empty value. The full league
        // name below is only replaced when it is non-empty.
        matchScheduleScoreBean.setEnLeagueName(staticInfo.getEnLeagueName());
        if (!TextUtils.isEmpty(staticInfo.getLeagueName())) {
            matchScheduleScoreBean.setAllLeagueName(staticInfo.getLeagueName());
        }
        matchScheduleScoreBean.tcLeagueName = staticInfo.getTcLeagueName();
        if (!TextUtils.isEmpty(staticInfo.leagueLevelColor)) {
            matchScheduleScoreBean.leagueLevelColor = staticInfo.leagueLevelColor;
        }
        if (!TextUtils.isEmpty(staticInfo.leagueLogo)) {
            matchScheduleScoreBean.leagueLogo = staticInfo.leagueLogo;
        }
        // level and groupId are copied as-is, including zero values.
        matchScheduleScoreBean.level = staticInfo.level;
        int seasonId = staticInfo.seasonId;
        // Only a positive seasonId replaces the existing one. For example, 0 from the payload
        // keeps the bean's current season.
        if (seasonId > 0) {
            matchScheduleScoreBean.seasonId = seasonId;
        }
        matchScheduleScoreBean.groupId = staticInfo.groupId;
        if (!TextUtils.isEmpty(staticInfo.fontColor)) {
            matchScheduleScoreBean.fontColor = staticInfo.fontColor;
        }
        // Team names in the other languages always overwrite, while each logo is only replaced
        // when the payload has a non-empty one.
        matchScheduleScoreBean.enHostTeamName = staticInfo.enHostTeamName;
        matchScheduleScoreBean.tcHostTeamName = staticInfo.tcHostTeamName;
        if (!TextUtils.isEmpty(staticInfo.hostTeamLogo)) {
            matchScheduleScoreBean.hostTeamLogo = staticInfo.hostTeamLogo;
        }
        matchScheduleScoreBean.enGuestTeamName = staticInfo.enGuestTeamName;
        matchScheduleScoreBean.tcGuestTeamName = staticInfo.tcGuestTeamName;
        if (!TextUtils.isEmpty(staticInfo.guestTeamLogo)) {
            matchScheduleScoreBean.guestTeamLogo = staticInfo.guestTeamLogo;
        }
        matchScheduleScoreBean.hostTeamRank = staticInfo.hostTeamRank;
        matchScheduleScoreBean.guestTeamRank = staticInfo.guestTeamRank;
        // anchorImg is also written by applyExtends, so whichever of the two runs later decides
        // the final value.
        matchScheduleScoreBean.anchorImg = staticInfo.anchorImg;
        // The payload's aniUrl field feeds the bean's animUrl.
        matchScheduleScoreBean.animUrl = staticInfo.aniUrl;
        // Called after every field is assigned, so it sees the league colour and font colour just
        // set above.
        matchScheduleScoreBean.initLegelColor();
    }

    /**
     * 比分列表 今日推荐
     */
    public static void applyStaticInfoToScoreList(List<ListItem> list, MatchListStaticInfoResponse matchStaticInfoListResponse) {
        // Nothing happens without a list, a response and its dataList.
        if (list == null || matchStaticInfoListResponse == null || matchStaticInfoListResponse.dataList == null) {
            return;
        }

        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            // Only MatchScheduleScoreBean entries carry a match; list items of any other ListItem
            // type are passed over.
            if (!(listItem instanceof MatchScheduleScoreBean)) {
                continue;
            }
            MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) listItem;
            MatchScheduleListItemBean match = matchScheduleScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取静态信息
            MatchStaticInfoEntity staticInfo = matchStaticInfoListResponse.dataList.get(match.getMatchId());
            // 静态信息为空
            if (staticInfo == null) {
                continue;
            }
            // The entry was found by this match's id, but applyStaticInfo still compares
            // staticInfo.matchId with the bean. An entry stored under one key but carrying another
            // id is therefore ignored.
            applyStaticInfo(staticInfo, matchScheduleScoreBean.getMatch());
            break;
        }
    }

    /**
     * 比分列表 今日推荐
     */
    public static void applyExtendsToList(List<ListItem> list, MatchListExtendsResponse extendsResponse) {

        // Same guard and traversal as the static-info pass, but it feeds MatchExtendsEntity
        // payloads keyed by matchId.
        if (list == null || extendsResponse == null || extendsResponse.dataList == null) {
            return;
        }

        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            if (!(listItem instanceof MatchScheduleScoreBean)) {
                continue;
            }
            MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) listItem;
            MatchScheduleListItemBean match = matchScheduleScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取扩展信息
            MatchExtendsEntity extendsItem = extendsResponse.dataList.get(match.getMatchId());
            // 信息为空
            if (extendsItem == null) {
                continue;
            }
            // applyExtends repeats the matchId comparison, so a mismatched entry leaves the bean
            // untouched.
            applyExtends(extendsItem, matchScheduleScoreBean.getMatch());
            break;
        }

    }

    /**
     * Unlike applyStaticInfo, every field here is overwritten unconditionally. False flags, zero
     * values and null anchor data from the payload replace what the bean had.
     */
    public static void applyExtends(MatchExtendsEntity extendsItem, MatchScheduleListItemBean matchScheduleScoreBean) {
        if (extendsItem == null || matchScheduleScoreBean == null) {
            return;
        }
        // A payload for a different match is ignored; for example, matchId 7 against a bean with
        // matchId 8 returns immediately.
        if (extendsItem.matchId != matchScheduleScoreBean.matchId) {
            return;
        }
        matchScheduleScoreBean.hasAnchor = extendsItem.hasAnchor;
        matchScheduleScoreBean.anchorId = extendsItem.anchorId;
        matchScheduleScoreBean.anchorImg = extendsItem.anchorImg;
        matchScheduleScoreBean.hasNews = extendsItem.hasNews;
        matchScheduleScoreBean.hasTips = extendsItem.hasTips;
        matchScheduleScoreBean.hasHot = extendsItem.hasHot;
        matchScheduleScoreBean.hasLive = extendsItem.hasLive;
        matchScheduleScoreBean.hasVid = extendsItem.hasVid;
        matchScheduleScoreBean.jcRound = extendsItem.jcRound;
        // hotValue goes through the setter rather than a direct field write like the other fields.
        matchScheduleScoreBean.setHotValue(extendsItem.hotValue);
    }

    /**
     * 比分列表 今日推荐
     */
    public static void applyOddsToScoreList(List<ListItem> list, MatchListOdsResponse oddsResponse) {
        // Odds merge for a score list; it needs the list, the response and its dataList.
        if (list == null || oddsResponse == null || oddsResponse.dataList == null) {
            return;
        }

        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            if (!(listItem instanceof MatchScheduleScoreBean)) {
                continue;
            }
            // This local variable has the same name as its class, so from here on
            // MatchScheduleScoreBean.getMatch() is a call on the variable, not a static reference.
            MatchScheduleScoreBean MatchScheduleScoreBean = (MatchScheduleScoreBean) listItem;
            MatchScheduleListItemBean match = MatchScheduleScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取赔率
            MatchOdsBean ods = oddsResponse.dataList.get(match.getMatchId());
            // 赔率数据为空
            if (ods == null) {
                continue;
            }
            // There is no early exit, so the loop goes on through the whole list and every score
            // item with an odds entry is updated.
            applyOdds(ods, MatchScheduleScoreBean.getMatch());
        }
    }

    /**
     * 热门列表
     */
    public static void applyPeriodToHotList(List<HotMatchScoreBean> list, MatchListPeriodAndStatsResponse periodAndStatResponse) {
        // The list is typed for hot beans; null entries and anything failing the instanceof check
        // are skipped.
        if (list == null || periodAndStatResponse == null || periodAndStatResponse.dataList == null) {
            return;
        }

        // HotMatchScoreBean elements are iterated through their ListItem type, then narrowed back
        // after the instanceof check.
        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            if (!(listItem instanceof HotMatchScoreBean)) {
                continue;
            }
            HotMatchScoreBean hotMatchScoreBean = (HotMatchScoreBean) listItem;
            MatchScheduleListItemBean match = hotMatchScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取阶段与统计数据
            MatchPeriodAndStatsBean periodAndStat = periodAndStatResponse.dataList.get(match.getMatchId());
            if (periodAndStat != null) {
                applyPeriodAndStats(periodAndStat, hotMatchScoreBean.getMatch());
                break;
            }
        }
    }

    /**
     * 热门列表
     */
    public static void applyOddsToHotList(List<HotMatchScoreBean> list, MatchListOdsResponse oddsResponse) {
        if (list == null || oddsResponse == null || oddsResponse.dataList == null) {
            return;
        }

        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            if (!(listItem instanceof HotMatchScoreBean)) {
                continue;
            }
            // Despite its name, this local holds a HotMatchScoreBean; getMatch() is called on that
            // hot bean.
            HotMatchScoreBean MatchScheduleScoreBean = (HotMatchScoreBean) listItem;
            MatchScheduleListItemBean match = MatchScheduleScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取赔率
            MatchOdsBean ods = oddsResponse.dataList.get(match.getMatchId());
            // 赔率数据为空
            if (ods == null) {
                continue;
            }
            // As in the score-list odds pass, the loop continues to the end, so each hot item with
            // odds gets them.
            applyOdds(ods, MatchScheduleScoreBean.getMatch());
        }
    }

    /**
     * 比分列表
     */
    public static void applyPeriodToScoreList(List<ListItem> list, MatchListPeriodAndStatsResponse periodAndStatResponse) {
        // Score-list counterpart of the hot-list period pass; same guards, with non-score items
        // skipped.
        if (list == null || periodAndStatResponse == null || periodAndStatResponse.dataList == null) {
            return;
        }

        for (ListItem listItem : list) {
            if (listItem == null) {
                continue;
            }
            if (!(listItem instanceof MatchScheduleScoreBean)) {
                continue;
            }
            MatchScheduleScoreBean MatchScheduleScoreBean = (MatchScheduleScoreBean) listItem;
            MatchScheduleListItemBean match = MatchScheduleScoreBean.getMatch();
            if (match == null) {
                continue;
            }

            // 获取阶段与统计数据
            MatchPeriodAndStatsBean periodAndStat = periodAndStatResponse.dataList.get(match.getMatchId());
            // 阶段与统计数据为空
            if (periodAndStat == null) {
                continue;
            }
            // The hit goes through applyPeriodAndStats, which keeps old period or penalty values
            // when the payload lacks them.
            applyPeriodAndStats(periodAndStat, MatchScheduleScoreBean.getMatch());
            break;
        }
    }

    /**
     * 今日推荐
     */
    public static void applyPeriodToToday(MatchScheduleTodayResponse matchScheduleTodayResponse, MatchListPeriodAndStatsResponse periodAndStatResponse) {
        // Walks five sections of the today response in turn: going, uncoming, finished, unknown
        // and top. Each section is skipped when it or its matches list is null.
        if (matchScheduleTodayResponse == null || periodAndStatResponse == null || periodAndStatResponse.dataList == null) {
            return;
        }
        MathScheduleTodayResponseItem going = matchScheduleTodayResponse.going;
        if (going != null && going.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : going.matches) {
                // Items here are dereferenced for matchId without a null skip. Matches with no
                // entry keep their current period and penalty.
                MatchPeriodAndStatsBean matchPeriodAndStatsBean = periodAndStatResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchPeriodAndStatsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchPeriodAndStatsBean, matchScheduleScoreBean);
            }
        }
        MathScheduleTodayResponseItem uncoming = matchScheduleTodayResponse.uncoming;
        if (uncoming != null && uncoming.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : uncoming.matches) {
                MatchPeriodAndStatsBean matchPeriodAndStatsBean = periodAndStatResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchPeriodAndStatsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchPeriodAndStatsBean, matchScheduleScoreBean);
            }
        }
        MathScheduleTodayResponseItem finished = matchScheduleTodayResponse.finished;
        if (finished != null && finished.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : finished.matches) {
                MatchPeriodAndStatsBean matchPeriodAndStatsBean = periodAndStatResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchPeriodAndStatsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchPeriodAndStatsBean, matchScheduleScoreBean);
            }
        }
        MathScheduleTodayResponseItem unknown = matchScheduleTodayResponse.unknown;
        if (unknown != null && unknown.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : unknown.matches) {
                MatchPeriodAndStatsBean matchPeriodAndStatsBean = periodAndStatResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchPeriodAndStatsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchPeriodAndStatsBean, matchScheduleScoreBean);
            }
        }
        MathScheduleTodayResponseItem top = matchScheduleTodayResponse.top;
        if (top != null && top.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : top.matches) {
                MatchPeriodAndStatsBean matchPeriodAndStatsBean = periodAndStatResponse.dataList.get(matchScheduleScoreBean.matchId);
                if (matchPeriodAndStatsBean == null) {
                    continue;
                }
                applyPeriodAndStats(matchPeriodAndStatsBean, matchScheduleScoreBean);
            }
        }
    }

    /**
     * 今日推荐
     */
    public static void applyOddsToToday(MatchScheduleTodayResponse matchScheduleTodayResponse, MatchListOdsResponse oddsResponse) {
        // Visits the going, uncoming, finished and unknown sections; the top section is not walked
        // by this method. Only the two arguments are checked here, and dataList is tested per
        // item.
        if (matchScheduleTodayResponse == null || oddsResponse == null) {
            return;
        }
        MathScheduleTodayResponseItem going = matchScheduleTodayResponse.going;
        if (going != null && going.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : going.matches) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                // With a null dataList every item falls through without change, so the whole call
                // is effectively a no-op.
                if (oddsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
        MathScheduleTodayResponseItem uncoming = matchScheduleTodayResponse.uncoming;
        if (uncoming != null && uncoming.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : uncoming.matches) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                if (oddsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
        MathScheduleTodayResponseItem finished = matchScheduleTodayResponse.finished;
        if (finished != null && finished.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : finished.matches) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                if (oddsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
        MathScheduleTodayResponseItem unknown = matchScheduleTodayResponse.unknown;
        if (unknown != null && unknown.matches != null) {
            for (MatchScheduleListItemBean matchScheduleScoreBean : unknown.matches) {
                if (matchScheduleScoreBean == null) {
                    continue;
                }
                if (oddsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = oddsResponse.dataList.get(matchScheduleScoreBean.matchId);
                    if (matchOdsBean == null) {
                        continue;
                    }
                    applyOdds(matchOdsBean, matchScheduleScoreBean);
                }
            }
        }
    }

}
