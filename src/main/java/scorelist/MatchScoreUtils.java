/*
 * Merges live score pushes into schedule list items and builds the request parameters, date
 * strips, filter configs and sorted lists used by score-list screens. The apply methods read a
 * cached push object keyed by a type prefix plus the match id and pass it to the matching update
 * method. Every update method writes its accepted result back into the same list item, and they
 * all share its updateTimestamp, so the order of updates decides which later pushes are skipped.
 * Scores are merged so they do not go backwards: the resolve helpers accept a new pair only when
 * neither side drops, and pickScore keeps an old value when the new one is zero or less.
 */
package scorelist;

import android.app.Activity;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.im.entity.BaseballScore;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.FootballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.TennisballScore;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.common.widget.calendar.CalendarDialog;
import com.fenlelia.vip.common.widget.xpopup.XPopup;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ListItem;
import filterutil.MatchFilterUtils;
import match.ScoreNotifier;
import app.match.score.BasketballDataManager;
import app.match.score.BasketballTimeManager;
import app.match.score.LiveScoreManager;
import pe.BaseLiveManager;
import app.match.score.ScoreEventHub;
import app.match.score.TennisScoreManager;
import app.state2.AppSettings;

public class MatchScoreUtils {

    public static int weekDays = 7;

    /**
     * Merges a baseball push into the list item. Equal timestamps still go through, because the
     * check only rejects strictly older pushes. The timestamp is stored before the match id is
     * compared.
     */
    public static void updateBaseballScore(MatchScheduleListItemBean currentMatch, BaseballScore matchScore) {
        if (matchScore == null) return;
        // Strictly older pushes are dropped, so a push with the same timestamp can refresh the
        // item again.
        if (matchScore.updateTimestamp < currentMatch.updateTimestamp) return;
        currentMatch.updateTimestamp = matchScore.updateTimestamp;
        if (currentMatch.matchId != matchScore.getMatchId()) {
            return;
        }
        // The old side of each comparison comes from period.Current, not from the item's own team
        // score, and reads 0 when there is no current period.
        int hostOld = getCurrentTeamScore(currentMatch, true), hostNew = matchScore.getHostTeamScore();
        int awayOld = getCurrentTeamScore(currentMatch, false), awayNew = matchScore.getGuestTeamScore();
        // Each side's current disk and score are combined with ScoreNotifier.buildKey into one
        // int, so that a change in either one moves the key compared by resolveScoreDetail.
        List<Integer> scoreList = resolveScoreDetail(ScoreNotifier.buildKey(currentMatch.getHostCurrentDisk(), hostOld), ScoreNotifier.buildKey(matchScore.getHostCurrentDisk(), hostNew), ScoreNotifier.buildKey(currentMatch.getGuestCurrentDisk(), awayOld), ScoreNotifier.buildKey(matchScore.getGuestCurrentDisk(), awayNew));
        // resolveScoreDetail always returns four entries. Index 2 is the status, nonzero when a
        // side leads or scored, and index 3 is the flag set whenever neither key went down. Both
        // must be positive before the item is overwritten. Example: keys 5/5 to 6/5 give status 1
        // and flag 1, so all fields update.
        if (scoreList != null && scoreList.size() >= 3 && scoreList.get(2) > 0 && scoreList.get(3) > 0) {
            currentMatch.setHostTeamScore(matchScore.getHostTeamScore());
            currentMatch.setGuestTeamScore(matchScore.getGuestTeamScore());
            String hostGameScore = matchScore.getHostGameScore();
            String guestGameScore = matchScore.getGuestGameScore();
            // Empty or null game scores are stored as an empty string, so the item never holds
            // null here.
            currentMatch.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
            currentMatch.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);
            currentMatch.setGuestCurrentDisk(matchScore.getGuestCurrentDisk());
            currentMatch.setHostCurrentDisk(matchScore.getHostCurrentDisk());
            currentMatch.setSide(matchScore.getSide());
            currentMatch.setStatusCode(matchScore.getStatusCode());
        }
    }

    /**
     * Merges a football push. Half-time scores, corners and yellow cards only ever rise. Red cards
     * move only as a pair through resolveScorePair. Overtime and penalty scores are tracked under
     * period once the match is in one of those phases.
     */
    public static void updateFootballScore(MatchScheduleListItemBean currentMatch, FootballScore matchScore) {
        if (matchScore == null) return;
        // Unlike the baseball and basketball paths, a push with the same timestamp as the item is
        // skipped here.
        if (matchScore.updateTimestamp <= currentMatch.updateTimestamp) return;
        currentMatch.updateTimestamp = matchScore.updateTimestamp;
        if (matchScore.getHalfScore() != null) {
            // Each half-time count is raised only. A push carrying 1 when the item already has 2
            // leaves 2 in place.
            if (matchScore.getHalfScore().getTeam1() > currentMatch.hostHalfScore) {
                currentMatch.hostHalfScore = matchScore.getHalfScore().getTeam1();
            }
            if (matchScore.getHalfScore().getTeam2() > currentMatch.guestHalfScore) {
                currentMatch.guestHalfScore = matchScore.getHalfScore().getTeam2();
            }
        }

        if (matchScore.getCornerKicks() != null) {
            // The stats object is created with all counters at 0 on first use, then shared by the
            // corner, yellow and red blocks below, so each block sees the others' writes.
            MatchScheduleTodayStatsResponseItemBean s = currentMatch.penalty != null ? currentMatch.penalty : new MatchScheduleTodayStatsResponseItemBean(matchScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            if (matchScore.getCornerKicks().getTeam1() > s.getHostCorner()) {
                s.setHostCorner(matchScore.getCornerKicks().getTeam1());
            }
            if (matchScore.getCornerKicks().getTeam2() > s.getGuestCorner()) {
                s.setGuestCorner(matchScore.getCornerKicks().getTeam2());
            }
            currentMatch.penalty = s;
        }

        if (matchScore.getYellowCards() != null) {
            MatchScheduleTodayStatsResponseItemBean s = currentMatch.penalty != null ? currentMatch.penalty : new MatchScheduleTodayStatsResponseItemBean(matchScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            if (matchScore.getYellowCards().getTeam1() > s.getHostYellow()) {
                s.setHostYellow(matchScore.getYellowCards().getTeam1());
            }
            if (matchScore.getYellowCards().getTeam2() > s.getGuestYellow()) {
                s.setGuestYellow(matchScore.getYellowCards().getTeam2());
            }
            currentMatch.penalty = s;
        }

        if (matchScore.getRedCards() != null) {
            MatchScheduleTodayStatsResponseItemBean s = currentMatch.penalty != null ? currentMatch.penalty : new MatchScheduleTodayStatsResponseItemBean(matchScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            // Red cards use resolveScorePair, so a push where one side drops is ignored entirely.
            // Example: stored 1/0 and pushed 1/1 give status 2 and store 1/1, while pushed 0/1
            // gives status 0 and leaves 1/0.
            int[] ints = resolveScorePair(s.getHostRed(), matchScore.getRedCards().getTeam1(), s.getGuestRed(), matchScore.getRedCards().getTeam2());
            if (ints[2] > 0) {
                s.setHostRed(ints[0]);
                s.setGuestRed(ints[1]);
            }
            currentMatch.penalty = s;
        }
        // The period block runs when the item's status is already penalties or overtime, or when
        // the push carries overtime or penalty scores.
        if (ConstantStatusCode.isPenalties(currentMatch.statusCode) || ConstantStatusCode.isOverTime(1, currentMatch.statusCode) || matchScore.getOvertime() != null || matchScore.getPenalties() != null) {
            MatchScheduleTodayPeriodBean period = currentMatch.period != null ? currentMatch.period : new MatchScheduleTodayPeriodBean();
            // Normal time is copied from the item's team scores, raised only, so it records the
            // score before overtime and penalties are added on top.
            MatchScheduleTodayPeriodItemScoreBean N = period.Normaltime;
            if (N == null) {
                N = new MatchScheduleTodayPeriodItemScoreBean(currentMatch.hostTeamScore, currentMatch.guestTeamScore);
            } else {
                if (N.getTeam1() < currentMatch.hostTeamScore) {
                    N.setTeam1(currentMatch.hostTeamScore);
                }
                if (N.getTeam2() < currentMatch.guestTeamScore) {
                    N.setTeam2(currentMatch.guestTeamScore);
                }
            }
            period.Normaltime = N;

            // Overtime and penalties start at 0-0 when missing and are always stored back, even
            // when this push carried no values for them.
            MatchScheduleTodayPeriodItemScoreBean OT = period.Overtime;
            if (OT == null) {
                OT = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            }
            if (matchScore.getOvertime() != null) {
                if (OT.getTeam1() < matchScore.getOvertime().getTeam1()) {
                    OT.setTeam1(matchScore.getOvertime().getTeam1());
                }
                if (OT.getTeam2() < matchScore.getOvertime().getTeam2()) {
                    OT.setTeam2(matchScore.getOvertime().getTeam2());
                }
            }
            period.Overtime = OT;

            MatchScheduleTodayPeriodItemScoreBean T = period.Penalties;
            if (T == null) {
                T = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            }
            if (matchScore.getPenalties() != null) {
                if (T.getTeam1() < matchScore.getPenalties().getTeam1()) {
                    T.setTeam1(matchScore.getPenalties().getTeam1());
                }
                if (T.getTeam2() < matchScore.getPenalties().getTeam2()) {
                    T.setTeam2(matchScore.getPenalties().getTeam2());
                }
            }
            period.Penalties = T;
            currentMatch.period = period;
        }
    }

    /**
     * Merges a tennis push. Each side's game score, current disk and team score are folded into
     * one event key. When the key pair resolves to a nonzero status, every field is copied
     * straight from the push rather than from the resolved values.
     */
    public static void updateTennisScore(MatchScheduleListItemBean currentMatch, TennisballScore matchScore) {
        if (matchScore == null) return;
        // Pushes with an equal or older timestamp are ignored.
        if (matchScore.updateTimestamp <= currentMatch.updateTimestamp) return;
        currentMatch.updateTimestamp = matchScore.updateTimestamp;
        int[] ints = resolveScorePair(ScoreNotifier.buildEventKey(currentMatch.hostGameScore, currentMatch.hostCurrentDisk, currentMatch.hostTeamScore), ScoreNotifier.buildEventKey(matchScore.getHostGameScore(), matchScore.getHostCurrentDisk(), matchScore.getHostTeamScore()), ScoreNotifier.buildEventKey(currentMatch.guestGameScore, currentMatch.guestCurrentDisk, currentMatch.guestTeamScore), ScoreNotifier.buildEventKey(matchScore.getGuestGameScore(), matchScore.getGuestCurrentDisk(), matchScore.getGuestTeamScore()));
        if (ints[2] > 0) {
            currentMatch.hostTeamScore = matchScore.getHostTeamScore();
            currentMatch.guestTeamScore = matchScore.getGuestTeamScore();
            // gameScore joins both game scores with a colon. For example, host "40" and guest "15"
            // give "40:15". isScorePush marks the item as updated by a push.
            currentMatch.gameScore = matchScore.getHostGameScore() + ":" + matchScore.getGuestGameScore();
            currentMatch.hostGameScore = matchScore.getHostGameScore();
            currentMatch.guestGameScore = matchScore.getGuestGameScore();
            currentMatch.isScorePush = true;
            currentMatch.guestCurrentDisk = matchScore.getGuestCurrentDisk();
            currentMatch.hostCurrentDisk = matchScore.getHostCurrentDisk();
            currentMatch.side = matchScore.getSide();
            currentMatch.statusCode = matchScore.getStatusCode();
        }
    }


    /**
     * Merges a basketball push into period, then lifts the team scores from the merged current
     * period. Equal timestamps are accepted, and the timestamp is stored before the match id
     * check.
     */
    public static void updateBasketballScore(MatchScheduleListItemBean currentMatch, BasketballScore matchScore) {
        if (matchScore == null) return;
        if (matchScore.updateTimestamp < currentMatch.updateTimestamp) return;
        currentMatch.updateTimestamp = matchScore.updateTimestamp;
        if (currentMatch.matchId != matchScore.matchId) {
            return;
        }

        // When the item already has a period, the merge changes that same object in place.
        // Otherwise a new period is filled here and attached only at the end.
        MatchScheduleTodayPeriodBean period = currentMatch.period != null ? currentMatch.period : new MatchScheduleTodayPeriodBean();
        // Each period slot is merged through pickScore. Slots missing from the push keep their
        // stored values, and missing stored slots are copied from the push.
        period.Overtime = mergePeriodScore(period.Overtime, matchScore.getOvertime());
        period.Current = mergePeriodScore(period.Current, matchScore.getCurrent());
        period.Period1 = mergePeriodItem(period.Period1, matchScore.getPeriod1());
        period.Period2 = mergePeriodItem(period.Period2, matchScore.getPeriod2());
        period.Period3 = mergePeriodItem(period.Period3, matchScore.getPeriod3());
        period.Period4 = mergePeriodItem(period.Period4, matchScore.getPeriod4());
        period.Period5 = mergePeriodItem(period.Period5, matchScore.getPeriod5());
        period.Period6 = mergePeriodItem(period.Period6, matchScore.getPeriod6());
        MatchScheduleTodayPeriodItemScoreBean P = period.Current;
        if (P != null) {
            // getMaxScore reads currentMatch.period, which is still null on the first push because
            // the new period is attached later. In that case only the team score is compared.
            // Otherwise the merged Current is compared as well.
            int hostScore = getMaxScore(true, currentMatch);
            int guestScore = getMaxScore(false, currentMatch);
            // Example: stored host 80 and guest 78 with Current 82/78 give old 82/78 and new
            // 82/78. That is status 1, so 82/78 is stored. A Current of 79/78 gives old 80 and new
            // 79, so the pair is rejected and nothing changes.
            List<Integer> ints = resolveTeamScores(hostScore, P.team1, guestScore, P.team2);
            if (ints.get(2) > 0) {
                currentMatch.guestTeamScore = ints.get(1);
                currentMatch.hostTeamScore = ints.get(0);
            }
        }
        currentMatch.period = period;
    }


    /**
     * Applies the normal-time score from a score push, skipping pushes with an equal or older
     * timestamp. The push object itself gets the item's match time and a host-scored flag.
     */
    public static void updatePsNormalTimeScore(MatchScheduleListItemBean currentMatch, PsScore score) {
        if (score == null) return;
        if (score.updateTimestamp <= currentMatch.updateTimestamp) return;
        // The item's match time is written into the push object before the score check, so it is
        // set even when the scores are rejected.
        score.matchTime = currentMatch.matchTime;
        currentMatch.updateTimestamp = score.updateTimestamp;
        // Only the status entry of the resolved pair is used. Status 1 means the host moved or
        // leads, and status 2 means the guest.
        int an = resolveScorePair(currentMatch.hostTeamScore, score.hostTeamNormalTimeScore, currentMatch.guestTeamScore, score.guestTeamNormalTimeScore)[2];
        if (an > 0) {
            score.matchTime = currentMatch.matchTime;
            // setHostScore(true) is passed only for status 1, so a guest-only change records
            // false.
            score.setHostScore(an == 1);
            currentMatch.hostTeamScore = score.hostTeamNormalTimeScore;
            currentMatch.guestTeamScore = score.guestTeamNormalTimeScore;
        }
    }

    /**
     * Applies the full team score from a score push. Equal timestamps are accepted here, unlike
     * the normal-time variant. The resolved pair, not the raw push, is written to the item.
     */
    public static void updatePsScore(MatchScheduleListItemBean currentMatch, PsScore score) {
        if (score == null) return;
        if (score.updateTimestamp < currentMatch.updateTimestamp) return;
        currentMatch.updateTimestamp = score.updateTimestamp;
        // Example: stored 2/1 and pushed 2/2 give [2, 2, 2]. The guest moved, so
        // setHostScore(false) is called and the item becomes 2/2.
        List<Integer> ints = resolveTeamScores(currentMatch.hostTeamScore, score.hostTeamScore, currentMatch.guestTeamScore, score.guestTeamScore);
        int an = ints.get(2);
        if (an > 0) {
            score.matchTime = currentMatch.matchTime;
            score.setHostScore(an == 1);
            currentMatch.hostTeamScore = ints.get(0);
            currentMatch.guestTeamScore = ints.get(1);
        }
    }

    //点击获取每天日期
    public static List<FilterHeaderView.DateItem> buildDateFilters(int retrunValue,int type) {
        // Builds a strip of `type` days around today. With retrunValue 2 it runs forward from
        // today, with today first and selected. Every other value runs backward, oldest first,
        // ending on today, which is selected. Example: type 3 and not 2 give today-2, today-1, and
        // today selected.
        Date calendar1 = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dateList = new ArrayList();
        if (retrunValue == 2) {
            for (int i = 0; i < type; i++) {
                dateList.add(new FilterHeaderView.DateItem(DateUtils2.addDays(calendar1, i), Boolean.valueOf(i == 0)));
            }
        } else if (retrunValue == 3) {
            for (int i = type - 1; i >= 0; i--) {
                dateList.add(new FilterHeaderView.DateItem(DateUtils2.addDays(calendar1, 0 - i), Boolean.valueOf(i == 0)));
            }
        } else {
            for (int i = type - 1; i >= 0; i--) {
                dateList.add(new FilterHeaderView.DateItem(DateUtils2.addDays(calendar1, 0 - i), Boolean.valueOf(i == 0)));
            }
        }
        return dateList;
    }
    //筛选链创建赛事
    public static MatchFilterConfig createFilterConfig(int sportId) {
        // Ids 0 and 9 get prefilled configs dated today with an empty list. Any other id gets the
        // no-argument config.
        MatchFilterConfig mConfigCurrent = new MatchFilterConfig();
        if (sportId == 0) {
            mConfigCurrent = new MatchFilterConfig(true, "", DateUtils2.getCurrentDate(), 0, "全部", new ArrayList<>());
        } else if (sportId == 9) {
            mConfigCurrent = new MatchFilterConfig(false, "", DateUtils2.getCurrentDate(), 9, "热门", new ArrayList<>());
        }
        return mConfigCurrent;
    }

    //筛选链接创建
    public static Map<String, Object> buildRequestParams(MatchFilterConfig filterConfig) {
        // The sport type and date are fixed to 1 and today. For save types 3, 4 and 5 the league
        // id list is sent as matchIds when not all, even if it is empty. Any other save type sends
        // leagueIds only when the list is non-empty, plus filterType when the filter id is
        // positive.
        Map<String, Object> params = new HashMap();
        params.put("sportType", 1);
        params.put("date", DateUtils2.getCurrentDate());
        params.put("bookId", String.valueOf(AppSettings.instance.getBookId()));
        params.put("sortType", AppSettings.instance.isSortAsc() ? 1 : 2);
        params.put("status", "");
        params.put("isFormated", 1);
        params.put("isComplete", 1);
        if (filterConfig != null) {
            if (filterConfig.saveType == 4) {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            } else if (filterConfig.saveType == 5) {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            } else if (filterConfig.saveType != 3) {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        if (filterConfig.getLeagueIdList().size() > 0) {
                            params.put("leagueIds", filterConfig.getLeagueIdList());
                        }
                    }
                }
                if (filterConfig.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(filterConfig.getFilterId()));
                }
            } else {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            }

            // The config is saved under sport type 1, status 0, only when it has no league ids. A
            // null config instead saves a fresh default one.
            if (filterConfig.getLeagueIdList() == null || filterConfig.getLeagueIdList().size() == 0) {
                MatchFilterUtils.saveFilterConfig(MatchFilterUtils.normalizeType(1), 0, filterConfig);
            }
        } else {
            MatchFilterConfig mFilter = new MatchFilterConfig();
            MatchFilterUtils.saveFilterConfig(MatchFilterUtils.normalizeType(1), 0, mFilter);
        }
        return params;
    }
    //生成赛事分类url
    public static Map<String, Object> buildFragmentParams(BaseScoreListFragment fragment,MatchFilterConfig filterConfig) {
        // A null fragment yields an empty map. Sport type, date label and status come from the
        // fragment, and a status of 0 or less is sent as an empty string.
        if(fragment==null) return new HashMap<>();
        Map<String, Object> params = new HashMap();
        params.put("sportType", fragment.getSportType());
        params.put("date", fragment.getDefaultLabel());
        params.put("bookId", String.valueOf(AppSettings.instance.getBookId()));
        params.put("sortType", AppSettings.instance.isSortAsc() ? 1 : 2);
        if (fragment.getMatchStatus() > 0) {
            params.put("status", String.valueOf(fragment.getMatchStatus()));
        } else {
            params.put("status", "");
        }
        // A fragment with its own league filter sends tournamentId (skipped for -1 and 0) and
        // leagueIds split on commas, so "12,34" becomes ["12","34"]. It also sets isAll to "1" and
        // clears the status. The saved filter config is then not used at all.
        if (fragment.hasLeagueFilter()) {
            if (fragment.getLeagueId() != -1 && fragment.getLeagueId() != 0) {
                params.put("tournamentId", String.valueOf(fragment.getLeagueId()));
            }

            if (!TextUtils.isEmpty(fragment.getLeagueIds())) {
                String gameNames = fragment.getLeagueIds();
                if (gameNames.contains(",")) {
                    params.put("leagueIds", gameNames.split(","));
                } else {
                    params.put("leagueIds", new String[]{gameNames});
                }
            }
            params.put("isAll", String.valueOf(1));
            params.put("status", "");
        }
        if (filterConfig != null && !fragment.hasLeagueFilter()) {
            if (filterConfig.saveType == 4) {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            } else if (filterConfig.saveType == 5) {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            } else if (filterConfig.saveType != 3) {
                // Unlike buildRequestParams, this branch sends leagueIds without checking isAll.
                if (filterConfig.getLeagueIdList() != null && filterConfig.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", filterConfig.getLeagueIdList());
                }
                if (filterConfig.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(filterConfig.getFilterId()));
                }
            } else {
                if (!filterConfig.isAll()) {
                    if (filterConfig.getLeagueIdList() != null) {
                        params.put("matchIds", filterConfig.getLeagueIdList());
                    }
                }
            }
            // Status 5 clears the status and replaces any filterType from the config with "9" for
            // sport type 1 and "10" for every other sport.
            if (!fragment.hasLeagueFilter() && fragment.getMatchStatus() == 5) {
                params.put("status", "");
                params.put("filterType", fragment.getSportType() == 1 ? "9" : "10");
            }

            // An empty league list is saved back under the fragment's normalized sport type and
            // status, so the stored config matches what was sent.
            if (filterConfig.getLeagueIdList() == null || filterConfig.getLeagueIdList().size() == 0) {
                MatchFilterUtils.saveFilterConfig(MatchFilterUtils.normalizeType(fragment.getSportType()), fragment.getMatchStatus(), filterConfig);
            }
        } else {
            MatchFilterConfig mFilter = new MatchFilterConfig();
        }
        return params;
    }

    //跟新棒球比分
    public static void applyBaseballScore(MatchScheduleListItemBean currentMatch) {
        // Looks up the cached baseball push for this match id and merges it. The instanceof check
        // already rules out null and any other cached type.
        Map<String, Object> extras = LiveScoreManager.getInstance().getCache();
        Object baseObject = extras.get("BaseballScore_" + currentMatch.matchId);
        if (baseObject instanceof BaseballScore && baseObject != null) {
            BaseballScore baseScore = (BaseballScore) baseObject;
            MatchScoreUtils.updateBaseballScore(currentMatch, baseScore);
        }
    }

    //跟新状态
    public static void applyMatchStatus(MatchScheduleListItemBean currentMatch) {
        // Matches whose status code counts as not yet started are left alone. For others, a status
        // push at least as new as the item overwrites time played, timestamp, status code and
        // status. An older push hands the item to onMatchSchedule instead.
        BasketballTimeManager mTimeManager = BasketballTimeManager.INSTANCE;
        PsStatus psStatus = mTimeManager.getStatus(mTimeManager.getMatchKey(currentMatch.matchId));
        if (psStatus != null && !ConstantStatusCode.isUnComing(currentMatch.statusCode)) {
            if (psStatus.updateTimestamp >= currentMatch.updateTimestamp) {
                //同步状态
                currentMatch.timePlayed =psStatus.getTimePlayed();
                currentMatch.updateTimestamp =psStatus.getUpdateTimestamp();
                currentMatch.statusCode =psStatus.getStatusCode();
                currentMatch.status =psStatus.getStatus();
            } else {
                mTimeManager.onMatchSchedule(currentMatch);
            }
        }
    }

    //跟新篮球比分
    public static void applyPsAndBasketballScores(MatchScheduleListItemBean currentMatch) {
        // The score push is applied before the basketball push, and both share the item's
        // timestamp. A basketball push older than the score push just applied is therefore
        // dropped.
        Map<String, Object> basketballExtras = BasketballDataManager.getInstance().getCache();
        Object psObject = basketballExtras.get("PushScore_" + currentMatch.matchId);
        if (psObject instanceof PsScore && psObject != null) {
            PsScore pScore = (PsScore) psObject;
            MatchScoreUtils.updatePsScore(currentMatch, pScore);
        }
        Object basketballObject = basketballExtras.get("BasketballScore_" + currentMatch.matchId);
        if (basketballObject instanceof BasketballScore && basketballObject != null) {
            BasketballScore bScore = (BasketballScore) basketballObject;
            MatchScoreUtils.updateBasketballScore(currentMatch, bScore);
        }
    }

    //跟新足球比分
    public static void applyPsAndFootballScores(MatchScheduleListItemBean currentMatch) {
       // The normal-time score push runs first and moves the item's timestamp. The football push
       // that follows must be strictly newer to be applied.
       Map<String, Object> psExtras = ScoreEventHub.getInstance().getExtras();
        Object psObject = psExtras.get("PushScore_" + currentMatch.matchId);
        if (psObject instanceof PsScore && psObject != null) {
            PsScore pScore = (PsScore) psObject;
            MatchScoreUtils.updatePsNormalTimeScore(currentMatch, pScore);
        }
        Object footballObject = psExtras.get("FootballScore_" + currentMatch.matchId);
        if (footballObject instanceof FootballScore && footballObject != null) {
            FootballScore dScore = (FootballScore) footballObject;
            MatchScoreUtils.updateFootballScore(currentMatch, dScore);
        }
    }

    //跟新网球比分
    public static void applyTennisScore(MatchScheduleListItemBean currentMatch) {
        // Looks up the tennis push for this match id in the tennis score map and merges it when
        // present.
        Map<String, Object> tennisExtras = TennisScoreManager.getInstance().getScoreMap();
        Object tennisObject = tennisExtras.get("TennisballScore_" + currentMatch.matchId);
        if (tennisObject instanceof TennisballScore && tennisObject != null) {
            TennisballScore tennisScore = (TennisballScore) tennisObject;
            MatchScoreUtils.updateTennisScore(currentMatch, tennisScore);
        }
    }

    //筛选条件是否相同
    public static boolean isSameFilterConfig(MatchFilterConfig oldLeagues, MatchFilterConfig newLeagues) {
        // Two nulls are equal, and one null is not. Otherwise id, type, isAll and name must all
        // match. Date and league id list are not compared.
        if (oldLeagues == null && newLeagues == null) {
            return true;
        }
        if (oldLeagues == null) {
            return false;
        }
        if (newLeagues == null) {
            return false;
        }
        if (!oldLeagues.id.equals(newLeagues.id)) {
            return false;
        }
        if (!oldLeagues.type.equals(newLeagues.type)) {
            return false;
        }
        if (oldLeagues.isAll != newLeagues.isAll) {
            return false;
        }
        if (!oldLeagues.getName().equals(newLeagues.getName())) {
            return false;
        }
        return true;
    }

    //获取比分状态，比分大小， oldHost 旧的主队 newHost 新的主队 oldGuest 旧的客队 newGuest 新的客队  数组1，2为比分大小
    public static int[] resolveScorePair(int oldHost, int newHost, int oldGuest, int newGuest) {
        // Returns {host, guest, status}. When both sides are non-decreasing, the new pair is
        // adopted. Status is 1 if the host rose (checked first), 2 if only the guest rose, and for
        // an unchanged pair 1 or 2 by which new side is above zero. Any drop returns the old pair
        // with status 0. Example: old 1/1 and new 1/2 give [1, 2, 2].
        int scoreStatus = 0;
        if (newHost >= oldHost && newGuest >= oldGuest) {
            if (newHost > oldHost) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 1;
            } else if (newGuest > oldGuest) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 2;
            } else {
                if (newHost > 0) {
                    scoreStatus = 1;
                } else if (newGuest > 0) {
                    scoreStatus = 2;
                } else {
                    scoreStatus = 0;
                }
            }
        }
        return new int[]{oldHost, oldGuest, scoreStatus};
    }


    //获取比分状态，比分大小， oldHost 旧的主队 newHost 新的主队 oldGuest 旧的客队 newGuest 新的客队  数组1，2为比分大小
    public static List<Integer> resolveScoreDetail(int oldHost, int newHost, int oldGuest, int newGuest) {
        // Same rule as resolveScorePair plus a fourth entry that is 1 whenever neither side
        // dropped, even for an unchanged 0/0 pair. The list from Arrays.asList has a fixed size of
        // four and cannot be added to. Example: 3/3 to 3/3 give [3, 3, 1, 1].
        int scoreStatus = 0;
        int scoreFlag = 0;
        if (newHost >= oldHost && newGuest >= oldGuest) {
            if (newHost > oldHost) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 1;
                scoreFlag = 1;
            } else if (newGuest > oldGuest) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 2;
                scoreFlag = 1;

            } else {
                if (newHost > 0) {
                    scoreStatus = 1;
                } else if (newGuest > 0) {
                    scoreStatus = 2;
                } else {
                    scoreStatus = 0;
                }
                scoreFlag = 1;
            }
        }
        Integer[] integers = {oldHost, oldGuest, scoreStatus, scoreFlag};
        return Arrays.asList(integers);
    }


    //获取比分状态和更新后的比分
    public static List<Integer> resolveTeamScores(int oldHost, int newHost, int oldGuest, int newGuest) {
        // Same result as resolveScorePair but in a growable ArrayList of three entries: host,
        // guest and status.
        int scoreStatus = 0;
        if (newHost >= oldHost && newGuest >= oldGuest) {
            if (newHost > oldHost) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 1;
            } else if (newGuest > oldGuest) {
                oldHost = newHost;
                oldGuest = newGuest;
                scoreStatus = 2;
            } else {
                scoreStatus = newHost > 0 ? 1 : (newGuest > 0 ? 2 : 0);
            }
        }
        List<Integer> integers = new ArrayList<>();
        integers.add(oldHost);
        integers.add(oldGuest);
        integers.add(scoreStatus);
        return integers;
    }

    //合并
    public static MatchScheduleTodayPeriodItemBean mergePeriodItem(MatchScheduleTodayPeriodItemBean oldItem, MatchScheduleTodayPeriodItemBean newItem) {
        // A null new item leaves the old one as it is, which may be null. A null old item is
        // replaced by a copy of the new one. Otherwise each team is merged through pickScore and
        // the old object is changed in place.
        if (newItem != null) {
            if (oldItem == null) {
                oldItem = new MatchScheduleTodayPeriodItemBean(newItem.team1, newItem.team2);
            } else {
                oldItem.team1 = pickScore(oldItem.team1, newItem.team1);
                oldItem.team2 = pickScore(oldItem.team2, newItem.team2);
            }
        }
        return oldItem;
    }
    //合并
    public static MatchScheduleTodayPeriodItemScoreBean mergePeriodScore(MatchScheduleTodayPeriodItemScoreBean oldScore, MatchScheduleTodayPeriodItemScoreBean newScore) {
        // Same merge as mergePeriodItem, for the score bean type used by Current and Overtime.
        if (newScore != null) {
            if (oldScore == null) {
                oldScore = new MatchScheduleTodayPeriodItemScoreBean(newScore.team1, newScore.team2);
            } else {
                oldScore.team1 = pickScore(oldScore.team1, newScore.team1);
                oldScore.team2 = pickScore(oldScore.team2, newScore.team2);
            }
        }
        return oldScore;
    }

    /**
     * Keeps the old score only when the new one is zero or less and not above it. Any other new
     * value wins, even a smaller positive one. Examples: (5, 0) gives 5, (5, 3) gives 3, (3, 7)
     * gives 7.
     */
    public static int pickScore(int oldScore, int newScore) {
        if (oldScore >= newScore && newScore <= 0) {
            return oldScore;
        } else {
            return newScore;
        }
    }
    //返回得分比较高的
    public static int getMaxScore(Boolean flag, MatchScheduleListItemBean currentMatch) {

        // Returns the larger of period.Current's score and the item's team score for the chosen
        // side, with true meaning host. Without a current period the start value is 0, so a
        // negative team score yields 0. A null item also yields 0.
        int oldTeamScore = 0;
        if (currentMatch != null) {
            if (currentMatch.period != null) {
                if (currentMatch.period.getCurrent() != null) {
                    oldTeamScore = currentMatch.period.getCurrent().getTeam2();
                    if (flag) {
                        oldTeamScore = currentMatch.period.getCurrent().getTeam1();
                    }
                }
            }
            int newTimeScore = currentMatch.guestTeamScore;
            if (flag) {
                newTimeScore = currentMatch.hostTeamScore;
            }
            if (oldTeamScore < newTimeScore) {
                oldTeamScore = newTimeScore;
            }
        }
        return oldTeamScore;
    }

    //根据状态id查找状态英文
    public static String statusKeyToName(String key) {
        // Maps the string keys "1", "2" and "3" to "uncoming", "going" and "finish". Any other key
        // gives "all".
        String statusType;
        switch (key) {
            case "1":
                statusType = "uncoming";
                break;
            case "2":
                statusType = "going";
                break;
            case "3":
                statusType = "finish";
                break;
            default:
                statusType = "all";
                break;
        }
        return statusType;
    }

    /**
     * Reads the chosen side from period.Current and returns 0 when period or Current is missing.
     */
    public static int getCurrentTeamScore(MatchScheduleListItemBean currentMatch, boolean ishost) {
        MatchScheduleTodayPeriodBean mPeriod = currentMatch.getPeriod();
        if (mPeriod != null) {
            MatchScheduleTodayPeriodItemScoreBean current = mPeriod.getCurrent();
            if (current != null) {
                int hostScore = current.getTeam1();
                int guestScore = current.getTeam2();
                if (ishost) {
                    return hostScore;
                }
                return guestScore;
            }
        }
        return 0;
    }
    //根据状态id通过方法查找状态英文
    public static String statusCodeToName(int statusCode) {
        // For int codes the mapping is 1 to "going" and 2 to "uncoming", the reverse of
        // statusKeyToName. 3 is "finish", and any other code gives "all".
        String statusType = "all";
        switch (statusCode) {
            case 1:
                statusType = "going";
                break;
            case 2:
                statusType = "uncoming";
                break;
            case 3:
                statusType = "finish";
                break;
        }
        return statusType;
    }

    /**
     * 赛程，滚球排序列表。
     * 未开头放置前面，进行放置后面，结束放置后面，无用数据全部放置最后面
     */
    public static List<ListItem> sortMatchesByStatus(List<MatchScheduleListItemBean> datas, List<Integer> currentMatchIds) {
        // Every input item is marked focus 1 and its id is appended to the caller's list, with no
        // duplicate check. Statuses 1 to 4 pick a bucket, and items with any other status are left
        // out of the result.
        ArrayList<MatchScheduleScoreBean> mMatchesGoing = new ArrayList<>();
        ArrayList<MatchScheduleScoreBean> mMatchesUncoming = new ArrayList<>();
        ArrayList<MatchScheduleScoreBean> mMatchesFinish = new ArrayList<>();
        ArrayList<MatchScheduleScoreBean> mMatchesDefault = new ArrayList<>();

        if (!datas.isEmpty()) {
            for (MatchScheduleListItemBean item : datas) {

                item.focus = 1;
                currentMatchIds.add(item.matchId);
                MatchScheduleScoreBean currentMatch = BaseLiveManager.toScoreBean(item);

                switch (item.status) {
                    case 1:
                        mMatchesGoing.add(currentMatch);
                        break;
                    case 2:
                        mMatchesUncoming.add(currentMatch);
                        break;
                    case 3:
                        mMatchesFinish.add(currentMatch);
                        break;
                    case 4:
                        mMatchesDefault.add(currentMatch);
                        break;
                }
            }
        }
        // Output order is not-started, then going, then finished, then status 4. The input order
        // is kept within each bucket.
        List<ListItem> mList = new ArrayList<>();
        mList.addAll(mMatchesUncoming);
        mList.addAll(mMatchesGoing);
        mList.addAll(mMatchesFinish);
        mList.addAll(mMatchesDefault);
        return mList;
    }




    private static void dispatchDate(Utils.DateCallback callback, int year, int month, int day, int dayOfWeek) {
        String monthString = String.valueOf(month);
        String dayString = String.valueOf(day);
        // Month and day are padded to two digits, so month 3 and day 7 give "03" and "07", and 11
        // stays "11". A null callback means the date is built but not delivered.
        String date = year + "-" + (month < 10 ? "0" + month : monthString) + "-" + (day < 10 ? "0" + day : dayString);
        if (callback != null) {
            callback.onCall(date);
        }
    }

    //读取筛选条件，日期不是今天时重新创建
    public static MatchFilterConfig loadFilterConfig() {
        // Reads the config stored for sport type 1, status 0. A missing config becomes the default
        // for all. A config dated other than today becomes a new default with its all flag
        // cleared. The result is always saved back.
        MatchFilterConfig config = MatchFilterUtils.loadFilterConfig(1, 0);
        if (config == null) {
            config = createFilterConfig(0);
        } else if (!config.getDate().equals(DateUtils2.getCurrentDate())) {
            config = createFilterConfig(0);
            config.setAll(false);
        }
        MatchFilterUtils.saveFilterConfig(1, 0, config);
        return config;
    }


    /**
     * 切换日期
     */
    public static void onDateChanged(int retrunValue,BaseScoreListFragment score,String currentDay,String cCurrentDateId) {
        // Today is formatted and parsed back so the comparison ignores the time of day. Mode 2
        // rejects days before today, and every other mode rejects days after it, with a message
        // and no reload.
        if(score==null) return;
        Date mCurrentDate = DateUtils2.parseDate(currentDay);
        if (retrunValue == 2 && mCurrentDate.before(DateUtils2.parseDate(DateUtils2.formatDate(new Date())))) {
            score.showMessage("当天没有任何比赛");
            return;
        } else if (retrunValue != 2 && mCurrentDate.after(DateUtils2.parseDate(DateUtils2.formatDate(new Date())))) {
            score.showMessage("当天没有任何比赛");
            return;
        }
       // A reload and header move happen only when the chosen day differs from the current date
       // id.
       if (!cCurrentDateId.equals(currentDay)) {
            if (retrunValue == 2) {
                DateUtils2.isAfterDaysAgo(mCurrentDate.getTime(), 5L);
            } else if (retrunValue == 3) {
                DateUtils2.isBeforeDaysFromNow(mCurrentDate.getTime(), 5L);
            }
            score.onRetry();
            if(score.createHeaderView()!=null) {
                score.createHeaderView().toggleDate(mCurrentDate);
            }
        }
    }

    /**
     * 日历选择
     *
     * @param showFuture true：未来，false：历史
     */
    public static void showCalendarDialog(Activity mAttachedActivity, boolean showFuture, Utils.DateCallback<String> consumer) {
        // The selectable range is 30 days, which is 2,592,000,000 ms. The trailing L makes the
        // last multiply a long one. Future mode runs from now forward, and history mode runs back
        // from now. The chosen date reaches the consumer through dispatchDate.
        CalendarDialog calendarDialog = new CalendarDialog(mAttachedActivity);
        calendarDialog.setOnDateSelectListener((year, month, day, dayOfWeek) -> dispatchDate(consumer, year, month, day, dayOfWeek));
        long currentTimeMillis = System.currentTimeMillis();
        long future = 30 * 24 * 60 * 60 * 1000L;
        if (showFuture) {
            calendarDialog.setDateRange(currentTimeMillis, currentTimeMillis + future);
        } else {
            calendarDialog.setDateRange(currentTimeMillis - future, currentTimeMillis);
        }
        new XPopup.Builder(mAttachedActivity)
                .hasShadowBg(true)
                .asCustom(calendarDialog)
                .show();
    }

}
