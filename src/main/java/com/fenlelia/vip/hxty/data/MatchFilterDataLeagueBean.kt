/*
 * League filter entry whose alias, id and match count are fixed while the other fields are
 * mutable.
 */
package com.fenlelia.vip.hxty.data

/**
 * Equality includes the mutable fields, so toggling isSelected changes equals and hashCode
 * results.
 */
data class MatchFilterDataLeagueBean(
    val cnAlias: String,
    val id: String,
    val matchCount: Int,
    var isSelected:Boolean,
    var isCache:Boolean,
    var isHot: Int,
    var headLetter: String,
    var categoryId: String,
    var country: String,
    var continent: String,
    var matchIds: List<String>,
    var countryUrl: String,

) {
}
