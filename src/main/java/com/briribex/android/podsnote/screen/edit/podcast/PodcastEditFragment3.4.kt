package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R

// Composable top bar for the note editor: a row with a back arrow, an outline icon,
// a tag icon and a share icon. The outline icon runs the given runnable; the others
// forward their taps to the fragment's click handlers.
class PodcastEditFragment3 : Fragment() {

    @Composable
    fun EditNoteTopBar(runnable: Runnable){
        // The background covers only the row's own bounds, padding included, since no fill size is
        // set.
        Row(
            modifier = Modifier
                .background(color = Color(0xFFF6F6F6)),
            verticalAlignment = Alignment.Top
        ) {
            // Every item shares the 32dp top and 20dp bottom padding; with top alignment this
            // keeps the icons on one line, so change these values together.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Menu Btn",
                modifier = Modifier
                    .padding(start = 20.dp, top = 32.dp, end = 0.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickBackArrowButton)
            )
            // Weight 1 takes all width left over in the row, so the back arrow stays at the start
            // edge and the three images are pushed together against the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The runnable runs on the UI thread on every tap, with no guard against repeated
            // taps.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = { runnable.run() }),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_manage_tag),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickEditNoteTag),
            )
            // The 16dp end padding on the last image is the only gap before the row's end edge.
            Image(
                painter = painterResource(id = R.drawable.ic_share_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickShareNote),
            )
        }
    }
}
