/*
 * Immutable per-player scoring row with goals, penalties, team, name and logo, none of them
 * nullable.
 */
package com.fenlelia.vip.hxty.data

data class MatchDetailShooterRankBeanItemBean(
    val playerId: Int,
    val penalties: Int,
    val goals: Int,
    val teamName: String,
    val playerName: String,
    val playerLogo: String
) {
}
