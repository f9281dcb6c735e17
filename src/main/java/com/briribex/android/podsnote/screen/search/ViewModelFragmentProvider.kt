/*
 * A function object that always returns the fragment it was built with.
 */
package com.briribex.android.podsnote.screen.search

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
