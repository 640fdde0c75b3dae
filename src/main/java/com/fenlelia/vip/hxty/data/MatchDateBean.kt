/*
 * Mutable date entry with a selection flag; as a plain class it compares by reference.
 */
package com.fenlelia.vip.hxty.data

import java.util.Date

class MatchDateBean(
    var date: Date,
    var selected: Boolean
)
