/*
 * Composes the edit-profile button as a clickable Box wrapping a text label. Tapping anywhere in
 * the box calls the same fragment handler that EditProfileAction calls.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briribex.android.podsnote.R

class EditProfileContent(private val fragment: AccountInfoFragment2) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .clickable { fragment.onClickBtnEditProfile() },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.profile_info_edit),
                modifier = Modifier
                    .padding(start = 22.dp, top = 11.dp, end = 22.dp, bottom = 11.dp),
                color = Color(0xFF002143),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
