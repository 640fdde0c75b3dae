/*
 * Plain pair of season id and season name, both strings.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class SeasonBean {
    public String seasonId;
    public String seasonName;
}
