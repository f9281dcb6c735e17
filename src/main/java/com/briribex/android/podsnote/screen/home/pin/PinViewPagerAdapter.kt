/*
 * Feeds a ViewPager2 with a fixed array of fragments, one page per element, with the adapter tied
 * to the given parent fragment.
 */
package com.briribex.android.podsnote.screen.home.pin

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PinViewPagerAdapter(
        parentFragment: Fragment,
        private val fragments: Array<Fragment>,
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes the array directly, so page order follows array order.
        return fragments[position]
    }
}
