/*
 * Immutable per-team goal tally with a penalty count; the logo and name may be null.
 */
package com.fenlelia.vip.hxty.data

data class MatchDetailBallRankBeanItemBean(
    val teamId: Int,
    val total: Int,
    val penaltyKick: Int,
    val logoUrl: String?,
    val cnName: String?
)
