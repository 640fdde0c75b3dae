/*
 * Holds the values of one expert certification request and its review result as plain fields with
 * getters and setters; no field is validated or derived, and unset strings read null while unset
 * ints read 0.
 */
package com.fenlelia.vip.hxty1.ui.auth.data;

import java.io.Serializable;

/**
 * An expert certification request and its review state.
 */
public class SpecialReviewBean implements Serializable {
    private String idUrl;
    private int id;
    private String name;
    private String idCard;
    private String imgUrl;
    private String phoneNum;
    /**
     * Stored as a raw int code; this class gives its values no meaning, so callers must compare
     * against the codes they expect.
     */
    private int reviewStatus;
    /**
     * Bank card number and bank name are kept as two unrelated strings; nothing checks that both
     * are set together.
     */
    private String bankCard;
    private String bankName;
    private String code;
    /**
     * type is an int while submitType is a string; they are independent fields and setting one
     * never changes the other.
     */
    private int type;
    private String submitType;

    public String getIdUrl() {
        return idUrl;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

}
