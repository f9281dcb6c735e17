/*
 * Builds the terms sentence from a localized pattern and turns the two titles inside it into
 * colored, tappable links. The titles are formatted into the pattern and then found again with
 * indexOf, so each span covers exactly that title's characters. A size span covers the whole text.
 */
package com.briribex.cloud.screen.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.widget.TextView
import com.briribex.cloud.R

class SetTermsHelper {

	companion object{

		fun setupTerms(textView: TextView, context: Context){
			var greenLakeColor = context.getString(R.string.greenLakeColor)
			val value = TypedValue()
			context.resources.getValue(R.dimen.textSize_small, value, true)
			// AbsoluteSizeSpan below treats this truncated int as dip because its second argument
			// is true.
			val textSize = value.float.toInt()
			val titleTermsOfService = context.getString(R.string.kdan_cloud_module_terms_of_service)
			val titlePrivacyPolicy = context.getString(R.string.kdan_cloud_module_privacy_policy)
			val linkPrivacyPolicy = context.getString(R.string.privacyPolicyURL)
			val linkTermsOfService = context.getString(R.string.termsOfServiceURL)
			val pattern = context.getString(R.string.kdan_cloud_module_tos_and_pp_pattern, titleTermsOfService, titlePrivacyPolicy)
			// Each position comes from the title's first occurrence in the formatted text. A title
			// that is absent gives -1, which setSpan rejects with an exception.
			val posTermsOfService = pattern.indexOf(titleTermsOfService)
			val posPrivacyPolicy = pattern.indexOf(titlePrivacyPolicy)
			val str = pattern
			val ssb = SpannableStringBuilder(str)
			ssb.setSpan(AbsoluteSizeSpan(textSize, true), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			// The URL spans and the color spans use the same ranges, so each title is both
			// tappable and tinted.
			ssb.setSpan(URLSpan(linkTermsOfService), posTermsOfService, posTermsOfService + titleTermsOfService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			ssb.setSpan(URLSpan(linkPrivacyPolicy), posPrivacyPolicy, posPrivacyPolicy + titlePrivacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			ssb.setSpan(ForegroundColorSpan(Color.parseColor(greenLakeColor)), posTermsOfService, posTermsOfService + titleTermsOfService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			ssb.setSpan(ForegroundColorSpan(Color.parseColor(greenLakeColor)), posPrivacyPolicy, posPrivacyPolicy + titlePrivacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			// LinkMovementMethod routes taps to the URLSpans. Without it the links are drawn but
			// do nothing when tapped.
			textView.movementMethod = LinkMovementMethod.getInstance()
			// The SPANNABLE buffer type keeps the spans attached to the stored text.
			textView.setText(ssb, TextView.BufferType.SPANNABLE)
		}
	}
}
