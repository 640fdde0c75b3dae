/*
 * Holds first-, second- and third-place counts as strings for a team.
 */
package com.fenlelia.vip.hxty3.model;

public class CompetetionTeamHonorStatisticsBean {
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
