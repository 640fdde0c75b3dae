/*
 * Wraps a MatchCompareView.MatchScoreInfo so it can sit in a list of ListItem objects, and always
 * reports item type 2 through getItemType.
 */
package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.baselib.widget.MatchCompareView;

import adapter.ListItem;

public class BasketballMatchStatistics implements ListItem {
    /**
     * Static and final, so every instance shares this one type value.
     */
    public static final int itemType =2;
    private MatchCompareView.MatchScoreInfo data;

    public BasketballMatchStatistics(MatchCompareView.MatchScoreInfo data) {
        this.data = data;
    }

    public MatchCompareView.MatchScoreInfo getData() {
        return data;
    }

    public void setData(MatchCompareView.MatchScoreInfo data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
