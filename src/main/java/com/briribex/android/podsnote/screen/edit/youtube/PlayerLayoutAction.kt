/*
 * A layout callback for the player's LinearLayout that leaves the layout unchanged.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.widget.LinearLayout

object PlayerLayoutAction : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
    }

}
