/*
 * Carries a promotion's names, colour and id as strings, with no accessors.
 */
package com.fenlelia.vip.baselib.api.entity;

public class LeagueCupPromotions {
    String promotionCnName;
    String promotionColour;
    String promotionEnName;
    String promotionId;
}
