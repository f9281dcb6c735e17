package com.briribex.android.podsnote.screen.edit.youtube

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner
 */
internal class YoutubeEditFragment3FragmentLambda(private val fragment: Fragment) :
    Function0<Fragment> {
    /**
     * Always returns the same fragment, so the view model is scoped to it.
     */
    override fun invoke(): Fragment = this.fragment
}
