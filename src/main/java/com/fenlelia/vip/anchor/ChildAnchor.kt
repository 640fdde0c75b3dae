/*
 * Pairs an isTitle flag with an optional anchor list, defaulting to a non-title entry with none.
 */
package com.fenlelia.vip.anchor

data class ChildAnchor(
    var isTitle : Boolean = false,

    var anchorList : List<Anchor>? = arrayListOf(),

    )
