/*
 * Draws a more-menu entry's label as bold, colored text from a string resource id, the same kind
 * of id MoreMenuItemClick switches on.
 */
package com.briribex.android.podsnote.screen.home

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

class MoreMenuItemText(@StringRes private val text: Int) {

    /**
     * This is an extension on RowScope, so it can only be called inside a Row's content, where the
     * 10 dp start padding spaces the text from whatever comes before it.
     */
    @Composable
    fun RowScope.Content(): Unit = with(this) {
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = stringResource(id = text),
            fontWeight = FontWeight.Bold,
            color = Color(0xFF002143)
        )
    }

}
