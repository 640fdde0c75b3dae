package com.fenlelia.vip.hxty1.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrameLixRedSlipsSubAdapter protected constructor() : FragmentStateAdapter(null as Fragment? as Fragment) {

    private lateinit var fragments: List<Fragment>

    /**
     * fragments must be assigned before the pager reads the count or a page, since reading an
     * unassigned lateinit property throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
