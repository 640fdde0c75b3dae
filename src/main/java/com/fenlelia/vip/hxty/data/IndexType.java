/*
 * Integer codes for index types; the values skip 4, 7 and 8, and 1 is RANG_Q.
 */
package com.fenlelia.vip.hxty.data;

public class IndexType {
    public static final int RANG_Q = 1;
    public static final int OU_Z = 2;
    public static final int DA_X = 3;
    public static final int QUAN_CHANG = 5;
    public static final int BAN_CHANG = 6;
    public static final int JIAO_QIU = 9;
}
