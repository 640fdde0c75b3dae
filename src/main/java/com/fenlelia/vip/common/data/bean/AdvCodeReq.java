/*
 * Request body carrying the ad position code used to fetch an ad list.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 获取广告列表参数
 */
public class AdvCodeReq {
    public String advCode;//广告位置码

    public AdvCodeReq(String advCode) {
        this.advCode = advCode;
    }
}
