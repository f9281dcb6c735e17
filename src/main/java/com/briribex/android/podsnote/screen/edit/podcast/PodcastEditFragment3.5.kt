package com.briribex.android.podsnote.screen.edit.podcast

import android.media.MediaPlayer
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import com.briribex.android.podsnote.util.TimeUtil

class PodcastEditFragment3 : Fragment() {

    companion object

    /**
     * Nullable until the episode file is ready; every control reaches it through a safe call, so
     * taps before setup do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    // Episode player section of the edit screen, wired to the media player.
    @Composable
    fun EpisodePlayerView(
        editMode: PodcastEditViewModel3.EditEditMode,
        episode: GetEpisodeDetailData?,
        editNote: SingleNoteData.Data?,
        progress: Int,
        isEpisodeDownloadComplete: Boolean,
        playerCurrentPosition: Long,
        playerDuration: Long,
        isPlaying: Boolean,
        playSpeed: Float,
    ) {
        Column(
            modifier = Modifier
                .background(ComposeColor(0xFFF6F6F6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without a podcast no player section follows, so the header row takes a 22 dp bottom
            // padding itself; with a podcast the player supplies the spacing below it.
            val modifier = if (viewModel.isPodcastEnable()) {
                Modifier.padding(
                    start = 22.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
            } else {
                Modifier.padding(
                    start = 22.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 22.dp,
                )
            }

            /*
            預覽筆記時顯示封面與標題
             */
            if (editMode == PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE) {
                Row(
                    modifier = modifier
                        .height(72.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // 封面圖
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(size = 8.dp),
                        content = {
                            episodePlayerViewCardContent(editNote)
                        },
                    )
                    // 標題 與 比重
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 標題
                        Text(
                            text = editNote?.title ?: "",
                            color = ComposeColor(0xFF002143),
                            fontSize = 14.sp,
                            letterSpacing = 0.5.sp,
                            maxLines = 2,
                        )
                        // The weighted spacer pushes the podcast title to the bottom of the 72 dp
                        // row, below a title of up to two lines.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = episode?.data?.podcast?.title ?: "",
                            color = ComposeColor(0xFF002143),
                            fontSize = 12.sp,
                            letterSpacing = 0.5.sp,
                        )
                    }
                }
            }

            /*
             * Podcast 是否存在
             */

            if (viewModel.isPodcastEnable()) {
                // Until the episode file has finished downloading, a progress bar replaces the
                // player controls and the media player is not set up.
                if (isEpisodeDownloadComplete) {
                    /*
                     * Media Player 初始化
                     */
                    initMediaPlayer(viewModel.getEpisodeFilePath())

                    // 播放進度
                    Slider(
                        value = playerCurrentPosition.toFloat(),
                        onValueChange = {
                            mediaPlayer?.seekTo(it.toInt())
                        },
                        modifier = Modifier
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            )
                            .height(32.dp),
                        valueRange = 0f..(playerDuration.toFloat()),
                        colors = SliderDefaults.colors(
                            thumbColor = ComposeColor(0xFF002143),
                            activeTrackColor = ComposeColor(0xFF989BA3)
                        ),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 當前播放秒數
                        Text(
                            text = TimeUtil.formatTime(playerCurrentPosition),
                            color = ComposeColor(0xFF989BA3),
                            fontSize = 14.sp,
                            letterSpacing = 0.4.sp,
                        )
                        // The weighted spacer pushes the total duration to the right edge,
                        // opposite the current position.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = TimeUtil.formatTime(playerDuration),
                            color = ComposeColor(0xFF989BA3),
                            fontSize = 14.sp,
                            letterSpacing = 0.4.sp,
                        )
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 12.dp,
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A speed of exactly 1 or 2 prints without a decimal ("1x", "2x"); any
                        // other speed prints as the raw Float, e.g. 1.5f gives "1.5x" and 0.75f
                        // gives "0.75x".
                        val speed = if (playSpeed == 1f || playSpeed == 2f) {
                            "${playSpeed.toInt()}x"
                        } else {
                            "${playSpeed}x"
                        }
                        // The default speed uses the dark text colour; any other speed is
                        // highlighted in the accent colour.
                        val speedColor = if (playSpeed == 1f) ComposeColor(0xFF002143) else ComposeColor(0xFFFF795B)
                        Text(
                            text = speed,
                            modifier = Modifier
                                .padding(
                                    start = 40.dp,
                                    top = 13.dp,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .clickable {
                                    // The current speed is passed in so the handler can work out
                                    // the next one.
                                    onClickPlaySpeedChange(playSpeed)
                                },
                            color = speedColor,
                            fontSize = 16.sp,
                            letterSpacing = 0.4.sp,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 後退 10 秒
                        Image(
                            painter = painterResource(R.drawable.ic_podcast_back_sec_10),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    mediaPlayer?.run {
                                        // Jumps back 10 000 ms, clamped at 0 so a press near the
                                        // start lands on the beginning, e.g. at 4 000 ms it seeks
                                        // to 0 rather than -6 000.
                                        val newTime = (currentPosition - 10000).coerceAtLeast(0)
                                        mediaPlayer?.seekTo(newTime)
                                    }
                                },
                        )
                        // 播放或暫停
                        Image(
                            painter = if (isPlaying) painterResource(R.drawable.ic_podcast_pause) else painterResource(R.drawable.ic_podcast_play),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = 0.dp,
                                    end = 24.dp,
                                    bottom = 0.dp,
                                )
                                .clickable {
                                    // The current playing state is passed so the click toggles to
                                    // the opposite state.
                                    episodePlayerViewPlayPauseClick(isPlaying, this@PodcastEditFragment3)
                                },
                        )
                        // 前進 30 秒
                        Image(
                            painter = painterResource(R.drawable.ic_podcast_forward_sec_30),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    mediaPlayer?.run {
                                        // Jumps forward 30 000 ms, clamped at the player's
                                        // duration, e.g. at 50 000 ms of a 60 000 ms episode it
                                        // seeks to 60 000; with no player the bound falls to 0.
                                        val newTime =
                                            (currentPosition + 30000).coerceAtMost(mediaPlayer?.duration ?: 0)
                                        mediaPlayer?.seekTo(newTime)
                                    }
                                },
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            )
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Progress arrives as a percentage 0–100 and is scaled to the indicator's
                        // 0–1 range, e.g. 45 becomes 0.45; the change is animated rather than
                        // jumping.
                        val animatedProgress = animateFloatAsState(
                            targetValue = progress.toFloat() / 100,
                            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
                        ).value
                        Spacer(modifier = Modifier.height(32.dp))
                        LinearProgressIndicator(
                            progress = animatedProgress,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = ComposeColor(0xFF002143),
                            backgroundColor = ComposeColor(0xFFFFFFFF),
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Shows the raw percentage, so 45 reads "45%".
                            Text(
                                text = "$progress%",
                                color = ComposeColor(0xFF002143),
                                fontSize = 15.sp,
                                letterSpacing = 0.4.sp,
                            )
                            // Fixed start padding places the downloading label at a set offset
                            // from the percentage rather than aligning it to the right edge.
                            Text(
                                text = stringResource(R.string.edit_note_podcast_audio_downloading),
                                modifier = Modifier
                                    .padding(
                                        start = 108.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp,
                                    ),
                                color = ComposeColor(0xFF002143),
                                fontSize = 15.sp,
                                letterSpacing = 0.4.sp,
                            )
                        }
                        Spacer(modifier = Modifier.height(34.dp))
                    }
                }
            }
        }
    }
}
