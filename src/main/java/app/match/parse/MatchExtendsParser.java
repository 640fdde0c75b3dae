/*
 * Turns caret-separated extension lines into a MatchListExtendsResponse keyed by match ID. Each
 * line carries up to eleven fields in the order listed on parseExtends. Numeric flags go through
 * TextParseUtils.parseInt, while the anchor ID, anchor image and jcRound stay as raw text. parse()
 * wraps the work and returns null if anything throws.
 */
package app.match.parse;

import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;

import java.util.HashMap;
import java.util.List;

public class MatchExtendsParser {

    private List<String> lines;

    public MatchExtendsParser(List<String> lines) {
        this.lines = lines;
    }


    /**
     * 解析
     * MATCHID^是否有主播^anchorId^anchorImg^是否有资讯^是否有锦囊^热门^是否有直播^vid^竞彩轮次^热榜权重
     */
    private MatchListExtendsResponse parseExtends(List<String> strings) {
        // Keys are match IDs, so a later line with the same ID replaces the earlier entity. A line
        // whose first field is not a number is stored under 0.
        HashMap<Integer, MatchExtendsEntity> map = new HashMap<>();
        for (String data : strings) {
            //拼装赛事简讯
            MatchExtendsEntity matchExtendsEntity = new MatchExtendsEntity();
            // Null or empty lines are skipped. Shorter lines fill only their leading fields and
            // leave the rest at the entity's defaults.
            String[] split = TextParseUtils.split(data, "\\^");
            if (split == null) {
                continue;
            }
            if (split.length > 0) {
                //MATCHID
                matchExtendsEntity.matchId = TextParseUtils.parseInt(split[0]);
            }
            if (split.length > 1) {
                //是否有主播
                matchExtendsEntity.hasAnchor = TextParseUtils.parseInt(split[1]);
            }
            if (split.length > 2) {
                //anchorId
                matchExtendsEntity.anchorId = split[2];
            }
            if (split.length > 3) {
                //anchorImg
                matchExtendsEntity.anchorImg = split[3];
            }
            if (split.length > 4) {
                //是否有资讯
                matchExtendsEntity.hasNews = TextParseUtils.parseInt(split[4]);
            }
            if (split.length > 5) {
                //是否有锦囊
                matchExtendsEntity.hasTips = TextParseUtils.parseInt(split[5]);
            }
            if (split.length > 6) {
                //热门
                matchExtendsEntity.hasHot = TextParseUtils.parseInt(split[6]);
            }
            if (split.length > 7) {
                //是否有直播
                matchExtendsEntity.hasLive = TextParseUtils.parseInt(split[7]);
            }
            // The ninth field is read as an int into hasVid, so a non-numeric value there becomes
            // 0.
            if (split.length > 8) {
                //vid
                matchExtendsEntity.hasVid = TextParseUtils.parseInt(split[8]);
            }
            if (split.length > 9) {
                //竞彩轮次
                matchExtendsEntity.jcRound = split[9];
            }
            if (split.length > 10) {
                //热榜权重
                matchExtendsEntity.hotValue = TextParseUtils.parseInt(split[10]);
            }
            //装进去
            map.put(matchExtendsEntity.matchId, matchExtendsEntity);
        }
        return new MatchListExtendsResponse(map);
    }

    /**
     * Returns null when lines is null or parsing fails.
     */
    public MatchListExtendsResponse parse() {
        MatchListExtendsResponse response = null;
        try {
            response = parseExtends(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
