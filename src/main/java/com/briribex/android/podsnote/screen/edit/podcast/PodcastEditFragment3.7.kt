package com.briribex.android.podsnote.screen.edit.podcast

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment holding the card editor UI; EditNoteView reads and writes the editing state in
 * viewModel.
 */
class PodcastEditFragment3 : Fragment() {

    companion object

    /**
     * 編輯卡片 UI
     * */
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun EditNoteView(allCards: List<SingleNoteData.Data.Card>, pinTime: Long, title: String, description: String, transcribeCardList: List<Long>, transcribeSuccessCardList: List<Long>) {
        // Read once per composition and passed to the placeholder, which shows only while the
        // field is empty.
        val hint = stringResource(R.string.edit_note_description_hint)
        // Finds the card being edited by id; null when no card matches, and every later use goes
        // through safe calls so the view still renders with no card.
        val card = allCards.find { it.id == viewModel.editCardId.value }

        // Remembered so the same requester survives recomposition and stays tied to the text
        // field's modifier.
        val viewObject = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .background(Color(0xFFFDFFFF))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //頂部 bar
            Row(modifier = Modifier
                .padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                //還原頁面
                Image(painter = painterResource(id = R.drawable.ic_edit_note_done) ,
                    contentDescription = "" ,
                    modifier = Modifier
                        .clickable {
                            //更新到 notes
                            viewModel.updateCard(viewModel.editCardId.value, viewModel.editCardTitle.value, viewModel.editCardDescription.value)
                            //更新畫面
                            viewModel.editNoteMode.value = PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE
                        })
                Spacer(modifier = Modifier.width(10.dp))

                //按鈕
                if (viewModel.isPodcastEnable() && card?.isTranscribed != true &&
                    !transcribeCardList.contains(card?.id) && !transcribeSuccessCardList.contains(card?.id)) {
                    Image(painter = painterResource(id = R.drawable.ic_edit_podcast_note_transcribe) ,
                        contentDescription = "" ,
                        modifier = Modifier
                            .clickable {
                                // Passes the pin time and title along; the card id is not passed
                                // here.
                                transcribeNote(pinTime, title)
                            })
                    Spacer(modifier = Modifier.width(10.dp))
                }

                //分隔線
                Divider(modifier = Modifier
                    .height(40.dp)
                    .width(1.dp), color = Color(0xFFE0E0E0))
                Spacer(modifier = Modifier.width(10.dp))

                //列表按鈕
                Image(painter = painterResource(id = R.drawable.ic_edit_note_bulleted_list) ,
                    contentDescription = "" ,
                    modifier = Modifier
                        .clickable {
                            //在文字結尾插入列表符號
                            if ((viewModel.editCardDescription.value).isBlank()) viewModel.editCardDescription.value = " • "
                            else viewModel.editCardDescription.value = "${viewModel.editCardDescription.value}\n • "
                        })
            }

            //分隔線
            Divider (
                modifier = Modifier,
                color = Color(0xFFF7F7FA),
                thickness = 1.dp
            )

            //卡片
            Card(modifier = Modifier
                .padding(start = 16.dp, top = 17.dp, end = 17.dp, bottom = 0.dp)
                .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                elevation = 0.dp) {
                // Shows the card header with the same pin time and title shown above the editor.
                editNoteViewCard(pinTime, title)
            }

            //文字編輯器 + 文字稿
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //文字稿
                if (card?.body?.isNotBlank() == true) TranscribeText(card.body)
                else if (transcribeCardList.contains(card?.id)) TranscribeProcessingView()
                else if (transcribeSuccessCardList.contains(card?.id)) TranscribeSuccessView()

                //文字編輯器
                val textStyle = androidx.compose.ui.text.TextStyle.Default.copy(fontSize = 16.sp)
                // Transparent indicators hide the underline both when focused and unfocused,
                // leaving only the white background.
                val focusColors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
                // Padding comes before bringIntoViewRequester, so the padded area is what gets
                // scrolled into view.
                val keyboardModifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .bringIntoViewRequester(viewObject)
                    .onFocusEvent {
                        // Fires on focus of the field or any child; each event launches a new
                        // coroutine, so repeated focus events request scrolling again.
                        if (it.isFocused || it.hasFocus) {
                            coroutineScope.launch {
                                // Yields one dispatch before scrolling, so the request runs after
                                // the current focus and layout pass rather than inside it.
                                delay(0)
                                // Scrolls the enclosing verticalScroll column so the focused text
                                // field is brought into view.
                                viewObject.bringIntoView()
                            }
                        }
                    }
                // The field shows the description parameter, not the view model value; typing only
                // writes editCardDescription, so the text updates once the caller recomposes with
                // the new value.
                TextField(
                    value = description,
                    readOnly = false,
                    textStyle = textStyle,
                    onValueChange = {
                        viewModel.editCardDescription.value = it
                    },
                    placeholder = { editNoteViewPlaceholder(hint) },
                    colors = focusColors,
                    modifier = keyboardModifier)
            }
        }
    }

}
