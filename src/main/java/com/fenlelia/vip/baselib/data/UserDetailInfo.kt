/*
 * Gson model for a user's detail record, where each property is bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.fenlelia.vip.baselib.data

import com.google.gson.annotations.SerializedName

data class UserDetailInfo(
    @SerializedName("id")
    var id: Long,  // 用户id
    @SerializedName("nickname")
    var nickname: String,  // 用户名
    @SerializedName("focusCount")
    var focusCount: Int,
    @SerializedName("ahchorProphecyFlag")
    var ahchorProphecyFlag: Int
)
