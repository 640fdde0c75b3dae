/*
 * Holds one prophecy record with match, author, title, price, play type, status and result fields,
 * mostly as strings, plus a nested ProphecyOdsVOBean. The counter getters for views, soldCount and
 * prophecyResult return "0" when the field is null or empty. The two date getters return "" in
 * that case, and every other getter returns the raw field, which may be null. The class is
 * Serializable, so the nested odds bean must stay Serializable for the whole object to serialize.
 */
package com.fenlelia.vip.hxty2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ProphecyVOBean implements Serializable {
    /**
     * matchId : 39595124
     * title : semang fc vs man fc ---> man fc 胜
     * hp :
     * labels : 英格兰超级联赛
     * price : 2
     * playType : 1
     * reason :
     * isPurchas : false
     * views : 0
     * soldCount : 1
     * ptnResult :
     * prophecyResult :
     * sportId :
     * status : APPROVED
     * prophecyOdsVO : {"win":"6.39745","draw":"11.9582","lose":"7.06397","playType":"1","hp":"1","prophecyId":"27"}
     */

    private String matchId;
    private String userId;
    private String title;
    private String hp;
    private String createdDate;
    private String labels;
    private String price;
    private String playType;
    private String reason;
    /**
     * Both flags are primitive booleans that start as false. Their setters, setPurchas and
     * setPlay, drop the "is" prefix.
     */
    private boolean isPurchas;
    private boolean isPlay;
    private String views;
    private String soldCount;
    private String ptnResult;
    private String prophecyResult;
    private String sportId;
    private String status;
    /**
     * The nested odds object may be absent; getProphecyOdsVO returns it unchanged, so callers must
     * check for null.
     */
    private ProphecyOdsVOBean prophecyOdsVO;
    private String result;
    private String createdDateFormat;
    private String id;
    private String nickname;
    private String headImgUrl;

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

    /**
     * TextUtils.isEmpty is true for both null and "". The net effect is that null becomes "" and
     * any other value is returned unchanged.
     */
    public String getCreatedDate() {
        return TextUtils.isEmpty(createdDate) ? "" : createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public boolean isPurchas() {
        return isPurchas;
    }

    public void setPurchas(boolean purchas) {
        isPurchas = purchas;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * If views is null or "", this returns "0"; "12" comes back as "12". The text is not checked
     * to be numeric, so "abc" also passes through unchanged.
     */
    public String getViews() {
        return TextUtils.isEmpty(views) ? "0" : views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Applies the same empty-to-"0" rule as getViews, without numeric validation.
     */
    public String getSoldCount() {
        return TextUtils.isEmpty(soldCount) ? "0" : soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getPtnResult() {
        return ptnResult;
    }

    public void setPtnResult(String ptnResult) {
        this.ptnResult = ptnResult;
    }

    /**
     * Because empty maps to "0", callers that compare against "0" cannot tell a missing result
     * from an explicit "0".
     */
    public String getProphecyResult() {
        return TextUtils.isEmpty(prophecyResult) ? "0" : prophecyResult;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProphecyOdsVOBean getProphecyOdsVO() {
        return prophecyOdsVO;
    }

    public void setProphecyOdsVO(ProphecyOdsVOBean prophecyOdsVO) {
        this.prophecyOdsVO = prophecyOdsVO;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * createdDateFormat is separate from createdDate; nothing here derives one from the other, so
     * each must be set or parsed on its own.
     */
    public String getCreatedDateFormat() {

        return TextUtils.isEmpty(createdDateFormat) ? "" : createdDateFormat;
    }

    public void setCreatedDateFormat(String createdDateFormat) {
        this.createdDateFormat = createdDateFormat;
    }

    /**
     * id, nickname and headImgUrl have no defaults and return null when unset.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
