/*
 * Forwards analytics events to every Logger in the list and builds the questionnaire-popup events
 * from string resources read through the held Context. Each helper fills a new Bundle with one key
 * and value pair. It then passes an event-name resource id to the Int-based log overload it gets
 * from Logger.
 */
package com.briribex.android.podsnote.screen.mvp

import android.content.Context
import android.os.Bundle
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.log.Logger

class MVPLogger(
  override val context: Context,
  private val loggers: List<Logger>
) : Logger {

  /**
   * Loggers are called in list order. An empty list drops the event, and a null data bundle is
   * passed on as it is.
   */
  override fun log(name: String, data: Bundle?) {
    loggers.forEach { logger ->
      logger.log(name, data)
    }
  }

  fun logSecondOpenApp() {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_FreeTrialWindow_Ent), context.getString(R.string.epv_Typeform_Popup_Openapp))
    log(R.string.e_Typeform_Popup_Ent, bundle)
  }

  fun logFirstCreateNote() {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_FreeTrialWindow_Ent), context.getString(R.string.epv_Typeform_Popup_Firstnote))
    log(R.string.e_Typeform_Popup_Ent, bundle)
  }

  fun logClickQuestionnaire() {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_FreeTrialWindow_Ent), context.getString(R.string.epv_Typeform_Popup_Clickicon))
    log(R.string.e_Typeform_Popup_Ent, bundle)
  }

  /**
   * paramValueId is a string resource id, resolved here into the parameter value. For example, the
   * id handed over by the dialog's arguments.
   */
  fun logQuestionnaireShowed(paramValueId: Int) {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_FreeTrialWindow), context.getString(paramValueId))
    log(R.string.e_Typeform_Popup, bundle)
  }

  /**
   * Go and Cancel share one event name and differ only by which parameter key carries the value.
   */
  fun logQuestionnaireGo(paramValueId: Int) {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_Popup_Go), context.getString(paramValueId))
    log(R.string.e_Typeform_Popup_Btn, bundle)
  }

  fun logQuestionnaireCancel(paramValueId: Int) {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.ep_Popup_Cancel), context.getString(paramValueId))
    log(R.string.e_Typeform_Popup_Btn, bundle)
  }
}
