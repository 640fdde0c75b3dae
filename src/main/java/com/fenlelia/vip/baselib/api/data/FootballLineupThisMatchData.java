/*
 * Row model for a list adapter: getItemType returns currentType, which selects among five type
 * constants, one for each kind of row. The no-argument constructor picks TYPE_DATA_THIS. The other
 * constructor takes any int. All data fields are public and filled in directly, and stay null or 0
 * until set.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

import adapter.ListItem;

public class FootballLineupThisMatchData implements ListItem {

    /**
     * Returns the public mutable field, so assigning currentType after the row is in a list
     * changes the type the adapter sees.
     */
    @Override
    public int getItemType() {
        return currentType;
    }

    public static final int TYPE_DATA_THIS=1;
    public static final int TYPE_DATA_SEASONS=2;
    public static final int TYPE_TITLE_CONTENT_THIS=3;
    public static final int TYPE_TITLE_CONTENT_SEASONS=4;
    public static final int TYPE_TITLE_INJURY=5;
    /**
     * Not restricted to the five constants above; any int is kept as is.
     */
    public int currentType;

    public FootballLineupThisMatchData(){
        currentType=TYPE_DATA_THIS;
    }

    public FootballLineupThisMatchData(int type){
        currentType=type;
    }

    /**
     * 名称
     */
    public String name;

    /**
     * 首发出场
     */
    public String startingNum;

    /**
     * 被替换
     */
    public String subsUp;

    /**
     * 替补
     */
    public int substitute;

    /**
     * 替补出场
     */
    public int playerIn;

    /**
     * 助攻次数
     */
    public String assists;

    /**
     * 黄卡数
     */
    public String yellow;

    /**
     * 红卡数
     */
    public String red;

    /**
     * 进球数
     */
    public String goals;

    /**
     * 进球集锦
     */
    public String events;

    /**
     * 上场时间
     */
    public String playTime;

    /**
     * 阵容ID
     */
    public int id;

    /**
     * 图片地址
     */
    public String picUrl;

    /**
     * 球衣号码
     */
    public String shirtNumber;

    /**
     * 位置
     */
    public String position;

    /**
     * 总出场时间
     */
    public String playTimeTotal;

    /**
     * 得分
     */
    public int goal;

    /**
     * 助攻
     */
    public int assist;

    /**
     * 点球
     */
    public int penalties;

    /**
     * 出场情况
     */
    public String presence;

    /**
     * Both lists are null until assigned.
     */
    public List<Integer> upTimeList;
    public List<Integer> downTimeList;
}
