/*
 * Supplies a fragment's argument Bundle on demand and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.briribex.android.podsnote.screen.home

import android.os.Bundle
import androidx.fragment.app.Fragment

class HomeFragment3NavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        if (result != null) return result
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
