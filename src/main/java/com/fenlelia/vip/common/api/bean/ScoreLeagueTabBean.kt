/*
 * Gson maps the JSON key name onto cnAlias, while sportId and tournamentId are nullable strings.
 */
package com.fenlelia.vip.common.api.bean

import com.google.gson.annotations.SerializedName

data class ScoreLeagueTabBean(
    @SerializedName("sportId")
    var sportId: String?,
    @SerializedName("name")
    var cnAlias: String,
    @SerializedName("tournamentId")
    var tournamentId: String?
)
