package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments bundle used to build YoutubeEditFragment3Args
internal class YoutubeEditFragment3ArgumentsLambda(private val fragment: Fragment) :
    Function0<Bundle> {
    /**
     * Throws when the fragment has no arguments instead of building args from an empty bundle.
     */
    override fun invoke(): Bundle = this.fragment.arguments?.let {
            return@let it
        } ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
}
