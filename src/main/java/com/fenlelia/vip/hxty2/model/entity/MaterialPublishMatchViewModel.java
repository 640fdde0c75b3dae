/*
 * Backs one match on the publish page. It holds the match info, the current play type and its
 * single chosen odd, and the MaterialOddViewModel rows offered for selection. It also holds two
 * OddInfoBean lists, one labelled jc and one of play types. Only getPlayType goes through
 * ValueUtils.nullToEmpty; every other getter returns its field as stored, so these lists and beans
 * may be null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * 用于情报发布页：比赛视图
 */

public class MaterialPublishMatchViewModel {

    private String playType; // 玩法类型

    private OddInfoBean playOdd; // 当前单选的Odd

    private MatchInfoBean match; // 赛事信息

    private List<MaterialOddViewModel> selectOdd; // Odd可选择列表

    private List<OddInfoBean> jcOds; // jc数据

    private List<OddInfoBean> ods; // 玩法列表

    public List<OddInfoBean> getJcOds() {
        return jcOds;
    }

    public MatchInfoBean getMatch() {
        return match;
    }

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public OddInfoBean getPlayOdd() {
        return playOdd;
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public List<MaterialOddViewModel> getSelectOdd() {
        return selectOdd;
    }

    public void setJcOds(List<OddInfoBean> jcOds) {
        this.jcOds = jcOds;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }

    public void setPlayOdd(OddInfoBean playOdd) {
        this.playOdd = playOdd;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
        this.selectOdd = selectOdd;
    }
}
