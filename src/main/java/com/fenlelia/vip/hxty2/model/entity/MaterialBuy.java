/*
 * Holds one purchase record: list and actual price, pay type, the buyer's user id and nickname,
 * the related prophecy id, a type code, and fields for who created and last changed the record and
 * when. Every field is a String. Every getter passes its field through ValueUtils.nullToEmpty,
 * while setters store their arguments unchanged, so a null written in is not necessarily what
 * comes back out.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialBuy {
    /**
     * Prices are kept as text, so a caller comparing price with actualPrice or summing them must
     * parse both.
     */
    private String actualPrice;
    private String createdBy;
    /**
     * Creation and modification dates are text as well, and this class enforces no format on them.
     */
    private String createdDate;
    private String id;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String nickName;
    private String payType;
    private String price;
    /**
     * Links the purchase to a prophecy by id only; no reference to that object is held.
     */
    private String prophecyId;
    private String type;
    private String userId;

    public String getActualPrice() {
        return ValueUtils.nullToEmpty(actualPrice);
    }

    public String getCreatedBy() {
        return ValueUtils.nullToEmpty(createdBy);
    }

    public String getCreatedDate() {
        return ValueUtils.nullToEmpty(createdDate);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getLastModifiedBy() {
        return ValueUtils.nullToEmpty(lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return ValueUtils.nullToEmpty(lastModifiedDate);
    }

    public String getNickName() {
        return ValueUtils.nullToEmpty(nickName);
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public String getProphecyId() {
        return ValueUtils.nullToEmpty(prophecyId);
    }

    public String getType() {
        return ValueUtils.nullToEmpty(type);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
