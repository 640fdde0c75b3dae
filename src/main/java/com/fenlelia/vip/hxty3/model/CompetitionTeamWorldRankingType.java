package com.fenlelia.vip.hxty3.model;

/**
 * Bare id and value pair, with no annotations or behavior.
 */
public class CompetitionTeamWorldRankingType {
    public int id;
    public String value;
}
