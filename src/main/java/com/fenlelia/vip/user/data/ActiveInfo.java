package com.fenlelia.vip.user.data;

/**
 * One activity of the activity-centre list.
 */
public class ActiveInfo {
}
