/*
 * Serializable purchase event that carries price, pro id and user id as strings. The getters
 * return stored values unchanged, so a field that was never set stays null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class EventMtlBuyBean implements Serializable {

    private String price;
    private String proId;
    private String userId;

    public String getPrice() {
        return price;
    }

    public String getProId() {
        return proId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
