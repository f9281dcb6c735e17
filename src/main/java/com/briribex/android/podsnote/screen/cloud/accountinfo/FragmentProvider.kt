/*
 * Supplies a fixed fragment as a no-argument function and returns the same instance on every call.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
