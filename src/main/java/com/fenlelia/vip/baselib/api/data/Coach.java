/*
 * Mutable Serializable bean for one coach, with cnName/enName and cnAlias/enAlias pairs,
 * nationality, picUrl, a start String, age, coachId and a float read and written as WRate. The
 * fields are package-private and returned as they are, so each String getter and getAge may return
 * null.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class Coach implements Serializable {
    /**
     * age is a boxed Integer and can be null, while coachId, an int, defaults to 0.
     */
    Integer age;
    String cnAlias;
    String cnName;
    int coachId;
    String enAlias;
    String enName;
    String nationality;
    String picUrl;
    String start;
    float adWR;

    public Integer getAge() {
        return age;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public int getCoachId() {
        return coachId;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStart() {
        return start;
    }

    /**
     * The accessor name WRate differs from the backing field adWR. Code that works by property
     * name and code that works by field name therefore see different names for the same value.
     */
    public float getWRate() {
        return adWR;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setWRate(float adWR) {
        this.adWR = adWR;
    }
}
