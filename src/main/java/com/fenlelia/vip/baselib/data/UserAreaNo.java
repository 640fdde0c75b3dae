/*
 * Plain Gson model with no logic: four fields are read from JSON keys of the same names and
 * exposed by getters and setters. Keys missing from the JSON leave the two names null and leave
 * price and stateCode at zero.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

public class UserAreaNo {
    @SerializedName("enName")
    private String enName;

    @SerializedName("price")
    private double price;

    @SerializedName("stateCode")
    private int stateCode;

    @SerializedName("zhName")
    private String zhName;

    public String getEnName(){
        return enName;
    }

    public double getPrice(){
        return price;
    }

    public int getStateCode(){
        return stateCode;
    }

    public String getZhName(){
        return zhName;
    }

    public void setEnName(String enName){
        this.enName = enName;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public void setStateCode(int stateCode){
        this.stateCode = stateCode;
    }

    public void setZhName(String zhName){
        this.zhName = zhName;
    }
}
