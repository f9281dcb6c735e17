/*
 * Cuts a time range out of an audio file and saves it as MP3 in the app's external cache.
 * trimAudio runs three stages in a fixed order. First, samples from startTime to just past endTime
 * are decoded into a resample filter. Next, they are drained into an atrim filter that sets the
 * clip length. Last, a recorder encodes the result. The layout fields and contentFilter are
 * written in the first stage and read in the second, so the stages cannot be reordered; all times
 * are whole seconds.
 */
package com.briribex.android.podsnote.screen.transcribe

import android.content.Context
import java.io.File
import org.bytedeco.ffmpeg.global.avcodec.AV_CODEC_ID_MP3
import org.bytedeco.javacv.FFmpegFrameFilter
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.bytedeco.javacv.FFmpegFrameRecorder
import org.bytedeco.javacv.Frame

class AudioTrimHelper(
    private val context: Context,
    private val inputFilePath: String) {
    /**
     * Set by initContentFilter to the started resample filter; concatAudio drains it and trimAudio
     * then stops and releases it.
     */
    private var contentFilter: FFmpegFrameFilter? = null
    private var audioChannels: Int = 0
    private var sampleRate: Int = 0
    private var sampleFormat: Int = 0
    private var audioBitrate: Int = 0
    private var duration: Long = 0L

    companion object {
        private const val OUTPUT_DIRECTORY = "trim"
    }

    private fun audioResample(filePath: String, startPts: Long, endPts: Long) {
        val frameFilter = AudioResampleFilter(":rmvol=1.0")
        frameFilter.audioInputs = 1
        // The filter is started before initContentFilter pushes any samples into it.
        frameFilter.start()
        initContentFilter(frameFilter, filePath, startPts, endPts)

    }

    private fun initContentFilter(
        frameFilter: FFmpegFrameFilter,
        fileName: String,
        startPts: Long,
        endPts: Long
    ) {
        val frameGrabber = FFmpegFrameGrabber(fileName).apply {
            audioChannels = 1
            sampleRate = 44100
        }
        frameGrabber.start()
        // Converts seconds to microseconds, e.g. a startPts of 30 positions the grabber at
        // 30,000,000 before the first grab.
        frameGrabber.audioTimestamp = startPts * 1000000
        // Reads the stream's real layout after start(); these values describe every frame pushed
        // below. Frames pulled from the resample filter go on to atrim in its output format.
        audioChannels = frameGrabber.audioChannels
        sampleRate = frameGrabber.sampleRate
        sampleFormat = frameGrabber.sampleFormat
        audioBitrate = frameGrabber.audioBitrate
        duration = frameGrabber.lengthInTime / 1000000
        var frame: Frame?

        do {
            // Comparison is in whole seconds: with endPts 60, a frame at 60.9 s is still pushed
            // and one at 61.0 s ends the loop.
            frame = frameGrabber.grabSamples()
            // Frame timestamps are in microseconds; stop once past the end second.
            if (frame == null || frame.timestamp / 1000000 > endPts) {
                break
            }
            frameFilter.pushSamples(
                0, audioChannels, sampleRate, sampleFormat, *frame.samples.clone()
            )
        } while (true)
        frameGrabber.stop()
        frameGrabber.release()
        contentFilter = frameFilter
    }

    fun trimAudio(outputFileName: String, startTime: Long, endTime: Long): String? {
        audioResample(inputFilePath, startTime, endTime)
        contentFilter?: return null
        // End is the clip length from the first pushed sample, e.g. 30 to 60 gives end=30,
        // dropping the grab loop's overshoot.
        val frameFilter1 = FFmpegFrameFilter("atrim=start=0:end=${(endTime - startTime)}", 1)
        frameFilter1.audioInputs = 1
        frameFilter1.start()
        concatAudio(frameFilter1)
        // The resample filter is closed only after concatAudio has pulled all of its frames.
        contentFilter?.stop()
        contentFilter?.release()

        return  saveAudio(outputFileName, frameFilter1)
    }

    private fun concatAudio(frameFilter: FFmpegFrameFilter) {
        var frame: Frame?
        do {
            frame = contentFilter?.pull()
            if (frame == null) {
                break
            }
            // Prefers the resample filter's output format, falling back to the grabber's format.
            frameFilter.pushSamples(
                0, audioChannels, sampleRate, contentFilter?.sampleFormat ?: sampleFormat,
                *frame.samples.clone()
            )
        } while (true)
    }

    private fun saveAudio(outputFileName: String, frameFilter: FFmpegFrameFilter): String {
        val filePath = getOutputFilePath(outputFileName)
        // The recorder copies channels, rate and format from the atrim filter and writes MP3 to
        // the cache path.
        val recorder = FFmpegFrameRecorder(filePath, frameFilter.audioChannels).apply {
            setAudioOption("crf", "0")
            format = "mp3"
            sampleRate = frameFilter.sampleRate
            sampleFormat = frameFilter.sampleFormat
            setAudioCodec(AV_CODEC_ID_MP3)
        }
        recorder.start()
        var frame: Frame?

        do {
            frame = frameFilter.pullSamples()
            if (frame == null) {
                break
            }
            // Each chunk is recorded at the recorder's sample rate with a channel count of one.
            recorder.recordSamples(recorder.sampleRate, 1, *frame.samples.clone())
        } while (true)
        frameFilter.stop()
        frameFilter.release()
        recorder.stop()
        recorder.release()
        return filePath
    }

    private fun getOutputFilePath(outputFileName: String): String {
        // Output goes to a trim folder in the external cache, which is created along with its
        // parents when absent.
        val directory = File(context.externalCacheDir, OUTPUT_DIRECTORY)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory.absolutePath, outputFileName).absolutePath
    }
}
