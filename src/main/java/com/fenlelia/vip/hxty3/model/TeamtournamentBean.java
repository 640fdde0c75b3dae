/*
 * Pairs a tournament name with its int id as public fields.
 */
package com.fenlelia.vip.hxty3.model;

public class TeamtournamentBean {
    public String tournamentName;
    public int tournamentId;
}
