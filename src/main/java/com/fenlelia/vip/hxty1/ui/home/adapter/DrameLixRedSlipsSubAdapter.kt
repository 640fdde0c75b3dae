/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments: position n returns the n-th
 * fragment, and the page count is the list size.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrameLixRedSlipsSubAdapter(fragment: Fragment, private val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
