/*
 * Holds one filter group's type, title, open state and options, and creates the option list only
 * when the first item is added.
 */
package com.fenlelia.vip.baselib.api.data

class DataTrackingBean {
    var filterType = 1
    var filterTitle: String? = null
    var isOpen = false
    var filterList: ArrayList<DataTrackingFilterBean>? = null


    fun addItem(item: DataTrackingFilterBean) {
        if (filterList == null)
            filterList = ArrayList()
        filterList?.add(item)
    }
}
