/*
 * A mutable pair of long values, x and y, with no ordering check.
 */
package com.fenlelia.vip.common.data.bean;

public class RangeL {
    public long x;
    public long y;

    public RangeL(long x, long y){
        this.x = x;
        this.y = y;
    }
}
