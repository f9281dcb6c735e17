/*
 * Draws a full-width onboarding button with a 44 dp height, a 2 dp shadow, 13 sp text, and
 * caller-chosen background and text colors.
 */
package com.briribex.android.podsnote.screen.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun OnBoardingButtonContent(
        backgroundColor: Color,
        onClick: Runnable,
        text: String,
        textColor: Color) {
    // The padding comes after the size modifiers, so the drawn button is inset 50 dp from each
    // side within the full-width slot.
    Button(
            modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(start = 50.dp, top = 0.dp, end = 50.dp, bottom = 0.dp),
            onClick = { onClick.run() },
            elevation = ButtonDefaults.elevation(defaultElevation = 2.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            content = { Text(text = text, color = textColor, fontSize = 13.sp) })
}
