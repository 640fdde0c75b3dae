/*
 * Request body for publishing across several matches. The shared fields (author, level, pay type,
 * price, reason, title and user id) appear once at top level, while matchList holds one
 * MaterialPublishReqMatch per match. String getters pass through ValueUtils.nullToEmpty;
 * getMatchList returns the list as stored.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * 用于情报发布
 */
public class MaterialPublishReqBody {
    private String authorName; // 预言作者名称
    private String levelLabel; // 预言等级
    /**
     * This field has no default list: it stays null until setMatchList runs, and getMatchList
     * returns that null, so iterating a fresh instance throws NullPointerException.
     */
    private List<MaterialPublishReqMatch> matchList;
    private String payType; // 预言购买类型
    private String price; // 价格
    private String reason; // 发布原因
    private String title; // 预言标题
    private String userId; // 用户id

    public String getAuthorName() {
        return ValueUtils.nullToEmpty(authorName);
    }

    public String getLevelLabel() {
        return ValueUtils.nullToEmpty(levelLabel);
    }

    public List<MaterialPublishReqMatch> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public String getReason() {
        return ValueUtils.nullToEmpty(reason);
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    /**
     * Stores the caller's list reference, so adding to that list afterwards changes this body's
     * matches.
     */
    public void setMatchList(List<MaterialPublishReqMatch> matchList) {
        this.matchList = matchList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
