/*
 * Integer codes 0 to 3 for a user's role: normal user, room manager, admin and anchor.
 */
package com.fenlelia.vip.baselib.entity;

public class IdentityType {

    //普通用户
    public static final int normal = 0;
    //房管
    public static final int room_manager = 1;
    //管理员
    public static final int admin = 2;
    //主播
    public static final int anchor = 3;
}
