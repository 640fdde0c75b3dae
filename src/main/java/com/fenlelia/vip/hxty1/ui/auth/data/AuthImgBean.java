/*
 * Carries one picked photo, referenced both by file path and by Uri, together with the
 * certification form values and the addresses stored for it; all fields are plain, unchecked
 * values changed through setters.
 */
package com.fenlelia.vip.hxty1.ui.auth.data;

import java.io.Serializable;

/**
 * An identity photo picked for certification, and the form values sent with it.
 */
public class AuthImgBean implements Serializable {
    private android.net.Uri uri;
    private String path;
    /**
     * idUrl and imgUrl are separate strings and neither is derived from path or uri; setting one
     * leaves the other unchanged.
     */
    private String idUrl;
    private String imgUrl;
    private int id;
    private String submitType;
    private String name;
    private String idCard;
    private String phoneNum;
    private String code;

    /**
     * Only path and uri are set here; every other string stays null and id stays 0 until its
     * setter is called, so a fresh bean carries no form data.
     */
    public AuthImgBean(String path, android.net.Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
