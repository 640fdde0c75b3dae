/*
 * Holds one anchor record as Gson reads it from JSON, with each serialized name matching its
 * property name.
 */
package com.fenlelia.vip.anchor

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor: keys missing
 * from the JSON keep 0 or an empty string, while an explicit JSON null still gives null.
 */
data class Anchor(
    @SerializedName("anchorHot")
    val anchorHot: Long? = 0,
    @SerializedName("anchorId")
    val anchorId: Long? = 0,
    @SerializedName("headImageUrl")
    val headImageUrl: String? = "",
    @SerializedName("liveStatus")
    val liveStatus: Long? = 0,
    @SerializedName("liveType")
    val liveType: Long? = 0,
    @SerializedName("matchId")
    val matchId: Long? = 0,
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("recordId")
    val recordId: Long? = 0,
    @SerializedName("userId")
    val userId: Long? = 0
)
