/*
 * Draws a Compose search bar for adding a note: a tinted search icon and a single-line text field
 * whose hint, focus and keyboard events report back to the owning fragment's view model. The text
 * shown is fixed by the constructor, while each keystroke is only written to the view model's
 * searchText, so the field changes only once the caller builds a new instance with the updated
 * value. Gaining focus switches the mode to history search. Pressing Done records the text,
 * switches to search mode and refreshes the fragment's history for the mode. The clear button
 * empties the text and returns to history search.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

/**
 * Holds the search mode, the text to show and the fragment whose view model gets every event;
 * invoke reads all three on each composition.
 */
@Suppress("LocalVariableName")
class AddNoteSearchBarContent(
    private val addNoteMode: AddNoteViewModel.AddNoteType,
    private val text: String,
    private val fragment: AddNoteFragment2
) {
    @Composable
    operator fun invoke(
    ) {
        // Taken once per composition so that both the clear button and the Done action can drop
        // focus and hide the keyboard.
        val focusManager = LocalFocusManager.current

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns children to the top, so the icon centres itself vertically and sits
            // 18dp in from the start edge.
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Contact profile picture",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 18.dp),
                colorFilter = ColorFilter.tint(
                    Color(0xFF989BA3)
                )
            )
            // Hint text depends on whether podcasts or YouTube are being searched
            val placeholderText = when (addNoteMode) {
                // A when used as a value must cover every case, so a new AddNoteType constant
                // stops this from compiling until it gets a hint here.
                AddNoteViewModel.AddNoteType.PODCAST,
                AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY,
                AddNoteViewModel.AddNoteType.SEARCH_PODCAST ->
                    stringResource(id = R.string.add_note_search_podcast_hint)
                AddNoteViewModel.AddNoteType.YOUTUBE,
                AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY,
                AddNoteViewModel.AddNoteType.SEARCH_YOUTUBE ->
                    stringResource(id = R.string.add_note_search_youtube_hint)
            }
            TextField(
                value = text,
                onValueChange = { text: String ->
                    fragment.viewModel.searchText.value = text
                },
                readOnly = false,
                textStyle = TextStyle.Default.copy(fontSize = 15.sp),
                placeholder = {
                    Text(
                        placeholderText,
                        fontSize = 15.sp,
                        maxLines = 1,
                    )
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = text.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The fade only applies while text is non-empty; clearing focus first
                        // means the focus listener below does not fire a second history switch.
                        IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                fragment.viewModel.setSearchText("")
                                fragment.viewModel.switchToHistorySearch(addNoteMode)
                            },
                            content = { Text("X") }
                        )
                    }
                },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Focus changes also arrive when focus is lost, so only gaining focus
                        // changes the mode.
                        if (it.isFocused) {
                            // Tapping into the field, for example after a finished search, brings
                            // back the history list for the same mode.
                            fragment.viewModel.switchToHistorySearch(
                                addNoteMode
                            )
                        }
                    },
                keyboardActions = KeyboardActions(onDone = {
                    fragment.viewModel.addSearchHistory(
                        addNoteMode,
                        text
                    )
                    fragment.viewModel.switchToSearchMode(
                        addNoteMode
                    )
                    fragment.setSearchHistory(
                        addNoteMode
                    )
                    focusManager.clearFocus()
                }),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                maxLines = 1
            )
        }
    }

}
