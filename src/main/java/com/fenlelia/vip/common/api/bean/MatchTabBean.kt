/*
 * Groups league tab lists by sport (basketball, football, esport and other), and any of these
 * lists may be null.
 */
package com.fenlelia.vip.common.api.bean

data class MatchTabBean(
    //篮球
    var basketball: MutableList<ScoreLeagueTabBean>?,
    //足球
    var football: MutableList<ScoreLeagueTabBean>?,
    //电竞
    var esport: MutableList<ScoreLeagueTabBean>?,
    //其他
    var other: MutableList<ScoreLeagueTabBean>?
)
