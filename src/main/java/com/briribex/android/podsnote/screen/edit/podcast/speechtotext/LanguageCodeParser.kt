/*
 * Turns a podcast's language name into the AWS Transcribe LanguageCode a transcription job is
 * started with, falling back to US English for any name it does not know.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext

import com.amazonaws.services.transcribe.model.LanguageCode

object LanguageCodeParser {
    /**
     * Each name picks one regional variant: "Portuguese" gives PtPT and "Spanish" gives EsES.
     * "english" in lower case or "Swedish" reaches else and yields EnUS, so the method never
     * fails.
     */
    fun parsePodcast(language: String): LanguageCode {
        // Matching is exact and case-sensitive; Farsi is accepted both as "Farsi" and as
        // "Farsi " with a trailing space.
        return when (language) {
            "Hebrew" -> LanguageCode.HeIL
            "Korean" -> LanguageCode.KoKR
            "Chinese" -> LanguageCode.ZhCN
            "Telugu" -> LanguageCode.TeIN
            "Indonesian" -> LanguageCode.IdID
            "Portuguese" -> LanguageCode.PtPT
            "Russian" -> LanguageCode.RuRU
            "Japanese" -> LanguageCode.JaJP
            "Italian" -> LanguageCode.ItIT
            "Spanish" -> LanguageCode.EsES
            "English" -> LanguageCode.EnUS
            "Dutch" -> LanguageCode.NlNL
            "Hindi" -> LanguageCode.HiIN
            "Malay" -> LanguageCode.MsMY
            "Tamil" -> LanguageCode.TaIN
            "Turkish" -> LanguageCode.TrTR
            "Arabic" -> LanguageCode.ArAE
            "Farsi", "Farsi " -> LanguageCode.FaIR
            "French" -> LanguageCode.FrFR
            "German" -> LanguageCode.DeDE
            else -> LanguageCode.EnUS
        }
    }
}
