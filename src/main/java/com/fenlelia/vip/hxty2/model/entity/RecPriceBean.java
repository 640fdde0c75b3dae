/*
 * Holds a selectable price entry: id and price are strings, and isCheck starts as false. Nothing
 * here keeps only one entry checked at a time; a caller that checks one must clear the others
 * itself.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class RecPriceBean implements Serializable {

    /**
     * id : 1
     * price : 2000
     */

    private String id;
    private boolean isCheck;  //设置当前是否是选中的
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
