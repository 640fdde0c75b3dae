/*
 * Holds one text-live entry of a match; round and isTopDivider stay mutable, and the divider flag
 * starts false.
 */
package com.fenlelia.vip.hxty.data

data class MatchTextLiveBean(val phraseId: Int,
                             val matchId: Int,
                             val team: Int,
                             val time: String,
                             val cnText: String,
                             var round: String,
                             var isTopDivider: Boolean = false)
