/*
 * Shows the edit-note pin drawable as a decorative icon; the null description keeps accessibility
 * services from announcing it.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.briribex.android.podsnote.R

@Composable
fun EditNotePinIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_edit_note_pin),
        contentDescription = null,
    )
}
