/*
 * Shows the user's profile picture at 120 dp, loaded asynchronously by Coil from the URL held in
 * the shared UserInfo state.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.briribex.cloud.screen.accountInfo.UserInfo

class ProfileIconContent(private val memberPrivateInfo: State<UserInfo>) {

    @Composable
    operator fun invoke() {
        // Reading value inside the composable makes Compose recompose this image whenever the
        // state holds a new UserInfo.
        val userIconUrl = memberPrivateInfo.value.userIconUrl
        AsyncImage(model = userIconUrl, contentDescription = null, modifier = Modifier.size(120.dp))
    }
}
