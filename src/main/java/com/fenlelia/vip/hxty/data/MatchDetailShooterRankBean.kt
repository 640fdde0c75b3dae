/*
 * Immutable wrapper holding the list of per-player scoring rows for a ranking.
 */
package com.fenlelia.vip.hxty.data

data class MatchDetailShooterRankBean(
    val players: List<MatchDetailShooterRankBeanItemBean>
) {

}
