/*
 * Holds the full detail of one item: string fields, like, attention, purchase and payed flags, an
 * author object, a match list and a wallet object. Each String getter passes its field through
 * ValueUtils.nullToEmpty. getAuthorVo, getMatchList and getResultProphecyWalletVO return their
 * references as stored, so those three can be null and callers check before use. Unlike
 * MaterialData, id, userId and views are strings here.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * Plain holder with no constructor logic; each field stays null or false until its setter runs.
 */
public class MaterialDetail {

    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String createdTime;
    private String id;
    /**
     * The flags are independent fields with separate accessors, and nothing here keeps isPurchase
     * and payed in step with each other.
     */
    private boolean isAttention;
    private boolean isLike;
    private boolean isPurchase;
    private String labels;
    private String likeCount;
    private String matchId;
    private String payType;
    private boolean payed;
    private String playType;
    private String price;
    private String prophecyResult;
    private String reason;
    private String soldCount;
    private String title;
    private String userId;
    private String views;
    /**
     * Match entries of type MaterialDetailMatch. getMatchList returns this reference directly,
     * null included, so mutating the returned list changes this object's state.
     */
    private List<MaterialDetailMatch> matchList;

    /**
     * Nested wallet object, exposed only as stored, with no blank substitute.
     */
    private MaterialDetailWallet resultProphecyWalletVO;

    /**
     * Returns the stored author, or null if setAuthorVo was never called or was given null; no
     * blank object is built here.
     */
    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return ValueUtils.nullToEmpty(createdDate);
    }

    public String getCreatedTime() {
        return ValueUtils.nullToEmpty(createdTime);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getLabels() {
        return ValueUtils.nullToEmpty(labels);
    }

    public String getLikeCount() {
        return ValueUtils.nullToEmpty(likeCount);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public List<MaterialDetailMatch> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public String getProphecyResult() {
        return ValueUtils.nullToEmpty(prophecyResult);
    }

    public String getReason() {
        return ValueUtils.nullToEmpty(reason);
    }

    /**
     * Returns null when no wallet object has been set.
     */
    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }

    public String getSoldCount() {
        return ValueUtils.nullToEmpty(soldCount);
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public String getViews() {
        return ValueUtils.nullToEmpty(views);
    }

    /**
     * Reads isAttention; setAttention writes the same field.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isPayed() {
        return payed;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAuthorVo(MaterialDetailAuthor authorVo) {
        this.authorVo = authorVo;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchList(List<MaterialDetailMatch> matchList) {
        this.matchList = matchList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResultProphecyWalletVO(MaterialDetailWallet resultProphecyWalletVO) {
        this.resultProphecyWalletVO = resultProphecyWalletVO;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
