/*
 * Parses odds lines into a MatchListOdsResponse whose map is keyed by match ID. Each line holds
 * comma-separated odds items. parseOddsItem splits one item on "|", reads the match ID from its
 * first token and writes it onto the line's MatchOdsBean. parseMatchOds then files the item into a
 * slot chosen by its typeId. Unlike the other parsers, parse() always returns a response object.
 */
package app.match.parse;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;

import java.util.HashMap;
import java.util.List;

public class MatchOdsParser {

    private List<String> lines;

    public MatchOdsParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * 解析 Match 的赔率
     */
    private MatchOdsBean parseMatchOds(String split) {
        MatchOdsBean matchOdsBean = new MatchOdsBean();
        // A null or empty line gives a bean with no items and with matchId left at its default,
        // and parse() still puts that bean in the map.
        if (TextUtils.isEmpty(split)) {
            return matchOdsBean;
        }
        //按逗号分割
        String[] item = TextParseUtils.split(split, ",");
        if (item != null && item.length > 0) {
            for (String chara : item) {
                MatchOdsItemBean matchOdsItemBean = parseOddsItem(chara, matchOdsBean);
                if (matchOdsItemBean != null) {
                    int typeId = matchOdsItemBean.typeId;
                    // Only typeIds 1, 2, 3, 9, 121, 122, 128 and 130 have slots. Items of other
                    // types are parsed and then dropped, and a repeated typeId overwrites the
                    // earlier item.
                    if (typeId == 1) {
                        matchOdsBean._1 = matchOdsItemBean;
                    }else if (typeId == 2) {
                        matchOdsBean._2 = matchOdsItemBean;
                    }
                    else if (typeId == 3) {
                        matchOdsBean._3 = matchOdsItemBean;
                    }
                    else if (typeId == 121) {
                        matchOdsBean._121 = matchOdsItemBean;
                    }
                    else if (typeId == 128) {
                        matchOdsBean._128 = matchOdsItemBean;
                    }
                    else if (typeId == 122) {
                        matchOdsBean._122 = matchOdsItemBean;
                    }
                    else if (typeId == 9) {
                        matchOdsBean._9 = matchOdsItemBean;
                    }
                    else if (typeId == 130) {
                        matchOdsBean._130 = matchOdsItemBean;
                    }
                }


            }
        }
        return matchOdsBean;
    }

    private MatchOdsItemBean parseOddsItem(String chara, MatchOdsBean matchOdsBean) {
        if (TextUtils.isEmpty(chara)) {
            return null;
        }
        //第一个杠
        String[] split2 = TextParseUtils.split(chara, "\\|");
        if (split2 != null) {
            try {
                MatchOdsItemBean matchOdsItemBean = null;
                if (split2.length > 0) {
                    // The first token must look like "prefix:matchId". Without a colon, split3[1]
                    // throws and the item is skipped; an empty first token gives a null split3,
                    // which also throws and is caught.
                    String[] split3 = TextParseUtils.split(split2[0], ":");
                    //冒号前的部分只解析, 不使用
                    TextParseUtils.parseInt(split3[0]);
                    //matchId
                    int matchId = TextParseUtils.parseInt(split3[1]);

                    // Tokens 1 through 12 are required. An item with fewer throws
                    // ArrayIndexOutOfBoundsException, which is caught below, so the whole item is
                    // dropped rather than half filled.
                    String odds3 = split2[1];
                    String odds1_1 = split2[2];
                    float changeOdds = TextParseUtils.parseFloat(split2[3]);
                    float initialOdds = TextParseUtils.parseFloat(split2[4]);
                    int typeId = TextParseUtils.parseInt(split2[5]);
                    String odds2_1 = split2[6];
                    String odds3_1 = split2[7];
                    String opId = split2[8];
                    String opNewIndex = split2[9];
                    String mapId = split2[10];
                    String mapNewIndex = split2[11];
                    String strategy = split2[12];

                    // Tokens 13 and 14 are optional and default to null and to the empty string
                    // respectively.
                    String op2 = split2.length > 13 ? split2[13] : null;
                    String odds1 = split2.length > 14 ? split2[14] : "";

                    // The arguments follow the constructor's order, not the token order, so check
                    // both when adding a field.
                    matchOdsItemBean = new MatchOdsItemBean(
                            odds3,
                            odds1_1,
                            opId,
                            odds2_1,
                            opNewIndex,
                            odds3_1,
                            initialOdds,
                            typeId,
                            changeOdds,
                            strategy,
                            op2,
                            mapId,
                            mapNewIndex,
                            odds1);

                    // Each parsed item overwrites the bean's matchId, so the last valid item in
                    // the line decides the map key.
                    matchOdsBean.matchId = matchId;

                }
                return matchOdsItemBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * If lines is null, the loop throws, the catch logs it and dataList is never set. Repeated
     * match IDs replace earlier beans.
     */
    public MatchListOdsResponse parse() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> map = new HashMap<>();
        try {
            for (String str : lines) {
                MatchOdsBean matchOdsBean = parseMatchOds(str);
                map.put(matchOdsBean.matchId, matchOdsBean);
            }
            response.dataList = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
