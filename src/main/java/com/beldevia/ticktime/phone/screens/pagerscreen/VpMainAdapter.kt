/*
 * Feeds ViewPager2 five pages, each a PageContainerFragment built from PagerHelper's tag for its
 * position; the count must match PagerHelper's five positions.
 */
package com.beldevia.ticktime.phone.screens.pagerscreen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpMainAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return PageContainerFragment.newInstance(PagerHelper.getPageTagForPosition(position))
    }
}
