/*
 * Gson model of the transcript JSON: results holds whole-text transcripts plus per-word items,
 * each with a start time and candidate words. Every field is nullable, so absent keys become null
 * instead of failing the parse.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext

import com.google.gson.annotations.SerializedName

data class TranscribeData(
    @SerializedName("results")
    val results: Result?
) {
    data class Result(

        @SerializedName("transcripts")
        val transcripts: List<Transcripts>?,
        @SerializedName("items")
        val items: List<TranscriptContent>?
    ) {
        data class Transcripts(
            @SerializedName("transcript")
            val transcript: String?
        )

        data class TranscriptContent(
            @SerializedName("start_time")
            val start: String?,
            @SerializedName("alternatives")
            val alterNatives: List<AlterNatives>?
        ) {
            data class AlterNatives(
                @SerializedName("content")
                val content: String?
            )
        }
    }
}
