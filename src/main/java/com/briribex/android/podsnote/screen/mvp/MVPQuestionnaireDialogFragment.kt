/*
 * Shows a questionnaire dialog that cannot be cancelled, logs through MVPLogger when it appears
 * and when either button is tapped, and opens the questionnaire URL with ACTION_VIEW on Go.
 * create() packs a string resource id and the URL into the fragment arguments, and lazy properties
 * read them back. onCreateView must set the binding before onViewCreated reads the buttons from
 * it.
 */
package com.briribex.android.podsnote.screen.mvp

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.databinding.DialogMvpQuestionnaireBinding
import org.koin.android.ext.android.getKoin

class MVPQuestionnaireDialogFragment : DialogFragment() {

  companion object {

    /**
     * Values go into arguments rather than fields so they survive fragment recreation.
     * eventParameterValue is a string resource id that is later resolved by MVPLogger.
     */
    fun create(
      eventParameterValue: Int,
      questionnaireUrl: String
    ): DialogFragment {
      val bundle = Bundle()
      bundle.putInt(EVENT_PARAMETER_VALUE_ID, eventParameterValue)
      bundle.putString(QUESTIONNAIRE_URL, questionnaireUrl)

      val mvpQuestionnaireDialogFragment = MVPQuestionnaireDialogFragment()
      mvpQuestionnaireDialogFragment.arguments = bundle

      return mvpQuestionnaireDialogFragment
    }

    private const val EVENT_PARAMETER_VALUE_ID = "eventParameterValue"
    private const val QUESTIONNAIRE_URL = "questionnaireUrl"
  }

  private var _binding: DialogMvpQuestionnaireBinding? = null
  /**
   * Throws if read before onCreateView assigns _binding.
   */
  private val binding get() = _binding!!

  /**
   * Resolved from Koin only on first use, at the first log call.
   */
  private val mvpLogger by lazy {
    getKoin().get<MVPLogger>()
  }

  private lateinit var cancelBtn: TextView
  private lateinit var goBtn: TextView

  /**
   * When arguments exist but lack the key, getInt yields 0, not null. So the ?.let checks below
   * skip logging only when arguments are absent.
   */
  private val eventParamValueId: Int? by lazy {
    arguments?.getInt(EVENT_PARAMETER_VALUE_ID)
  }

  private val questionnaireUrl: String? by lazy {
    arguments?.getString(QUESTIONNAIRE_URL)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // No title bar and a transparent window background for the dialog
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    // Back presses and outside taps do not close the dialog, so only the two buttons dismiss it.
    this.isCancelable = false
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    _binding = DialogMvpQuestionnaireBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    log()
    // Must run before the listeners below, because cancelBtn and goBtn are lateinit.
    initView()

    cancelBtn.setOnClickListener {
      eventParamValueId?.let {
        mvpLogger.logQuestionnaireCancel(it)
      }
      dismiss()
    }

    goBtn.setOnClickListener {

      // With no URL, tapping Go does nothing and the dialog stays open.
      questionnaireUrl?.let {
        eventParamValueId?.let {
          mvpLogger.logQuestionnaireGo(it)
        }
        val uri = Uri.parse(questionnaireUrl)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        dismiss()
      }
    }
  }

  private fun initView() {
    cancelBtn = binding.tvMvpQuestionnaireCancel
    goBtn = binding.tvMvpQuestionnaireGo
  }

  /**
   * Records that the dialog was shown, once per onViewCreated.
   */
  private fun log() {
    eventParamValueId?.let {
      mvpLogger.logQuestionnaireShowed(it)
    }
  }
}
