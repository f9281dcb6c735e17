/*
 * Holds a compile-time switch for the questionnaire feature.
 */
package com.briribex.android.podsnote

object Config {

    const val MVP_QUESTIONNAIRE_ENABLE = false
}
