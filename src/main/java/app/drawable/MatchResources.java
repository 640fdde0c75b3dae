/*
 * Static lookups that turn match type codes, team numbers and achievement codes into ARGB colors,
 * drawable ids, labels and lists of drawable ids for the match screens. Most methods convert the
 * raw int with MatchEnum.typeOfValue or AchieveEnum.typeOfValue and switch on the result. When
 * nothing matches they return 0, or an empty string for labels, so callers must treat 0 as "no
 * resource". The class holds no state of its own. buildAchieveList also reads the notice config
 * for the match type and the skin's night mode at the moment it is called. Team-based methods
 * expect team 1 or 2, but some treat every value other than 1 as the second team.
 */
package app.drawable;

import androidx.annotation.DrawableRes;

import app.common.NoticeConfigs;

import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.config.NoticeConfig;
import com.fenlelia.vip.hxty3.model.MatchAchieveData;

import java.util.ArrayList;
import java.util.List;

import app.res2.DrawableRes2;
import app.config3.SkinManager;
import codec.StringDecoder;

/**
 * Resource lookup for match team colors, team labels and icons, page icons and achievement markers.
 */
public class MatchResources {

    /** Accent color (ARGB) of [team] for the esports [matchType]; 0 if there is none. */
    public  static int getTeamColor(int matchType, int team) {
        // The arrow-form switch has no fall-through, so a team other than 1 or 2 leaves its case
        // block and reaches the final return, as does any enum constant not listed. All four
        // esports types share one pair of colors: team 1 gets 0xFF3888FF and team 2 gets
        // 0xFFF04141.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case LOL -> {
                if (team == 1) {
                    return 0xFF3888FF;
                } else if (team == 2) {
                    return 0xFFF04141;
                }
            }
            case KOG -> {
                if (team == 1) {
                    return 0xFF3888FF;
                } else if (team == 2) {
                    return 0xFFF04141;
                }
            }
            case DOTA -> {
                if (team == 1) {
                    return 0xFF3888FF;
                } else if (team == 2) {
                    return 0xFFF04141;
                }
            }
            case CS -> {
                if (team == 1) {
                    return 0xFF3888FF;
                } else if (team == 2) {
                    return 0xFFF04141;
                }
            }
        }
        // This is reached for non-esports types and for teams other than 1 and 2; an ARGB value of
        // 0 is fully transparent, so applying it directly shows no color.
        return 0;
    }

    /** Tint color (ARGB) of [team] for the esports [matchType]; 0 if there is none. */
    public  static int getTeamTintColor(int matchType, int team) {
        // Same structure as getTeamColor, with a different pair of colors: for example, DOTA with
        // team 2 returns 0xFFF64D4D. Any unmatched type or team drops to the 0 below.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case LOL -> {
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
            case KOG -> {
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
            case DOTA -> {
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
            case CS -> {
                if (team == 1) {
                    return 0xFF387FD2;
                } else if (team == 2) {
                    return 0xFFF64D4D;
                }
            }
        }
        return 0;
    }

    /** Drawable of [team] for the esports [matchType], picked by [isNight]; 0 for other match types. */
    public  static int getTeamIcon(int matchType, int team, boolean isNight) {
        // Only DOTA picks its drawable inside the switch. The LOL, KOG and CS blocks are empty and
        // exit the switch into the shared night/day selection below, so all four esports types end
        // up with the same four drawables. The default branch returns 0 first, so the shared block
        // never runs for other types.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case LOL -> {
            }
            case KOG -> {
            }
            case DOTA -> {
                // DOTA chooses a drawable here; a team outside 1 and 2 leaves this block, runs the
                // shared checks below, and still ends at return 0.
                if (isNight) {
                    if (team == 1) {
                        return  DrawableRes2.ic_team_one_night;
                    } else if (team == 2) {
                        return  DrawableRes2.ic_team_two_night;
                    }
                } else {
                    if (team == 1) {
                        return  DrawableRes2.ic_team_one_day;
                    } else if (team == 2) {
                        return  DrawableRes2.ic_team_two_day;
                    }
                }
            }
            case CS -> {
            }
            // Any enum constant besides the four esports types stops here with 0, before the
            // shared selection.
            default -> {
                return 0;
            }
        }
        // Shared path for LOL, KOG, CS and unmatched DOTA teams. For example, LOL with team 1 and
        // isNight true returns ic_team_one_night, and team 2 in day mode returns ic_team_two_day.
        if (isNight) {
            if (team == 1) {
                return DrawableRes2.ic_team_one_night;
            } else if (team == 2) {
                return DrawableRes2.ic_team_two_night;
            }
        } else {
            if (team == 1) {
                return DrawableRes2.ic_team_one_day;
            } else if (team == 2) {
                return DrawableRes2.ic_team_two_day;
            }
        }
        // Reached only when team is neither 1 nor 2.
        return 0;
    }

    /** Stroke color (ARGB) of [team] for the esports [matchType]; 0 if there is none. */
    public  static int getTeamStrokeColor(int matchType, int team) {
        // Same structure as getTeamColor, with the stroke pair: team 1 gets 0xFF6CABFF and team 2
        // gets 0xFFFB8484 for every esports type.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case LOL -> {
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
            case KOG -> {
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
            case DOTA -> {
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
            case CS -> {
                if (team == 1) {
                    return 0xFF6CABFF;
                } else if (team == 2) {
                    return 0xFFFB8484;
                }
            }
        }
        return 0;
    }

    /** Label of [team] for the esports [matchType]; empty if there is none. */
    public  static String getTeamLabel(int matchType, int team) {
        // Each team label is produced by StringDecoder.decode at call time, one call per matched
        // case. An unmatched team or a non-esports type returns the empty literal below without
        // decoding anything.
        MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        switch (matchEnum) {
            case LOL -> {
                if (team == 1) {
                    return StringDecoder.decode("", "");
                } else if (team == 2) {
                    return StringDecoder.decode("", "");
                }
            }
            case KOG -> {
                if (team == 1) {
                    return StringDecoder.decode("", "");
                } else if (team == 2) {
                    return StringDecoder.decode("", "");
                }
            }
            case DOTA -> {
                if (team == 1) {
                    return StringDecoder.decode("", "");
                } else if (team == 2) {
                    return StringDecoder.decode("", "");
                }
            }
            case CS -> {
                if (team == 1) {
                    return StringDecoder.decode("", "");
                } else if (team == 2) {
                    return StringDecoder.decode("", "");
                }
            }
        }
        // A plain empty literal, returned for non-esports types and for teams other than 1 and 2.
        return "";
    }

    /**
     * Drawable id of the badge for team 1 or 2; uses old-style case labels that fall through, so
     * LOL, KOG, DOTA and CS share one body. The break after an unmatched team leads to the final
     * return 0, as does every other match type.
     */
    public  static int getTeamBadge(int type, int team) {
        MatchEnum matchEnum = MatchEnum.typeOfValue(type);
        switch (matchEnum) {
            case LOL:
            case KOG:
            case DOTA:
            case CS:
                if (team == 1) {
                    return DrawableRes2.ic_team_one_badge;
                } else if (team == 2) {
                    return DrawableRes2.ic_team_two_badge;
                }
                break;
        }
        return 0;
    }

    //角标图
    @DrawableRes
    public static int getAchieveIcon(int achieveType, int team) {
        // Only the four round-based achievements have corner icons. The ternary treats every team
        // value other than 1, including 0 and 3, as the second team: for example, FIRST_TEN_ROUND
        // with team 0 returns ic_corner_first_ten_round_two. All other achievements end at return
        // 0.
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        switch (achieveEnum) {
            case FIRST_ROUND_WIN:
                return team == 1 ? DrawableRes2.ic_corner_first_round_win_one : DrawableRes2.ic_corner_first_round_win_two;
            case SIXTEEN_ROUND_WIN:
                return team == 1 ? DrawableRes2.ic_corner_sixteen_round_win_one : DrawableRes2.ic_corner_sixteen_round_win_two;
            case FIRST_FIVE_ROUND:
                return team == 1 ? DrawableRes2.ic_corner_first_five_round_one : DrawableRes2.ic_corner_first_five_round_two;
            case FIRST_TEN_ROUND:
                return team == 1 ? DrawableRes2.ic_corner_first_ten_round_one : DrawableRes2.ic_corner_first_ten_round_two;
        }
        return 0;
    }

    /**
     * Icon for the page type [matchType]: the first variant when [team] is 1, the second otherwise;
     * 0 for unknown page types.
     */
    public static int getMatchIcon(int matchType, int team) {
        // Switches on the raw int and does not convert it through MatchEnum, so only these literal
        // codes are recognised. As in getAchieveIcon, any team other than 1 selects the second
        // drawable: for example, code 62 with team 2 returns ic_match_type_62_two, and code 62
        // with team 5 returns the same id.
        switch (matchType) {
            case 40:
                return team == 1 ? DrawableRes2.ic_match_type_40_one : DrawableRes2.ic_match_type_40_two;
            case 41:
                return team == 1 ? DrawableRes2.ic_match_type_41_one : DrawableRes2.ic_match_type_41_two;
            case 61:
                return team == 1 ? DrawableRes2.ic_match_type_61_one : DrawableRes2.ic_match_type_61_two;
            case 62:
                return team == 1 ? DrawableRes2.ic_match_type_62_one : DrawableRes2.ic_match_type_62_two;
            case 1:
                return team == 1 ? DrawableRes2.ic_match_type_1_one : DrawableRes2.ic_match_type_1_two;
            case 2:
                return team == 1 ? DrawableRes2.ic_match_type_2_one : DrawableRes2.ic_match_type_2_two;
            case 51:
                return team == 1 ? DrawableRes2.ic_match_type_51_one : DrawableRes2.ic_match_type_51_two;
            case 3:
                return team == 1 ? DrawableRes2.ic_match_type_3_one : DrawableRes2.ic_match_type_3_two;
            case 7:
                return team == 1 ? DrawableRes2.ic_match_type_7_one : DrawableRes2.ic_match_type_7_two;
            case 15:
                return team == 1 ? DrawableRes2.ic_match_type_15_one : DrawableRes2.ic_match_type_15_two;
            case 10:
                return team == 1 ? DrawableRes2.ic_match_type_10_one : DrawableRes2.ic_match_type_10_two;
            case 16:
                return team == 1 ? DrawableRes2.ic_match_type_16_one : DrawableRes2.ic_match_type_16_two;
            case 6:
                return team == 1 ? DrawableRes2.ic_match_type_6_one : DrawableRes2.ic_match_type_6_two;

            // Any code not listed above gets 0, whatever the team.
            default:
                return 0;
        }
    }

    /** Marker drawables for the flags that are 1; the third marker has no drawable unless [type] is 1. */
    public static List<Integer> getMarkerIds(int type, int showFirst, int showSecond, int showThird) {
        // Each flag is tested on its own and the entries are appended in a fixed order: first,
        // second, third. A flag counts only when it equals exactly 1, so 0, 2 or -1 all hide the
        // marker. For example, type 2 with flags (1, 0, 1) returns [ic_marker_first_two, 0]. The
        // third entry is added as 0 rather than skipped, so the list length always equals the
        // number of flags set to 1.
        List<Integer> res = new ArrayList<>();
        if (showFirst == 1) {
            res.add(type == 1 ? DrawableRes2.ic_marker_first_one : DrawableRes2.ic_marker_first_two);
        }
        if (showSecond == 1) {
            res.add(type == 1 ? DrawableRes2.ic_marker_second_one : DrawableRes2.ic_marker_second_two);
        }
        if (showThird == 1) {
            res.add(type == 1 ? DrawableRes2.ic_marker_third_one : 0);
        }
        return res;
    }

    /**
     * Large achievement icon. Only FIVE_KILL, TEN_KILL and FIRST_TOWER depend on the match,
     * comparing matchType directly with MatchEnum.DOTA.code; every other type, including
     * non-esports ones, gets the shared drawable. For example, FIRST_TOWER with the DOTA code
     * returns ic_achieve_big_first_tower_dota, while any other type returns
     * ic_achieve_big_first_tower. Achievements not listed end at return 0.
     */
    @DrawableRes
    public  static int getAchieveBigIcon(int matchType, int achieveType) {
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        switch (achieveEnum) {
            case FIRST_ROUND_WIN:
                return DrawableRes2.ic_achieve_big_first_round_win;
            case SIXTEEN_ROUND_WIN:
                return DrawableRes2.ic_achieve_big_sixteen_round_win;
            case FIRST_FIVE_ROUND:
                return DrawableRes2.ic_achieve_big_first_five_round;
            case FIRST_TEN_ROUND:
                return DrawableRes2.ic_achieve_big_first_ten_round;
            case FIRST_BLOOD:
                return DrawableRes2.ic_achieve_big_first_blood;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return DrawableRes2.ic_achieve_big_five_kill_dota;
                } else {
                    return DrawableRes2.ic_achieve_big_five_kill;
                }
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return DrawableRes2.ic_achieve_big_ten_kill_dota;
                } else {
                    return DrawableRes2.ic_achieve_big_ten_kill;
                }
            case FIRST_TOWER:
                if (matchType == MatchEnum.DOTA.code) {
                    return  DrawableRes2.ic_achieve_big_first_tower_dota;
                } else {
                    return DrawableRes2.ic_achieve_big_first_tower;
                }
            case FIRST_TYRANT: //第一条暴君
                return DrawableRes2.ic_achieve_big_first_tyrant;
            case FIRST_NASHOR: //第一条纳什男爵
                return DrawableRes2.ic_achieve_big_first_nashor;
            case FIRST_SMALL_DRAGON: //第一条小龙
                return DrawableRes2.ic_achieve_big_first_small_dragon;
            case FIRST_DOMINATE:
                return DrawableRes2.ic_achieve_big_first_dominate;
        }
        return 0;
    }

    /**
     * Small counterpart of getAchieveBigIcon, with the same DOTA-only branches for five kills, ten
     * kills and the first tower. getAchieveIconByState reuses these small drawables for the
     * not-yet-reached state of every achievement except first blood.
     */
    @DrawableRes
    public  static int getAchieveSmallIcon(int matchType, int achieveType) {
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        switch (achieveEnum) {
            case FIRST_ROUND_WIN:
                return DrawableRes2.ic_achieve_small_first_round_win;
            case SIXTEEN_ROUND_WIN:
                return DrawableRes2.ic_achieve_small_sixteen_round_win;
            case FIRST_FIVE_ROUND:
                return DrawableRes2.ic_achieve_small_first_five_round;
            case FIRST_TEN_ROUND:
                return DrawableRes2.ic_achieve_small_first_ten_round;
            case FIRST_BLOOD:
                return DrawableRes2.ic_achieve_small_first_blood;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return DrawableRes2.ic_achieve_small_five_kill_dota;
                } else {
                    return DrawableRes2.ic_achieve_small_five_kill;
                }
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return DrawableRes2.ic_achieve_small_ten_kill_dota;
                } else {
                    return  DrawableRes2.ic_achieve_small_ten_kill;
                }
            case FIRST_TOWER:
                if (matchType == MatchEnum.DOTA.code) {
                    return DrawableRes2.ic_achieve_small_first_tower_dota;
                } else {
                    return DrawableRes2.ic_achieve_small_first_tower;
                }
            case FIRST_TYRANT:
                return  DrawableRes2.ic_achieve_small_first_tyrant;
            case FIRST_NASHOR:
                return DrawableRes2.ic_achieve_small_first_nashor;
            case FIRST_SMALL_DRAGON:
                return DrawableRes2.ic_achieve_small_first_small_dragon;
            case FIRST_DOMINATE:
                return DrawableRes2.ic_achieve_small_first_dominate;
        }
        return 0;
    }

    /**
     * Achievement icon, lit when [hasReach] is set.
     */
    public static int getAchieveIconByState(int matchType, int achieveType, boolean hasReach) {
        // A reached achievement gets an ic_achieve_reached_ drawable; an unreached one gets the
        // same small drawable that getAchieveSmallIcon returns. For example, FIVE_KILL with the
        // DOTA code and hasReach false yields ic_achieve_small_five_kill_dota, matching
        // getAchieveSmallIcon for those inputs.
        AchieveEnum achieveEnum = AchieveEnum.typeOfValue(achieveType);
        switch (achieveEnum) {
            case FIRST_ROUND_WIN:
                return hasReach ? DrawableRes2.ic_achieve_reached_first_round_win : DrawableRes2.ic_achieve_small_first_round_win;
            case SIXTEEN_ROUND_WIN:
                return hasReach ? DrawableRes2.ic_achieve_reached_sixteen_round_win : DrawableRes2.ic_achieve_small_sixteen_round_win;
            case FIRST_FIVE_ROUND:
                return hasReach ? DrawableRes2.ic_achieve_reached_first_five_round : DrawableRes2.ic_achieve_small_first_five_round;
            case FIRST_TEN_ROUND:
                return hasReach ? DrawableRes2.ic_achieve_reached_first_ten_round : DrawableRes2.ic_achieve_small_first_ten_round;
            case FIRST_BLOOD://一血
                // First blood is the one case with a separate unreached drawable instead of the
                // small icon.
                return hasReach ? DrawableRes2.ic_achieve_reached_first_blood : DrawableRes2.ic_achieve_unreached_first_blood;
            case FIVE_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return  hasReach ? DrawableRes2.ic_achieve_reached_five_kill_dota : DrawableRes2.ic_achieve_small_five_kill_dota;
                }
                return hasReach ? DrawableRes2.ic_achieve_reached_five_kill : DrawableRes2.ic_achieve_small_five_kill;
            case TEN_KILL:
                if (matchType == MatchEnum.DOTA.code) {
                    return hasReach? DrawableRes2.ic_achieve_reached_ten_kill_dota : DrawableRes2.ic_achieve_small_ten_kill_dota;
                }
                return hasReach? DrawableRes2.ic_achieve_reached_ten_kill :  DrawableRes2.ic_achieve_small_ten_kill;
            case FIRST_TOWER://推掉首座塔
                if (matchType == MatchEnum.DOTA.code) {
                    return hasReach? DrawableRes2.ic_achieve_reached_first_tower_dota : DrawableRes2.ic_achieve_small_first_tower_dota;
                }
                return hasReach? DrawableRes2.ic_achieve_reached_first_tower : DrawableRes2.ic_achieve_small_first_tower;
            case FIRST_TYRANT://第一条暴君
                return hasReach?DrawableRes2.ic_achieve_reached_first_tyrant : DrawableRes2.ic_achieve_small_first_tyrant;
            case FIRST_NASHOR://第一条纳什男爵
                return hasReach? DrawableRes2.ic_achieve_reached_first_nashor : DrawableRes2.ic_achieve_small_first_nashor;
            case FIRST_SMALL_DRAGON://第一条小龙
                return hasReach? DrawableRes2.ic_achieve_reached_first_small_dragon :  DrawableRes2.ic_achieve_small_first_small_dragon;
            case FIRST_DOMINATE:
                return hasReach? DrawableRes2.ic_achieve_reached_first_dominate : DrawableRes2.ic_achieve_small_first_dominate;
        }
        // Unlisted achievement codes get 0 whatever the reach state.
        return 0;
    }

    //Achievement markers enabled in the notice config of the match type; reached ones use the lit icon
    public static List<MatchAchieveData> buildAchieveList(int matchType, List<Integer> reachList) {
        // The second argument to getConfigFor is passed as false. Entries appear in the order of
        // the if-checks inside each branch, so the display order is fixed per match type. Match
        // types outside the four branches get an empty list. reachList.contains is called only for
        // enabled entries, so duplicates in reachList have no effect.
        List<MatchAchieveData> dataList = new ArrayList<>();
        NoticeConfig noticeConfig = NoticeConfigs.getConfigFor(matchType,false);
        // Each MatchAchieveData is built from an achievement code and a drawable id. A code found
        // in reachList gets its reached drawable; otherwise a pending drawable is chosen by
        // SkinManager's night mode, which is read separately for each entry. The list therefore
        // reflects the skin at call time and has to be rebuilt after the skin changes.
        if (MatchEnum.KOG.code == matchType) {
            if (noticeConfig.isFirstBloodEnabled()) {
                //第一滴血
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code, reachList.contains(AchieveEnum.FIRST_BLOOD.code) ? DrawableRes2.ic_achieve_small_first_blood : (SkinManager.getInstance().isNightMode() ?  DrawableRes2.ic_achieve_pending_first_blood_night : DrawableRes2.ic_achieve_pending_first_blood_day)));
            }
            // KOG and LOL use the plain big tower drawable for a reached first tower; only the
            // DOTA branch swaps in the _dota variants.
            if (noticeConfig.isFirstTowerEnabled()) {
                //推掉第一座塔
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code, reachList.contains(AchieveEnum.FIRST_TOWER.code) ? DrawableRes2.ic_achieve_big_first_tower : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_tower_night :  DrawableRes2.ic_achieve_pending_first_tower_day)));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code, reachList.contains(AchieveEnum.FIVE_KILL.code) ? DrawableRes2.ic_achieve_big_five_kill : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_five_kill_night : DrawableRes2.ic_achieve_pending_five_kill_day)));
            }
            if (noticeConfig.isTenKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code, reachList.contains(AchieveEnum.TEN_KILL.code) ? DrawableRes2.ic_achieve_big_ten_kill : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_ten_kill_night : DrawableRes2.ic_achieve_pending_ten_kill_day)));
            }
            // In the KOG branch, the combined tyrant-or-nashor flag produces an entry with the
            // FIRST_TYRANT code, and the combined dominate-or-dragon flag further down produces a
            // FIRST_DOMINATE entry.
            if (noticeConfig.isFirstTyrantOrNashorEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TYRANT.code, reachList.contains(AchieveEnum.FIRST_TYRANT.code) ? DrawableRes2.ic_achieve_big_first_tyrant : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_tyrant_night : DrawableRes2.ic_achieve_pending_first_tyrant_day)));
            }
            if (noticeConfig.isFirstDominateOrSmallDragonEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_DOMINATE.code, reachList.contains(AchieveEnum.FIRST_DOMINATE.code) ? DrawableRes2.ic_achieve_big_first_dominate : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_dominate_night : DrawableRes2.ic_achieve_pending_first_dominate_day)));
            }
        } else if (MatchEnum.LOL.code == matchType) {
            // LOL reads the same six flags as KOG, but the two combined flags produce FIRST_NASHOR
            // and FIRST_SMALL_DRAGON entries. For example, with only first blood and ten kills
            // enabled and reachList = [FIRST_BLOOD.code], the result has two entries: first blood
            // with ic_achieve_small_first_blood, and ten kills with the night or day pending
            // drawable.
            if (noticeConfig.isFirstBloodEnabled()) {
                //第一滴血
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code, reachList.contains(AchieveEnum.FIRST_BLOOD.code) ? DrawableRes2.ic_achieve_small_first_blood : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_blood_night : DrawableRes2.ic_achieve_pending_first_blood_day)));
            }
            if (noticeConfig.isFirstTowerEnabled()) {
                //推掉第一座塔
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code, reachList.contains(AchieveEnum.FIRST_TOWER.code) ? DrawableRes2.ic_achieve_big_first_tower : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_tower_night : DrawableRes2.ic_achieve_pending_first_tower_day)));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code, reachList.contains(AchieveEnum.FIVE_KILL.code) ? DrawableRes2.ic_achieve_big_five_kill : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_five_kill_night : DrawableRes2.ic_achieve_pending_five_kill_day)));
            }
            if (noticeConfig.isTenKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code, reachList.contains(AchieveEnum.TEN_KILL.code) ? DrawableRes2.ic_achieve_big_ten_kill : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_ten_kill_night : DrawableRes2.ic_achieve_pending_ten_kill_day)));
            }
            // The reach check and the pending drawable both use FIRST_NASHOR, so a FIRST_TYRANT
            // code in reachList does not light this LOL entry.
            if (noticeConfig.isFirstTyrantOrNashorEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_NASHOR.code, reachList.contains(AchieveEnum.FIRST_NASHOR.code) ? DrawableRes2.ic_achieve_big_first_small_dragon : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_nashor_night : DrawableRes2.ic_achieve_pending_first_nashor_day)));
            }
            if (noticeConfig.isFirstDominateOrSmallDragonEnabled()) {
                //第一条小龙
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_SMALL_DRAGON.code, reachList.contains(AchieveEnum.FIRST_SMALL_DRAGON.code) ? DrawableRes2.ic_achieve_big_first_nashor : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_small_dragon_night : DrawableRes2.ic_achieve_pending_first_small_dragon_day)));
            }
        } else if (MatchEnum.DOTA.code == matchType) {
            // DOTA reads only four flags; the combined tyrant and dominate flags are never
            // consulted here. Every reached and pending tower and kill drawable uses the _dota
            // variant.
            if (noticeConfig.isFirstBloodEnabled()) {
                //第一滴血
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_BLOOD.code, reachList.contains(AchieveEnum.FIRST_BLOOD.code) ? DrawableRes2.ic_achieve_small_first_blood : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_blood_night : DrawableRes2.ic_achieve_pending_first_blood_day)));
            }
            if (noticeConfig.isFirstTowerEnabled()) {
                //推掉第一座塔
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TOWER.code, reachList.contains(AchieveEnum.FIRST_TOWER.code) ? DrawableRes2.ic_achieve_big_first_tower_dota : (SkinManager.getInstance().isNightMode() ?  DrawableRes2.ic_achieve_pending_first_tower_dota_night : DrawableRes2.ic_achieve_pending_first_tower_dota_day)));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIVE_KILL.code, reachList.contains(AchieveEnum.FIVE_KILL.code) ? DrawableRes2.ic_achieve_big_five_kill_dota : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_five_kill_dota_night : DrawableRes2.ic_achieve_pending_five_kill_dota_day)));
            }
            if (noticeConfig.isTenKillEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.TEN_KILL.code, reachList.contains(AchieveEnum.TEN_KILL.code) ? DrawableRes2.ic_achieve_big_ten_kill_dota : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_ten_kill_dota_night : DrawableRes2.ic_achieve_pending_ten_kill_dota_day)));
            }
        } else if (MatchEnum.CS.code == matchType) {
            // CS uses only the four round-based flags. An enabled round achievement shows its big
            // icon once reached, or otherwise the pending drawable for the current night or day
            // mode.
            if (noticeConfig.isFirstRoundWinEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_ROUND_WIN.code, reachList.contains(AchieveEnum.FIRST_ROUND_WIN.code) ? DrawableRes2.ic_achieve_big_first_round_win : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_round_win_night : DrawableRes2.ic_achieve_pending_first_round_win_day)));
            }
            if (noticeConfig.isSixteenRoundWinEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.SIXTEEN_ROUND_WIN.code, reachList.contains(AchieveEnum.SIXTEEN_ROUND_WIN.code) ? DrawableRes2.ic_achieve_big_sixteen_round_win : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_sixteen_round_win_night : DrawableRes2.ic_achieve_pending_sixteen_round_win_day)));
            }
            if (noticeConfig.isFirstFiveRoundEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_FIVE_ROUND.code, reachList.contains(AchieveEnum.FIRST_FIVE_ROUND.code) ? DrawableRes2.ic_achieve_big_first_five_round : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_five_round_night : DrawableRes2.ic_achieve_pending_first_five_round_day)));
            }
            if (noticeConfig.isFirstTenRoundEnabled()) {
                dataList.add(new MatchAchieveData(AchieveEnum.FIRST_TEN_ROUND.code, reachList.contains(AchieveEnum.FIRST_TEN_ROUND.code) ? DrawableRes2.ic_achieve_big_first_ten_round : (SkinManager.getInstance().isNightMode() ? DrawableRes2.ic_achieve_pending_first_ten_round_night : DrawableRes2.ic_achieve_pending_first_ten_round_day)));
            }
        }
        // Returns an empty list when every flag is off or the match type has no branch.
        return dataList;
    }

    //Game icon for a match type description; the DOTA icon if none matches
    public  static int getMatchIconByDesc(String gameId) {
        // Compares each MatchEnum desc against gameId in turn, and the first match wins. The
        // all-football and all-basketball descs share ic_game_all, and the hot-football and
        // hot-basketball descs share ic_game_hot.
        if (MatchEnum.KOG.desc.equals(gameId)) {
            return DrawableRes2.ic_game_kog;
        } else if (MatchEnum.DOTA.desc.equals(gameId)) {
            return DrawableRes2.ic_game_dota;
        } else if (MatchEnum.CS.desc.equals(gameId)) {
            return DrawableRes2.ic_game_cs;
        } else if (MatchEnum.LOL.desc.equals(gameId)) {
            return DrawableRes2.ic_game_lol;
        } else if (MatchEnum.ALL_FOOTBALL.desc.equals(gameId)) {
            return DrawableRes2.ic_game_all;
        } else if (MatchEnum.HOT_FOOTBALL.desc.equals(gameId)) {
            return DrawableRes2.ic_game_hot;
        } else if (MatchEnum.ALL_BASKETBALL.desc.equals(gameId)) {
            return DrawableRes2.ic_game_all;
        } else if (MatchEnum.HOT_BASKETBALL.desc.equals(gameId)) {
            return DrawableRes2.ic_game_hot;
        }
        // An id that matches no desc gets the same drawable as DOTA, so callers cannot tell an
        // unknown id from DOTA by the result alone.
        return DrawableRes2.ic_game_dota;
    }
}
