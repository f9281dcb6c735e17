/*
 * Draws a third-party login icon from a drawable resource with 13 dp padding on every side; a null
 * contentDescription marks it as decorative for accessibility services.
 */
package com.briribex.android.podsnote.screen.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun OnBoardingThirdPartyLogInButtonIcon(
        @DrawableRes drawableId: Int
) {
    Image(painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier.padding(13.dp))
}
