/*
 * Immutable chat message record holding match, sender, message type code and text content.
 */
package com.fenlelia.vip.hxty.data

data class ChatMsgBody(
    val matchId: Int,
    val userId: String,
    val nickName: String,
    val msgType: Int,
    val content: String
) {

}
