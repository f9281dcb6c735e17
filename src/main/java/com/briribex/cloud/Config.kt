/*
 * Holds process-wide settings in a singleton object: a development flag, login-throttling limits,
 * a switch for automatic topic refresh and a fixed set of locale tags. The properties are var, so
 * callers can change them at runtime, while the locale set is built once, on first read.
 */
package com.briribex.cloud

object Config {

    @JvmField
    var ENV_DEV = false

    /**
     * 登录失败超过 LOGIN_ATTACK_COUNT_THRESHOLD 次，根据
     * LOGIN_ATTACK_DELAY_FORMULA 延迟 LOGIN_ATTACK_DELAY_FORMULA(count) 毫秒之后才能再进行登录操作。
     */
    var LOGIN_ATTACK_DURATION_THRESHOLD = 10 * 60 * 1000L
    var LOGIN_ATTACK_COUNT_THRESHOLD = 3
    /**
     * The delay grows with the square of the count: count 3 gives 5000 × 3 × 3 = 45,000 ms, and
     * count 4 gives 80,000 ms.
     */
    var LOGIN_ATTACK_DELAY_FORMULA = { count: Int -> 5000L * count * count }

    @JvmField
    var AUTO_REFRESH_FCM_TOPIC = true

    val MEMBER_CENTER_AVAILABLE_LOCALES: Set<String> by lazy {
        setOf(
            "af", "ar", "az", "be", "bg", "bn", "bs", "ca", "cs", "cy", "da", "de",
            "de-AT", "de-CH", "de-DE", "el", "el-CY", "en", "en-AU", "en-CA", "en-GB", "en-IE", "en-IN", "en-NZ",
            "en-US", "en-ZA", "en-CY", "en-TT", "eo", "es", "es-419", "es-AR", "es-CL", "es-CO", "es-CR", "es-EC",
            "es-ES", "es-MX", "es-NI", "es-PA", "es-PE", "es-US", "es-VE", "et", "eu", "fa", "fi", "fr", "fr-CA",
            "fr-CH", "fr-FR", "gl", "he", "hi", "hi-IN", "hr", "hu", "id", "is", "it", "it-CH", "ja", "ka", "km",
            "kn", "ko", "lb", "lo", "lt", "lv", "mk", "ml", "mn", "mr-IN", "ms", "nb", "ne", "nl", "nn", "oc", "or",
            "pa", "pl", "pt", "pt-BR", "rm", "ro", "ru", "sk", "sl", "sq", "sr", "st", "sw", "ta", "te", "th", "tl",
            "tr", "tt", "ug", "ur", "uz", "vi", "wo", "zh-CN", "zh-HK", "zh-TW", "zh-YUE",
        )
    }
}
