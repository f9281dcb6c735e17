/*
 * Shared string constants: key names, note and card type tags, questionnaire addresses, colour
 * codes, supported locale tags, and four getters that return share-link prefixes. The getters
 * split by host (preparing versus production) and by note kind (YouTube versus podcast). Each one
 * reads the device default locale on every access and maps it to a language-specific path.
 */
package com.briribex.android.podsnote

import java.util.Locale

object Constant {

    const val MVP_QUESTIONNAIRE_URL = "https://forms.example/to/GSAMkwYq"
    const val FIRST_ADD_PODCAST_NOTE = "first_add_podcast_note"
    const val FIRST_ADD_YOUTUBE_NOTE = "first_Add_youtube_note"
    const val FIRST_TRANSCRIBE_PODCAST = "first_transcribe_podcast"
    const val FIRST_OPEN_APP = "first_open"
    const val FIRST_OPEN_ADD_NOTE = "first_open_add_note"
    const val RECENT_SEARCH_PODCAST = "recent_search_podcast"
    const val RECENT_SEARCH_YOUTUBE = "recent_search_youtube"
    const val TRANSCRIBE_PODCAST_QUOTA = "transcribe_podcast_quota"
    const val TRANSCRIBE_PODCAST_TIME = "transcribe_podcast_time"

    /** Note card type */
    const val TYPE_TEXT_CARD = "text"
    /**
     * The stored text is "image", not a YouTube word, so compare card types against this constant
     * rather than a literal.
     */
    const val TYPE_YOUTUBE_CARD = "image"
    /**
     * The value is "transcribe"; the same rule applies as for the YouTube card type.
     */
    const val TYPE_PODCAST_CARD = "transcribe"

    /** Note type */
    const val TYPE_YOUTUBE_NOTE = "youtube"
    const val TYPE_PODCAST_NOTE = "podcast"

    /**
     * A const val may only interpolate other constants, so these three addresses are fixed at
     * compile time. They differ only in their campaign suffix.
     */
    const val MVP_QUESTIONNAIRE_FIRST_NOTE_URL =
        "$MVP_QUESTIONNAIRE_URL?utm_source=PodsNote&utm_medium=Typeform&utm_campaign=Podsnote_MVP_Firstnote"
    const val MVP_QUESTIONNAIRE_CLICK_ICON_URL =
        "$MVP_QUESTIONNAIRE_URL?utm_source=PodsNote&utm_medium=Typeform&utm_campaign=Podsnote_MVP_Clickicon"
    const val MVP_QUESTIONNAIRE_OPEN_APP_URL =
        "$MVP_QUESTIONNAIRE_URL?utm_source=PodsNote&utm_medium=Typeform&utm_campaign=Podsnote_MVP_Openapp"

    /**
     * These three names tie questionnaire prompts to the first app open, the first card and the
     * second app open.
     */
    const val MVP_OPEN_QUESTIONNAIRE_FIRST_OPEN_APP = "mvp_first_open"
    const val MVP_OPEN_QUESTIONNAIRE_FIRST_CREATE_CARD = "mvp_first_create_card"
    const val MVP_OPEN_QUESTIONNAIRE_SECOND_OPEN_APP = "mvp_second_open"

    /**
     * Six-digit hex with no alpha part, so the colour is fully opaque.
     */
    const val TRANSCRIPTION_COLOR = "#AFA29B"
    const val HIGHLIGHT_COLOR = "#F4D8CE"

    /**
     * The set is built on first access. Spanish and Japanese appear as bare language codes, while
     * Chinese appears as language-region tags.
     */
    val AVAILABLE_LOCALES by lazy {
        setOf("en", "es", "ja", "zh-CN", "zh-TW")
    }

    val preparingYouTubeShareLink: String
        get() {
            // Only the language and country are kept, so any script or variant in the default
            // locale is dropped. For example, zh-Hant-TW becomes zh-TW and matches below, and
            // es-MX yields es-MX, which falls to the else branch. A default locale with no country
            // gives a bare tag such as "ja", which also ends in else.
            val deviceLocale = Locale(Locale.getDefault().language, Locale.getDefault().country)

            // Matching uses the exact tag, so only these four language-country pairs get a
            // localized path.
            return when (deviceLocale.toLanguageTag()) {
                "es-ES" -> "https://staging-web.example/es/note/youtube/"
                "ja-JP" -> "https://staging-web.example/ja/note/youtube/"
                "zh-CN" -> "https://staging-web.example/zh-cn/note/youtube/"
                "zh-TW" -> "https://staging-web.example/zh-tw/note/youtube/"
                else -> "https://staging-web.example/note/youtube/"
            }
        }

    val productionYouTubeShareLink: String
        get() {
            // This getter is recomputed on every read, so a locale change takes effect on the next
            // access. The same logic as the preparing getter is used with the production host.
            val deviceLocale = Locale(Locale.getDefault().language, Locale.getDefault().country)

            return when (deviceLocale.toLanguageTag()) {
                "es-ES" -> "https://www.share-site.example/es/note/youtube/"
                "ja-JP" -> "https://www.share-site.example/ja/note/youtube/"
                "zh-CN" -> "https://www.share-site.example/zh-cn/note/youtube/"
                "zh-TW" -> "https://www.share-site.example/zh-tw/note/youtube/"
                else -> "https://www.share-site.example/note/youtube/"
            }
        }

    val preparingPodcastShareLink: String
        get() {
            // Same mapping as the YouTube getters, with a podcast path segment.
            val deviceLocale = Locale(Locale.getDefault().language, Locale.getDefault().country)

            return when (deviceLocale.toLanguageTag()) {
                "es-ES" -> "https://staging-web.example/es/note/podcast/"
                "ja-JP" -> "https://staging-web.example/ja/note/podcast/"
                "zh-CN" -> "https://staging-web.example/zh-cn/note/podcast/"
                "zh-TW" -> "https://staging-web.example/zh-tw/note/podcast/"
                else -> "https://staging-web.example/note/podcast/"
            }
        }

    val productionPodcastShareLink: String
        get() {
            // Production podcast prefix, using the same locale matching.
            val deviceLocale = Locale(Locale.getDefault().language, Locale.getDefault().country)

            return when (deviceLocale.toLanguageTag()) {
                "es-ES" -> "https://www.share-site.example/es/note/podcast/"
                "ja-JP" -> "https://www.share-site.example/ja/note/podcast/"
                "zh-CN" -> "https://www.share-site.example/zh-cn/note/podcast/"
                "zh-TW" -> "https://www.share-site.example/zh-tw/note/podcast/"
                else -> "https://www.share-site.example/note/podcast/"
            }
        }
}
