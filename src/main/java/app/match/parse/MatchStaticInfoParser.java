/*
 * Parses caret-separated static match lines into a MatchListStaticInfoResponse keyed by match ID.
 * Each of up to 22 positional fields maps to one MatchStaticInfoEntity field. The IDs, level,
 * tennisType and hasHot are parsed as ints, and the rest are stored as raw text. parse() is the
 * entry point and returns null if anything throws.
 */
package app.match.parse;

import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import java.util.HashMap;
import java.util.List;

public class MatchStaticInfoParser {

    private List<String> lines;

    public MatchStaticInfoParser(List<String> lines) {
        this.lines = lines;
    }


    /**
     * 解析 MatchStaticInfo
     * @return MatchListStaticInfoResponse
     */
    private MatchListStaticInfoResponse parseStaticInfo(List<String> strings) {
        HashMap<Integer, MatchStaticInfoEntity> map = new HashMap<>();
        for (String data : strings) {
            MatchStaticInfoEntity matchStaticInfo = new MatchStaticInfoEntity();
            // A null or empty line gives a null split and is skipped. The split keeps empty
            // fields, so "9^^X" sets matchId 9, countryId 0 and enLeagueName "X".
            String[] split = TextParseUtils.split(data, "\\^");
            if (split == null) {
                continue;
            }
            // A non-null split always has at least one element, so this check always passes and
            // the first field always sets matchId.
            if (split.length > 0) {
                matchStaticInfo.matchId = TextParseUtils.parseInt(split[0]);
            }
            if (split.length > 1) {
                matchStaticInfo.countryId = TextParseUtils.parseInt(split[1]);
            }
            if (split.length > 2) {
                matchStaticInfo.enLeagueName = split[2];
            }
            if (split.length > 3) {
                matchStaticInfo.leagueName = split[3];
            }
            if (split.length > 4) {
                matchStaticInfo.tcLeagueName = split[4];
            }
            if (split.length > 5) {
                matchStaticInfo.leagueLevelColor = split[5];
            }
            if (split.length > 6) {
                matchStaticInfo.leagueLogo = split[6];
            }
            // Numeric fields fall back to 0 when they are empty or not a number, because parseInt
            // swallows the parse error.
            if (split.length > 7) {
                matchStaticInfo.level = TextParseUtils.parseInt(split[7]);
            }
            if (split.length > 8) {
                matchStaticInfo.seasonId = TextParseUtils.parseInt(split[8]);
            }
            if (split.length > 9) {
                matchStaticInfo.groupId = TextParseUtils.parseInt(split[9]);
            }
            if (split.length > 10) {
                matchStaticInfo.tennisType = TextParseUtils.parseInt(split[10]);
            }
            if (split.length > 11) {
                matchStaticInfo.fontColor = split[11];
            }
            if (split.length > 12) {
                matchStaticInfo.hasHot = TextParseUtils.parseInt(split[12]);
            }
            // Fields missing from a short line keep the entity's defaults, and anything past the
            // twenty-second field is ignored.
            if (split.length > 13) {
                matchStaticInfo.enHostTeamName = split[13];
            }
            if (split.length > 14) {
                matchStaticInfo.tcHostTeamName = split[14];
            }
            if (split.length > 15) {
                matchStaticInfo.hostTeamLogo = split[15];
            }
            if (split.length > 16) {
                matchStaticInfo.enGuestTeamName = split[16];
            }
            if (split.length > 17) {
                matchStaticInfo.tcGuestTeamName = split[17];
            }
            if (split.length > 18) {
                matchStaticInfo.guestTeamLogo = split[18];
            }
            if (split.length > 19) {
                matchStaticInfo.hostTeamRank = split[19];
            }
            if (split.length > 20) {
                matchStaticInfo.guestTeamRank = split[20];
            }
            if (split.length > 21) {
                matchStaticInfo.aniUrl = split[21];
            }
            //装进去
            map.put(matchStaticInfo.matchId, matchStaticInfo);
        }
        // Entities are keyed by match ID, so a later line with the same ID replaces the earlier
        // one.
        return new MatchListStaticInfoResponse(map);
    }

    /**
     * Returns null if lines is null or an exception escapes, losing every line parsed so far.
     */
    public MatchListStaticInfoResponse parse() {
        MatchListStaticInfoResponse response = null;
        try {
            response = parseStaticInfo(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
