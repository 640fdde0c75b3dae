/*
 * Integer codes 1 and 2 that tell the two gift kinds apart.
 */
package com.fenlelia.vip.baselib.entity;

public class GiftType {

    public static int type_qiupiao = 1;
    public static int type_qiuzuan = 2;
}
