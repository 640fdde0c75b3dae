/*
 * Turns a JSON array of caret-delimited text records into a MatchScheduleTodayResponse whose
 * matches are split into the liveList, notList, comList and finalList groups, plus an optional
 * sticky group that is placed at the head of the live list. parse() is the only public entry
 * point: it passes the stored text to parseResponse, which reads the group sizes from the last
 * array element and feeds each earlier element to parseMatch. parseMatch reads fields by fixed
 * position and hands nested sub-fields to parsePeriod, parseOdds and parseStats, which split them
 * further on commas and pipes. The input is dropped after one parse call, so each instance serves
 * a single parse. Parsing also writes into the shared ScoreEventHub counters for some matches.
 */
package app.match.parse;

import android.text.TextUtils;
import android.util.Log;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleIncrementBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.match.MatchStatus;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.log.Logger;
import app.match.score.ScoreEventHub;

public class ScheduleParser {
    /**
     * Raw JSON text to parse. The constructor sets it, and clear() nulls it once parse() has run,
     * whether or not the parse succeeded.
     */
    private String rawInput;

    public ScheduleParser(String input) {
        rawInput = input;
    }

    /**
     * Builds an empty group that holds only its declared count. Matches are appended later through
     * getMatches(), so the count comes from the size header, not from how many records actually
     * parsed.
     */
    private MathScheduleTodayResponseItem createEmptyItem(int count) {
        return new MathScheduleTodayResponseItem(count, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Maps one record to a MatchScheduleListItemBean by position. Each local starts at a default,
     * so an empty record still yields an item with score "0:0", injuryTime -1 and empty names.
     * Positions 1 to 37 are read without a length check, so a record shorter than 38 fields
     * throws; the exception reaches the per-record catch in parseResponse and the match is
     * skipped. Positions from 38 on are optional and keep their defaults when absent.
     */
    private MatchScheduleListItemBean parseMatch(String tempStr) {
        MatchScheduleListItemBean item;
        String leagueName = "";
        String leagueShortName = null;
        String leagueLogo = null;
        String hostTeamName = "";
        String hostTeamLogo = null;
        String awayTeamName = "";
        String awayTeamLogo = null;
        String score = "0:0";
        String halfScore = null;
        String overtimeScore = null;
        String hostRank = null;
        String awayRank = null;
        String matchRemark = null;
        String subTitle = "";
        String hostAlias = "";
        String awayAlias = "";
        String stage = "";
        String groupName = "";

        int isHot = 0;
        int sportType = 0;
        int matchId = 0;
        int teamHostTeamId = 0;
        int teamAwayTeamId = 0;
        int roundCount = 0;
        int angle = 0;
        int injuryTime = -1;

        int roundCountType = 0;
        int roundCountTurn = 0;
        int period = 0;
        int winningRateHost = 0;
        int winningRateAway = 0;
        int yellowCardHost = 0;
        int redCardHost = 0;
        int redCardAway = 0;

        int upHostScore = 0;
        int upGuestScore = 0;
        int downHostScore = 0;
        int downGuestScore = 0;

        MatchScheduleTodayPeriodBean period1 = null;
        MatchScheduleTodayStatsResponseItemBean stats = null;
        MatchOdsBean odds = null;
        // Created up front so that extra fields 54 to 62 can be written into it directly, and so
        // that matchId is set even for an empty record.
        MatchScheduleIncrementBean incrementBean = new MatchScheduleIncrementBean();

        long matchTime = 0L;
        long timeStamp = 0L;
        long updateTimesTamp = 0L;

        // Both status maps keep insertion order. Putting a key that is already present replaces
        // the value but keeps its first position, so entries from field 66 can overwrite entries
        // from field 65 in place.
        LinkedHashMap<String, MatchStatus> hostStatus = new LinkedHashMap<>(8);
        LinkedHashMap<String, MatchStatus> awayStatus = new LinkedHashMap<>(8);
        if (!TextUtils.isEmpty(tempStr)) {
            // fields of one match record are separated by '^'
            String[] temps = TextParseUtils.split(tempStr, "\\^");
            // This only guards against an empty array; it does not guarantee that the fixed
            // positions below exist.
            if (temps != null && temps.length > 0) {
                leagueName = nullToEmpty(temps[1]);
                leagueShortName = temps[2];
                leagueLogo = temps[3];
                injuryTime = TextParseUtils.parseInt(temps[5]);
                sportType = TextParseUtils.parseInt(temps[8]);
                matchId = TextParseUtils.parseInt(temps[9]);
                matchTime = TextParseUtils.parseLong(temps[10]);
                // Kept only to decide host versus away for the entries of field 66.
                String hostTeamKey = temps[11];
                hostTeamName = nullToEmpty(temps[12]);
                hostTeamLogo = temps[13];
                awayTeamName = nullToEmpty(temps[15]);
                awayTeamLogo = temps[16];
                roundCount = TextParseUtils.parseInt(temps[19]);
                roundCountType = TextParseUtils.parseInt(temps[20]);
                roundCountTurn = TextParseUtils.parseInt(temps[23]);
                period = TextParseUtils.parseInt(temps[24]);
                teamHostTeamId = TextParseUtils.parseInt(temps[25]);
                teamAwayTeamId = TextParseUtils.parseInt(temps[26]);
                winningRateHost = TextParseUtils.parseInt(temps[27]);
                winningRateAway = TextParseUtils.parseInt(temps[28]);
                yellowCardHost = TextParseUtils.parseInt(temps[29]);
                timeStamp = TextParseUtils.parseLong(temps[30]);
                angle = TextParseUtils.parseInt(temps[32]);
                score = nullToEmpty(temps[33]);
                halfScore = temps[34];
                overtimeScore = temps[35];
                redCardHost = TextParseUtils.parseInt(temps[36]);
                redCardAway = TextParseUtils.parseInt(temps[37]);
                if (temps.length > 38) hostRank = temps[38];
                if (temps.length > 39) awayRank = temps[39];
                isHot = temps.length > 40 ? TextParseUtils.parseInt(temps[40]) : 0;
                // The nested parses below throw on short sub-fields. parseOdds and parseStats have
                // no catch, so such a failure drops the whole record, while parsePeriod catches
                // its own failures.
                if (temps.length > 41 && !TextUtils.isEmpty(temps[41])) {
                    period1 = parsePeriod(sportType, temps[41]);
                }
                if (temps.length > 42 && !TextUtils.isEmpty(temps[42])) {
                    odds = parseOdds(temps[42]);
                }
                // Stats are read only when sportType is 1; other sports leave stats null even if
                // field 43 is filled.
                if (sportType == 1 && temps.length > 43 && !TextUtils.isEmpty(temps[43])) {
                    stats = parseStats(temps[43]);
                }
                upHostScore = temps.length > 44 ? TextParseUtils.parseInt(temps[44]) : 0;
                upGuestScore = temps.length > 45 ? TextParseUtils.parseInt(temps[45]) : 0;
                downHostScore = temps.length > 46 ? TextParseUtils.parseInt(temps[46]) : 0;
                downGuestScore = temps.length > 47 ? TextParseUtils.parseInt(temps[47]) : 0;
                matchRemark = temps.length > 48 ? temps[48] : null;
                subTitle = temps.length > 49 ? temps[49] : "";
                hostAlias = temps.length > 50 ? temps[50] : "";
                awayAlias = temps.length > 51 ? temps[51] : "";
                stage = temps.length > 52 ? temps[52] : "";
                groupName = temps.length > 53 ? temps[53] : "";
                if (temps.length > 54) incrementBean.isMiddleMatch = TextParseUtils.parseInt(temps[54]);
                if (temps.length > 55) incrementBean.ballArenaName = temps[55];
                if (temps.length > 56) incrementBean.roundCountChineseName = temps[56];
                if (temps.length > 57) incrementBean.roundCountTypeChineseName = temps[57];
                if (temps.length > 58) incrementBean.upBoutHostName = temps[58];
                if (temps.length > 59) incrementBean.upBoutAwayName = temps[59];
                if (temps.length > 60) incrementBean.upBoutHostTeamGetScore = temps[60];
                if (temps.length > 61) incrementBean.upBoutAwayTeamGetScore = temps[61];
                if (temps.length > 62) incrementBean.boutNum = TextParseUtils.parseInt(temps[62]);
                if (temps.length > 63) updateTimesTamp = TextParseUtils.parseLong(temps[63]);
                if (temps.length > 64) TextParseUtils.parseInt(temps[64]);
                if (temps.length > 65) {
                    String str = temps[65];
                    if (!TextUtils.isEmpty(str.trim())) {
                        // Field 65 is a comma-separated list of pipe-separated entries: part 0
                        // picks the side, parts 1 to 4 feed MatchStatus, and the entry's position
                        // i is passed as a string. String.split drops trailing empty parts, so
                        // "1|2|3|x|5|y|" gives 6 parts and skips setInjuryTime, while
                        // "1|2|3|x|5|y|45" gives 7. An entry with fewer than five parts throws.
                        String[] temp2s = str.split(",");
                        for (int i = 0; i < temp2s.length; i++) {
                            String[] temp2 = temp2s[i].split("\\|");
                            String val;
                            int typeValue = TextParseUtils.parseInt(temp2[0]);
                            MatchStatus matchStatus = new MatchStatus(typeValue,
                                    TextParseUtils.parseInt(temp2[1]),
                                    TextParseUtils.parseInt(temp2[2]),
                                    temp2[3],
                                    TextParseUtils.parseInt(temp2[4]),
                                    String.valueOf(i));
                            if (temp2.length > 6) {
                                matchStatus.setInjuryTime(temp2[6]);
                            }
                            // Side codes other than 1 and 2 are parsed but not stored.
                            if (typeValue == 1) {
                                val = matchStatus.getTypeValue();
                                hostStatus.put(val, matchStatus);
                            } else if (typeValue == 2) {
                                val = matchStatus.getTypeValue();
                                awayStatus.put(val, matchStatus);
                            }
                        }
                    }
                }

                if (temps.length > 66) {
                    String str = temps[66];
                    if (!TextUtils.isEmpty(str.trim())) {
                        for (String temp2 : str.split(",")) {
                            String[] val = temp2.split("\\|");
                            // entries whose first part matches the host team key belong to the host side
                            boolean flag = TextUtils.equals(hostTeamKey, val[0]);
                            // Builds a status with side code 1 for the host and 0 otherwise, parts
                            // 2, 1 and 3 as its other values, and -1 in the slot that field 65
                            // fills from part 4. The map key is the status's type id as text.
                            MatchStatus matchStatus = new MatchStatus(flag ? 1 : 0, 0, TextParseUtils.parseInt(val[2]), val[1], -1, val[3]);
                            String key = String.valueOf(matchStatus.getTypeId());
                            if (flag) {
                                hostStatus.put(key, matchStatus);
                            } else {
                                awayStatus.put(key, matchStatus);
                            }
                        }
                    }
                }
            }
        }

        // Set outside the parsing branch so that it matches the item's matchId in every case,
        // including the defaults.
        incrementBean.matchId = matchId;
        // The constructor is positional. Literal zeros, empty strings and nulls fill the slots
        // this record format does not carry, so adding a field means matching its exact place in
        // this list.
        item = new MatchScheduleListItemBean(
                0,
                sportType,
                leagueName,
                subTitle,
                leagueShortName,
                matchId,
                matchTime,
                0,
                hostTeamName,
                hostAlias,
                hostTeamLogo,
                0,
                awayTeamName,
                awayAlias,
                awayTeamLogo,
                roundCount,
                roundCountType,
                roundCountTurn,
                period,
                0,
                teamHostTeamId,
                teamAwayTeamId,
                winningRateHost,
                winningRateAway,
                yellowCardHost,
                null,
                timeStamp,
                leagueLogo,
                "",
                "",
                "",
                0L,
                0L,
                redCardHost,
                redCardAway,
                0,
                score,
                halfScore,
                overtimeScore,
                0,
                0,
                angle,
                0,
                "",
                0,
                0,
                hostRank,
                awayRank,
                false,
                false,
                0F,
                0,
                period1,
                stats,
                odds,
                upHostScore,
                upGuestScore,
                downHostScore,
                downGuestScore,
                matchRemark,
                injuryTime,
                stage,
                groupName,
                incrementBean
        );
        item.setIsHot(isHot);
        item.setAwayStatus(awayStatus);
        item.setHostStatus(hostStatus);
        item.updateTimestamp = updateTimesTamp;
        // A sportType 1 match flagged hot (isHot 1) that isPlaying reports as live is registered
        // in the shared ScoreEventHub counters, keyed by matchId, with isHot as the value, so the
        // stored value is 1. This side effect of parsing runs for every such record.
        if (item.sportType == 1 && item.getIsHot() == 1 && item.isPlaying()) {
            ScoreEventHub.getInstance().getCounters().put(item.matchId, isHot);
        }
        return item;
    }

    /**
     * Sorts the comma-separated odds entries into fixed slots by typeId: 1, 2 and 3 fill odds1,
     * odds2 and oddsX; 121, 128 and 122 fill oddsH1, oddsHX and oddsH2; 9 and 130 fill oddsP1 and
     * oddsPX. Unknown ids are ignored and a repeated id keeps the last entry. A missing id leaves
     * its slot null, and an empty string yields a bean with all eight slots null.
     */
    private MatchOdsBean parseOdds(String tempStr) {
        MatchOdsItemBean odds1 = null, oddsX = null, odds2 = null, oddsH1 = null, oddsHX = null, oddsH2 = null, oddsP1 = null, oddsPX = null;
        if (!TextUtils.isEmpty(tempStr)) {
            String[] temps = TextParseUtils.split(tempStr, ",");
            if (temps != null && temps.length > 0) {
                for (String temp : temps) {
                    MatchOdsItemBean odds = parseOdd(temp);
                    if (odds != null) {
                        int typeId = odds.typeId;
                        if (typeId == 1) {
                            odds1 = odds;
                        } else if (typeId == 2) {
                            odds2 = odds;
                        } else if (typeId == 3) {
                            oddsX = odds;
                        } else if (typeId == 121) {
                            oddsH1 = odds;
                        } else if (typeId == 128) {
                            oddsHX = odds;
                        } else if (typeId == 122) {
                            oddsH2 = odds;
                        } else if (typeId == 9) {
                            oddsP1 = odds;
                        } else if (typeId == 130) {
                            oddsPX = odds;
                        }
                    }
                }
            }
        }
        // MatchOdsBean takes odds2 before oddsX, so the argument order here differs from the
        // declaration order above.
        return new MatchOdsBean(odds1, odds2, oddsX, oddsH1, oddsHX, oddsH2, oddsP1, oddsPX);
    }

    /**
     * Reads one pipe-separated odds entry. Part 0 is not used, parts 1 to 13 are required and part
     * 14 is optional. An entry with fewer than 14 parts throws, and since nothing catches it
     * before parseResponse, the whole match is dropped. Only the odds, time and change-type parts
     * are converted to numbers; the rest pass through as strings.
     */
    private MatchOdsItemBean parseOdd(String tempStr) {
        if (!TextUtils.isEmpty(tempStr)) {
            String[] temps = TextParseUtils.split(tempStr, "\\|");
            if (temps != null && temps.length > 0) {
                String type_id = temps[1];
                String value = temps[2];
                float ods = TextParseUtils.parseFloat(temps[3]);
                float ortime = TextParseUtils.parseFloat(temps[4]);
                int chgtype = TextParseUtils.parseInt(temps[5]);
                String dot1 = temps[6];
                String dot2 = temps[7];
                String ods_headw = temps[8];
                String ods_hw = temps[9];
                String chg_headw_val = temps[10];
                String adt = temps[11];
                String hdp = temps[12];
                String hd = temps[13];
                // chgtime falls back to an empty string when the entry stops at 14 parts.
                String chgtime = temps.length > 14 ? temps[14] : "";
                return new MatchOdsItemBean(type_id, value, ods_headw, dot1, ods_hw, dot2, ortime, chgtype, ods, hdp, hd, chg_headw_val, adt, chgtime);
            }
        }
        return null;
    }

    /**
     * Reads six counts from parts 1 to 6 of a pipe-separated string and ignores part 0. All counts
     * default to 0 for an empty string. A string with fewer than seven parts throws to the caller.
     */
    private MatchScheduleTodayStatsResponseItemBean parseStats(String tempStr) {
        int shot = 0;
        int free = 0;
        int foul = 0;
        int posses = 0;
        int cornerKick = 0;
        int shotAway = 0;
        if (!TextUtils.isEmpty(tempStr)) {
            String[] temps = TextParseUtils.split(tempStr, "\\|");
            if (temps != null && temps.length > 0) {
                shot = TextParseUtils.parseInt(temps[1]);
                free = TextParseUtils.parseInt(temps[2]);
                foul = TextParseUtils.parseInt(temps[3]);
                posses = TextParseUtils.parseInt(temps[4]);
                cornerKick = TextParseUtils.parseInt(temps[5]);
                shotAway = TextParseUtils.parseInt(temps[6]);
            }
        }
        // The constructor takes 0 first, then foul, possession, corner and away shots, and only
        // then shot and free, so the argument order is not the reading order.
        return new MatchScheduleTodayStatsResponseItemBean(0, foul, posses, cornerKick, shotAway, shot, free);
    }

    /**
     * Reads host and away scores from parts 1 and 2 of a pipe-separated string and returns null
     * for empty input. The remaining slots of the bean are padded with zeros and an empty string.
     */
    private MatchScheduleTodayPeriodItemBean parsePeriodItem(String tempStr) {
        if (!TextUtils.isEmpty(tempStr)) {
            String[] temps = TextParseUtils.split(tempStr, "\\|");
            if (temps != null && temps.length > 0) {
                int hostScore = TextParseUtils.parseInt(temps[1]);
                int awayScore = TextParseUtils.parseInt(temps[2]);
                return new MatchScheduleTodayPeriodItemBean(0, 0, "", hostScore, awayScore);
            }
        }
        return null;
    }

    /**
     * Same reading rule as parsePeriodItem, but it builds the two-value score bean.
     */
    private MatchScheduleTodayPeriodItemScoreBean parseScore(String tempStr) {
        if (!TextUtils.isEmpty(tempStr)) {
            String[] temp = TextParseUtils.split(tempStr, "\\|");
            if (temp != null && temp.length > 0) {
                int hostScore = TextParseUtils.parseInt(temp[1]);
                int awayScore = TextParseUtils.parseInt(temp[2]);
                return new MatchScheduleTodayPeriodItemScoreBean(hostScore, awayScore);
            }
        }
        return null;
    }

    /**
     * Builds per-period scores. For sports 1, 2 and 3 it uses seven comma-separated entries:
     * period items at 0 to 3, then scores at 4 to 6. For sport 5 it uses ten entries, adding items
     * at 7 to 9. Entry 15 is read as an extra score only when present, and any other sportType
     * returns a bean of all nulls. Example: five entries for sport 1 fill the four items and
     * fullHalfBean, then entry 5 throws, leaving twoHalfBean, finalBean and extraPartial null.
     */
    private MatchScheduleTodayPeriodBean parsePeriod(int sportType, String tempStr) {
        MatchScheduleTodayPeriodItemBean oneBean = null,
                twoBean = null,
                threeBean = null,
                fourBean = null,
                fiveBean = null,
                extraBean = null,
                fivePenalties = null;
        MatchScheduleTodayPeriodItemScoreBean fullHalfBean = null,
                twoHalfBean = null,
                finalBean = null,
                extraPartial = null;
        String[] temps;
        // on a failure the parts parsed so far are kept and the rest stay null
        try {
            if (!TextUtils.isEmpty(tempStr)) {
                if (sportType == 1 || sportType == 2 || sportType == 3) {
                    temps = TextParseUtils.split(tempStr, ",");
                    if (temps != null && temps.length > 0) {
                        oneBean = parsePeriodItem(temps[0]);
                        twoBean = parsePeriodItem(temps[1]);
                        threeBean = parsePeriodItem(temps[2]);
                        fourBean = parsePeriodItem(temps[3]);
                        fullHalfBean = parseScore(temps[4]);
                        twoHalfBean = parseScore(temps[5]);
                        finalBean = parseScore(temps[6]);
                        extraPartial = temps.length > 15 ? parseScore(temps[15]) : null;
                    }
                } else if (sportType == 5) {
                    temps = TextParseUtils.split(tempStr, ",");
                    if (temps != null && temps.length > 0) {
                        oneBean = parsePeriodItem(temps[0]);
                        twoBean = parsePeriodItem(temps[1]);
                        threeBean = parsePeriodItem(temps[2]);
                        fourBean = parsePeriodItem(temps[3]);
                        fullHalfBean = parseScore(temps[4]);
                        twoHalfBean = parseScore(temps[5]);
                        finalBean = parseScore(temps[6]);
                        fiveBean = parsePeriodItem(temps[7]);
                        extraBean = parsePeriodItem(temps[8]);
                        fivePenalties = parsePeriodItem(temps[9]);
                        extraPartial = temps.length > 15 ? parseScore(temps[15]) : null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The arguments follow the constructor's order, which runs from the fourth period item
        // down to the first, with null in the tenth slot.
        return new MatchScheduleTodayPeriodBean(
                fourBean,
                threeBean,
                twoBean,
                oneBean,
                fiveBean,
                extraBean,
                fivePenalties,
                twoHalfBean,
                finalBean,
                null,
                extraPartial,
                fullHalfBean);
    }

    /**
     * Groups records by array position, not by how many records parsed. Example: the header
     * "2^3^1^0^2" over eight records gives live 0-1, not 2-4, com 5, nothing for final, and 6-7 as
     * sticky. A record that fails to parse is logged and skipped, but it does not shift the
     * records after it.
     */
    private MatchScheduleTodayResponse parseResponse(String tempStr) throws JSONException {
        MathScheduleTodayResponseItem liveList = null;
        MathScheduleTodayResponseItem notList = null;
        MathScheduleTodayResponseItem comList = null;
        MathScheduleTodayResponseItem finalList = null;
        MathScheduleTodayResponseItem stickyList = null;
        ArrayList<Integer> matchIds = new ArrayList<>();

        JSONArray jsonArray = new JSONArray(tempStr);
        if (jsonArray.length() > 0) {
            // the last element holds the size of each group
            int max = jsonArray.length() - 1;
            // At least four size fields are needed; a shorter header throws outside the per-record
            // catch, so parse() returns null.
            String[] sizes = TextParseUtils.split(jsonArray.getString(max), "\\^");
            int liveSize = TextParseUtils.parseInt(sizes[0]);
            int notSize = TextParseUtils.parseInt(sizes[1]);
            int comSize = TextParseUtils.parseInt(sizes[2]);
            int finalSize = TextParseUtils.parseInt(sizes[3]);

            liveList = createEmptyItem(liveSize);
            notList = createEmptyItem(notSize);
            comList = createEmptyItem(comSize);
            finalList = createEmptyItem(finalSize);

            // A fifth size field creates the sticky group. Without it, records past finalEndSize
            // are parsed but not placed in any group.
            if (sizes.length > 4) {
                int size = TextParseUtils.parseInt(sizes[4]);
                stickyList = createEmptyItem(size);
            }

            // These running totals give the exclusive end index of each group within the record
            // range.
            int curSize = liveSize;
            int notEndSize = curSize + notSize;
            int comEndSize = notEndSize + comSize;
            int finalEndSize = comEndSize + finalSize;
            if (max > 0) {
                for (int i = 0; i < max; i++) {
                    String tempStr2 = "";
                    try {
                        tempStr2 = jsonArray.getString(i);
                        MatchScheduleListItemBean item = parseMatch(tempStr2);
                        if (item != null) {
                            if (i < curSize) {
                                liveList.getMatches().add(item);
                            } else if (i < notEndSize) {
                                notList.getMatches().add(item);
                            } else if (i < comEndSize) {
                                comList.getMatches().add(item);
                            } else if (i < finalEndSize) {
                                finalList.getMatches().add(item);
                            } else if (stickyList != null) {
                                // Marks the match as pinned before it joins the sticky group that
                                // is later moved to the head of the live list.
                                item.setTop(true);
                                stickyList.getMatches().add(item);
                            }
                            // Every record that parses adds its id here, whichever branch took it,
                            // so the list follows array order and may include ids that are in no
                            // group.
                            matchIds.add(item.matchId);
                        }
                    } catch (Exception e) {
                        // Logs the raw record text so a malformed record can be found.
                        Logger.errorWithTag("StringStreamParser", "tempStr=" + tempStr2, Log.getStackTraceString(e));
                    }
                }
            }
        }
        // Sticky matches go to the front of the live list in their own order; the sticky group
        // itself is not passed to the response. liveList is non-null whenever stickyList is, since
        // both are built from the same header. If the array is empty, every group stays null.
        if (stickyList != null && !stickyList.getMatches().isEmpty()) {
            liveList.getMatches().addAll(0, stickyList.getMatches());
        }
        // The first constructor slot is left null, and the four groups follow.
        MatchScheduleTodayResponse response = new MatchScheduleTodayResponse(null, liveList, notList, comList, finalList);
        response.matchIds = matchIds;
        return response;
    }


    /**
     * Drops the stored input; parse() calls this after every attempt.
     */
    public void clear() {
        rawInput = null;
    }

    /**
     * Maps null to an empty string so that names and the score never reach the item as null.
     */
    public String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * Runs the parse once and returns null on any exception, after logging it. The input is
     * cleared afterwards either way, so a second call works on null rather than on the original
     * text.
     */
    public MatchScheduleTodayResponse parse() {
        MatchScheduleTodayResponse response = null;
        try {
            response = parseResponse(rawInput);
        } catch (Exception e) {
            Logger.errorWithTag("StringStreamParser", "startParse error:", Log.getStackTraceString(e));
        }
        clear();
        return response;
    }

}
