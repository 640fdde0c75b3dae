/*
 * Wraps one schedule entry as a list row whose view type can change at display time. getItemType
 * returns the stored type unless the row is marked as a hot item. In that case, the match's
 * sportType and the live flags on MatchCollectionManager and AppSettings can substitute 4 or 5.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

import adapter.ListItem;
import app.common.MatchCollectionManager;
import app.state2.AppSettings;

/*日程比分列表*/
public class MatchScheduleScoreBean implements ListItem {

    @SerializedName("match")
    public MatchScheduleListItemBean match;// 具体日程信息

    /**
     * 当前行需要展示的item type值
     */
    public int type;

    /**
     * 数据类型
     */
    public int dataType;

    public boolean isHotItem = false;//是否是推荐栏的item

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int type, int dataType) {
        this.match = match;
        this.type = type;
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * For a hot item with sportType 1, a pending refresh and no unread count, a playing or
     * finished match maps to 4 and one not yet started maps to 5. Any unread count keeps the
     * stored type. A null match or a non-hot row also keeps the stored type.
     */
    @Override
    public int getItemType() {
        if (isHotItem) {
            if (match == null){
                return type;
            }
            if (match.sportType == 2 && MatchCollectionManager.getInstance().isForeground) {
                return 4;
            } else if (match.sportType == 1 && MatchCollectionManager.getInstance().hasPendingRefresh) {
                if (AppSettings.state.getUnreadCount() > 0) {
                    return type;
                } else {
                    //比赛进行中 或 已结束
                    if (match.isPlaying() || match.isFinished()) {
                        return 4;
                    } else {
                        //比赛未开始
                        return 5;
                    }
                }
            }
        }
        return type;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getType() {
        return type;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public void setType(int type) {
        this.type = type;
    }
}
