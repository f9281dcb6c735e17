/*
 * Draws the label of a more-menu entry: the string resource id is resolved with stringResource and
 * shown as bold text in a fixed color, inset 10dp from the start.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class MoreMenuItemLabel(private val text: Int) {
    /**
     * invoke is declared as a RowScope extension, so it can only be called from inside a Row's
     * content.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(start = 10.dp),
            color = Color(0xFF002143),
            fontWeight = FontWeight.Bold
        )
    }
}
