package com.fenlelia.vip.anchor

/**
 * 子列表包装类
 */
data class ChildLive(var isTitle: Boolean = false, var datas: List<String>? = ArrayList())
