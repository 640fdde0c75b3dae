/*
 * Holds the channel code LIVE as the String "1", which matches the String type of LoginParams'
 * channelType.
 */
package com.fenlelia.vip.hxty1.data;

public class LoginChannel {
    public static final String LIVE = "1";
}
