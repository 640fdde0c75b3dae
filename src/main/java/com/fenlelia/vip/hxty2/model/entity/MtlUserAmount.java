/*
 * Holds a single integralAmount int. It reads 0 until setIntegralAmount is called, so zero and
 * unset look the same.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

/**
 * 用户现有余额
 */

public class MtlUserAmount implements Serializable {
    private int integralAmount;

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }
}
