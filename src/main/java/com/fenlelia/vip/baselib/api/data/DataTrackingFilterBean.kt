/*
 * One selectable filter option with its description text and a nullable selected flag.
 */
package com.fenlelia.vip.baselib.api.data

class DataTrackingFilterBean(var isSelect: Boolean? = false, var filterDesc: String)
