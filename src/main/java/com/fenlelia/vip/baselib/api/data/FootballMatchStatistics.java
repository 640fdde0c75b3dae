/*
 * List row that wraps a single MatchCompareView.MatchScoreInfo and always reports item type 1.
 */
package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.baselib.widget.MatchCompareView;

import adapter.ListItem;

/**
 * 描述 ：足球赛事内容——技术统计
 */
public class FootballMatchStatistics implements ListItem {

    /**
     * Static constant, so every instance reports the same type no matter what data it holds.
     */
    public static final int itemType = 1;

    @Override
    public int getItemType() {
        return itemType ;
    }

    /**
     * May be null if null was passed to the constructor; setData replaces it.
     */
    private MatchCompareView.MatchScoreInfo data ;

    public FootballMatchStatistics(MatchCompareView.MatchScoreInfo scoreInfo){
        this.data = scoreInfo ;
    }

    public MatchCompareView.MatchScoreInfo getData() {
        return data;
    }

    public void setData(MatchCompareView.MatchScoreInfo data) {
        this.data = data;
    }
}
