package com.fenlelia.vip.common.api.bean

/**
 * Every sport list is nullable, so callers must handle a missing sport.
 */
data class MatchTabBean(
    //篮球
    var basketball: List<ScoreLeagueTabBean>?,
    //足球
    var football: List<ScoreLeagueTabBean>?,
    //电竞
    var esport: List<ScoreLeagueTabBean>?,
    //其他
    var other: List<ScoreLeagueTabBean>?
)
