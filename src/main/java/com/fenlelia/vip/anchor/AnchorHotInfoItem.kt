/*
 * Holds one match record mapped from JSON by Gson: league, round, both teams with their scores,
 * timing, status codes, an appointment flag and the anchors tied to the match. Every field has a
 * default, so a JSON object with missing keys still yields a usable item, while a key sent as
 * explicit null sets that field to null. The last three fields carry extra grouping and selection
 * state beside the mapped data.
 */
package com.fenlelia.vip.anchor

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Gson can use
 * it, so defaults survive for absent keys. The unannotated countIndex starts at -1, and
 * currentAnchor starts null.
 */
data class AnchorHotInfoItem(

    @SerializedName("anchorId")
    val anchorId: Long? = 0L,

    @SerializedName("anchorList")
    var anchorList: List<Anchor>? = arrayListOf(),

    @SerializedName("guestTeamId")
    val guestTeamId: Long? = 0L,

    @SerializedName("guestTeamLogo")
    val guestTeamLogo: String? = "",

    @SerializedName("guestTeamName")
    var guestTeamName: String? = "",

    @SerializedName("guestTeamScore")
    val guestTeamScore: Long? = 0L,

    @SerializedName("hostTeamId")
    val hostTeamId: Long? = 0L,

    @SerializedName("hostTeamLogo")
    val hostTeamLogo: String? = "",

    @SerializedName("hostTeamName")
    var hostTeamName: String? = "",

    @SerializedName("hostTeamScore")
    val hostTeamScore: Long? = 0L,

    @SerializedName("leagueId")
    val leagueId: Long? = 0L,

    @SerializedName("leagueLogo")
    val leagueLogo: String? = "",

    @SerializedName("leagueName")
    val leagueName: String? = "",

    @SerializedName("level")
    val level: Long? = 0L,

    @SerializedName("matchId")
    val matchId: Long? = 0L,

    @SerializedName("matchTime")
    val matchTime: Long? = 0L,

    @SerializedName("round")
    val round: String? = "",

    @SerializedName("roundType")
    val roundType: String? = "",

    @SerializedName("sportType")
    val sportType: Long? = 0L,

    @SerializedName("status")
    val status: Long? = 0L,

    @SerializedName("statusCode")
    val statusCode: Long? = 0L,

    @SerializedName("tournamentLogo")
    val tournamentLogo: String? = "",

    @SerializedName("userIsAppointment")
    val userIsAppointment: Boolean? = false,

    var countIndex:Long=-1L,

    val childAnchors : List<ChildAnchor>? = arrayListOf(),

    var currentAnchor : Anchor?=null,
)
