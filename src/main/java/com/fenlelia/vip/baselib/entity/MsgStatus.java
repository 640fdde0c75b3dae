/*
 * Integer codes for a message's send state: 0 while sending, 1 on success, 2 on failure.
 */
package com.fenlelia.vip.baselib.entity;

/**
 * description :消息发送状态
 */
public class MsgStatus {


    public static final int sending = 0;//发送中
    public static final int success = 1;//成功
    public static final int fail = 2;

}
