/*
 * Holds one activity rule as the server returns it. Gson fills each field from the JSON key named
 * in its SerializedName annotation, and because the class is Serializable the object can be
 * written with Java serialization. GET_ACTIVITY_RULE holds the request path, and every field has a
 * plain getter and setter with no validation.
 */
package com.fenlelia.vip.base.user.bean;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;

import app.strings.StringConstants;

public class ActRule extends BaseBean implements Serializable {


    /**
     * Built once at class load by appending the path to StringConstants.API_PREFIX.
     */
    public static final String GET_ACTIVITY_RULE=StringConstants.API_PREFIX+"-usercenter/activity/v1/get/rule";

    @SerializedName("ruleExplain")
    private String ruleExplain;
    /**
     * Kept as a string, while stepMoney is an int, so it must be parsed before any arithmetic with
     * the other amount.
     */
    @SerializedName("leastMoney")
    private String leastMoney;
    /**
     * Mapped from the JSON key adCOut but exposed only through getCo and setCo; renaming the field
     * is harmless only while this annotation keeps the key.
     */
    @SerializedName("adCOut")
    private int adCOut;
    /**
     * When a key is missing from the JSON, the int fields keep Java's default of 0.
     */
    @SerializedName("activityRule")
    private int activityRule;
    @SerializedName("recommend")
    private int recommend;
    @SerializedName("id")
    private String id;
    @SerializedName("stepMoney")
    private int stepMoney;
    @SerializedName("activityStatus")
    private int activityStatus;
    @SerializedName("peoperRecommend")
    private int peoperRecommend;
    @SerializedName("activityType")
    private int activityType;
    @SerializedName("createTime")
    private String createTime;

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setCo(int adCOut) {
        this.adCOut = adCOut;
    }

    public void setActivityRule(int activityRule) {
        this.activityRule = activityRule;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStepMoney(int stepMoney) {
        this.stepMoney = stepMoney;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setPeoperRecommend(int peoperRecommend) {
        this.peoperRecommend = peoperRecommend;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public int getCo() {
        return adCOut;
    }

    public int getActivityRule() {
        return activityRule;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getId() {
        return id;
    }

    public int getStepMoney() {
        return stepMoney;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getPeoperRecommend() {
        return peoperRecommend;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
