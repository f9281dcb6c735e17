/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.briribex.android.podsnote.screen.home

import androidx.fragment.app.Fragment

class HomeFragment3ViewModelFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
