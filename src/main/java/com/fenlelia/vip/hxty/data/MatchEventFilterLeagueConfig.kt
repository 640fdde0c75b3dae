/*
 * Mutable pairing of a base-library filter configuration with an integer sport type.
 */
package com.fenlelia.vip.hxty.data

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig

data class MatchEventFilterLeagueConfig(
    var macthFilterConfig: MatchFilterConfig,
    var sportType:Int
) {
}
