/*
 * Gson-mapped row for a ranking list that is also a list item, since getItemType hands back the
 * JSON type field. Display text arrives already formatted as a name, a logo and up to three value
 * strings, with an optional color for the third value and status fields for rank movement. Each
 * method is a plain getter or setter, and all state lives in the fields.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class DrameLixRankDataModel implements ListItem {

    @SerializedName("name")
    String  name;
    @SerializedName("logo")
    String  logo;
    @SerializedName("value1")
    String  value1;
    @SerializedName("value2")
    String  value2;
    @SerializedName("value3")
    String  value3;
    /**
     * Boxed Integer, so an absent key stays null, unlike the int fields; unboxing it without a
     * null check throws NullPointerException.
     */
    @SerializedName("value3Color")
    Integer value3Color;

    @SerializedName("type")
    int type;//1为排名内容
    @SerializedName("order")
    float order;//排名，小数点排序
    @SerializedName("sportId")
    int   sportId;//球类
    /**
     * Gson builds this class with its implicit no-argument constructor, so these initializers and
     * the ones below run first and stay when the key is missing; a key that is present overwrites
     * them.
     */
    @SerializedName("isCountry")
    int   isCountry = 0;//0 非国家 1 国家 默认为0
    @SerializedName("index")
    int   index;  //0或1  0左边栏目 1右边单元格
    /**
     * 关联的teamId，用于处理leftContent点击事件
     */
    @SerializedName("teamId")
    int   teamId    = 0;
    /**
     * 0为排名未变、 1为上升 2为下降    默认为1
     */
    @SerializedName("stataus")
    int   statausValue = 1;
    /**
     * 排名未变时，跟随value2变化，默认为0
     */
    @SerializedName("statausIndex")
    int   statausIndex = 0;

    /**
     * Has no initializer, so it is 0 when the key is absent.
     */
    @SerializedName("pageIndex")
    int   pageIndex;

    public int getIndex() {
        return index;
    }

    public int getIsCountry() {
        return isCountry;
    }

    /**
     * Returns type, so getItemType and setItemType read and write the same field that ListItem
     * exposes.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public int getStatausValue() {
        return statausValue;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public Integer getValue3Color() {
        return value3Color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue3Color(Integer value3Color) {
        this.value3Color = value3Color;
    }
}
