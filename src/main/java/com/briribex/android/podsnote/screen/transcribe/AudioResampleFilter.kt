/*
 * Resample filter producing 44100 Hz output, with any caller text appended straight after these
 * options.
 */
package com.briribex.android.podsnote.screen.transcribe

import org.bytedeco.javacv.FFmpegFrameFilter

class AudioResampleFilter(command: String = "") : FFmpegFrameFilter(RESAMPLE_COMMAND + command, 1) {
    companion object {
        const val RESAMPLE_COMMAND = "aresample=osr=44100:osf=1"
    }
}
