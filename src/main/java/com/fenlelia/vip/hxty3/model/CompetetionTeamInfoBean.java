/*
 * Row model for a team's player or honor lists in a multi-type adapter. getItemType picks the
 * layout from titleType.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

public class CompetetionTeamInfoBean implements MultiItemEntity, Serializable {

    public int transfer;
    /**
     * The JSON key "position" fills this field despite the field's spelling.
     */
    @SerializedName("position")
    public String postion;
    public String joinTime; //加入时间
    public String leaveTime; //离开时间
    public String fromTeamName;
    public String toTeamName;
    public int leftDrawable;  //左边图片的引用
    /**
     * JSON keys fill the left and middle texts, while rightText has no annotation and is matched
     * by its own name.
     */
    @SerializedName("playerName")
    public String leftText; //左边文字
    @SerializedName("tournamentName")
    public String middleText; //中间文字
    public String rightText; //右边文字
    public String honorTime;  //荣誉的时间

    /**
     * Returned by getItemType; it is not annotated, so it stays 0 unless JSON or code sets it.
     */
    public int titleType = 0;
    public String price;
    public String playerLogo;
    public String ranking;

    @Override
    public int getItemType() {
        return titleType;
    }
}
