/*
 * Holds the body of a publish request: match, user, title, hp, labels, price, play type and reason
 * strings, plus ods, ptResult and a nested ProphecyOdsRequestBean. Every accessor simply reads or
 * writes its field, so nothing is defaulted and any unset field stays null. Unlike ProphecyVOBean,
 * it does not implement Serializable and has no getters that replace empty values.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class PublishReqBody {

    /**
     * matchId :
     * userId :
     * title :
     * hp :
     * labels :
     * price :
     * playType :
     * reason :
     * ods :
     * sportId :
     * ptResult :
     * prophecyOdsRequest : {"win":"","draw":"","lose":"","playType":"","hp":""}
     */

    private String matchId;
    private String userId;
    private String title;
    private String hp;
    private String labels;
    private String price;
    private String playType;
    private String reason;
    /**
     * ods is a single string kept apart from the structured prophecyOdsRequest; setting one does
     * not fill the other, so a caller that needs both must set both.
     */
    private String ods;
    private String sportId;
    /**
     * The field here is named ptResult, while ProphecyVOBean uses ptnResult, so copying by
     * matching names will not carry this value across.
     */
    private String ptResult;
    /**
     * Null until setProphecyOdsRequest is called; the bean never creates one itself.
     */
    private ProphecyOdsRequestBean prophecyOdsRequest;
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOds() {
        return ods;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getPtResult() {
        return ptResult;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public ProphecyOdsRequestBean getProphecyOdsRequest() {
        return prophecyOdsRequest;
    }

    public void setProphecyOdsRequest(ProphecyOdsRequestBean prophecyOdsRequest) {
        this.prophecyOdsRequest = prophecyOdsRequest;
    }


}
