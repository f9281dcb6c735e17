/*
 * Handles a tap on annotated terms-of-service or privacy-policy text. For each tag, it finds an
 * annotation covering the tapped offset and opens that annotation's string as a URI with an
 * ACTION_VIEW intent.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

internal class TermsOfServiceAndPrivacyPolicyClick(
        private val tags: List<String>,
        private val annotatedText: AnnotatedString,
        private val activity: OnBoardingActivity): (Int) -> Unit{
    override fun invoke(offset: Int) {
        // Tags are checked in list order, and each match starts its own activity.
        tags.forEach { tag ->
            annotatedText.getStringAnnotations(tag, offset, offset)
                    .firstOrNull()
                    ?.also { range ->
                        activity.startActivity(
                                Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(range.item)
                                }
                        )
                    }
        }
    }
}
