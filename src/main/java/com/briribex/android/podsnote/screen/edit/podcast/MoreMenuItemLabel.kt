/*
 * Renders a more-menu item's label: it resolves the string resource and draws it bold in a fixed
 * dark blue, 10 dp from the start.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class MoreMenuItemLabel(
    @StringRes private val text: Int,
) {

    /**
     * Declared as a RowScope extension, so it can only be called inside a Row's content, for
     * example with(label) { invoke() }.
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
