/*
 * Returns the fragment's argument Bundle on demand, and throws IllegalStateException when the
 * fragment was created without arguments.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.fragment.app.Fragment

class AddNoteFragment2SpecialNavArgs1(private val thisNavArgs: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
    }
}
