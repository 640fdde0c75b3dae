/*
 * Builds the list of qz price choices shown by the base selector view. createPrices supplies three
 * enabled placeholder entries priced "0". setNewData replaces them with a fixed "0" entry followed
 * by one entry per rule in appProphecyRuleDTOList. It then trims the list to six entries and
 * rewrites the price shown on the last entry before refreshing the adapter.
 */
package com.fenlelia.vip.hxty2.view.widget

import android.content.Context
import android.util.AttributeSet
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishPrice
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishRule

class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {

    override fun createPrices(): List<MaterialPublishPrice> {
        val prices: MutableList<MaterialPublishPrice> = ArrayList()
        //第一个为 qz
        val qz = MaterialPublishPrice()
        qz.price = "0"
        qz.isEnable = true
        qz.type = "QZ"

        val ying = MaterialPublishPrice()
        ying.price = "0"
        ying.isEnable = true
        ying.type = "QZ"

        val third = MaterialPublishPrice()
        third.price = "0"
        third.isEnable = true
        third.type = "QZ"
        prices.add(qz)
        prices.add(ying)
        prices.add(third)

        return prices
    }

    fun setNewData(rule: MaterialPublishRule){
        val prices: MutableList<MaterialPublishPrice> = ArrayList()
        //第一个为 qz
        val qz = MaterialPublishPrice()
        qz.price = "0"
        qz.isEnable = true
        qz.type = "QZ"

        val ruleDTOList: List<MaterialPublishRule.QzEntity> = rule.appProphecyRuleDTOList
        // Keys are platformLabel as text; when several rules share a label, the last one wins.
        val ruleDTOMap: Map<String, MaterialPublishRule.QzEntity> =
            ruleDTOList.associateBy({ it.platformLabel.toString() }, { it })

        prices.add(qz)
        // Ends up holding the qzLimit of the last rule whose platformLabel is 3, or 0 when there
        // is none.
        var c2: Int = 0
        rule.appProphecyRuleDTOList?.let {
            for (index in 0 until it.size) {
                val it1 = rule.appProphecyRuleDTOList[index]
                val ricePrice = MaterialPublishPrice()
                ricePrice.price = "" + it1.qzLimit
                ricePrice.type = "QZ"
                ricePrice.entity = it1

                //判断当前价格组是否可用
                //判断当前等级是否可用
                ricePrice.isEnable = (it1.platformLabel <= rule.platformLabel.toInt())

                // This result replaces the comparison above. When the current platform label is 0,
                // only rules with platform label 0 and a level label not above the current one are
                // enabled; a current level of 2, for example, enables levels 0 to 2. Any other
                // platform label enables every rule. A non-numeric platformLabel or levelLabel
                // makes toInt throw.
                when(rule.platformLabel.toInt()) {
                    0 -> {
                        if (it1.platformLabel != 0) {
                            ricePrice.isEnable = false
                        } else {
                            ricePrice.isEnable = (it1.levelLabel <= rule.levelLabel.toInt())
                        }
                    }
                    else -> {
                        ricePrice.isEnable = true
                    }
                }

                if (it1.platformLabel == 3) {
                    c2 = it1.qzLimit
                }
                prices.add(ricePrice)
            }
        }

        //只显示6个
        val p = if(prices.size>=6){
            prices.subList(0, 6)
        }else{
            prices
        }
        priceAdapter.setNewData(p)

        //最后一项：不可用时显示 platformLabel 为 3 的限额，否则显示当前平台等级的限额
        val itemAt = priceAdapter.data[priceAdapter.data.size-1] as MaterialPublishPrice

        // A disabled last entry shows the platform-3 limit. An enabled one with a non-zero
        // platform label shows the limit of the rule matching the current platform label, and it
        // keeps its own limit when no key matches.
        if (!itemAt.isEnable) {
            itemAt.price = c2.toString()
        } else if ((itemAt.entity?.platformLabel ?: 0) != 0) {
            ruleDTOMap[rule.platformLabel]?.let { itemAt.price = it.qzLimit.toString() }
        }

        priceAdapter.notifyDataSetChanged()
    }
}
