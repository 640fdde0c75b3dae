/*
 * Holds a category name together with integer sport type and status values.
 */
package com.fenlelia.vip.common.api.bean

data class Category(
    val name: String,
    val sportType: Int,
    val status: Int
)
