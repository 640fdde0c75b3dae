/*
 * Holds an open flag and an optional child live list, defaulting to closed and empty.
 */
package com.fenlelia.vip.anchor

data class AnchorLive(
    var isOpen: Boolean=false,

    var childLives: List<ChildLive>?  = arrayListOf(),
)
