/*
 * Shows a dialog that lists EDM cards and asks the signed-in user for consent through a checkbox.
 * The companion's tryToShow decides whether to show it, using the user's email and the stored EDM
 * record. create packs the cards into the arguments, and the edmCards property reads them back.
 * The checkbox state and the send-request events live in EdmViewModel, and the fragment observes
 * both. It turns events into a child progress dialog, an error toast, or closing itself. When the
 * dialog closes while resumed, it notifies a host context that implements EdmDismissListener.
 */
package com.briribex.cloud.screen.edm

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briribex.cloud.KdanApp
import com.briribex.cloud.KdanCloudPreferencesRepository
import com.briribex.cloud.R
import com.briribex.cloud.screen.edm.EdmViewModel.Event
import com.briribex.cloud.screen.edm.adapter.EdmCardAdapter
import com.briribex.cloud.screen.edm.data.EdmABTestingGroup
import com.briribex.cloud.screen.edm.data.EdmCard
import com.briribex.cloud.screen.fragment.LoadingDialogFragment
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.SizeUtils
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class EdmDialogFragment : DialogFragment() {
    private lateinit var closeBtn: ImageView
    private lateinit var appIconImageView: ImageView
    private lateinit var optionsCheckBox: CheckBox
    private lateinit var okBtn: Button
    private lateinit var cardRecyclerView: RecyclerView
    /**
     * Reads the list that create put into the arguments; if the bundle or key is missing, the
     * adapter gets an empty list.
     */
    private val edmCards: ArrayList<EdmCard> by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList(DATA_EDM_CARD)
        ?: ArrayList()
    }

    private val viewModel: EdmViewModel by viewModel()
    /**
     * Set true in onResume and false in onSaveInstanceState, so onDismiss notifies the host only
     * when the dismissal happens while resumed and before state is saved.
     */
    private var triggerOnDismiss = false

    /**
     * Implemented by the host context, not by a parent fragment; onDismiss casts context to this
     * type.
     */
    interface EdmDismissListener {
        fun onDismissEdm()
    }

    companion object {
        const val EDM_DIALOG_TAG = "edm_dialog_tag"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        private const val DATA_EDM_CARD = "edm_card"

        /**
         * Returns false without showing when the user has no email or the EDM record already
         * contains that email. Otherwise it returns true, even when a fragment tagged
         * EDM_DIALOG_TAG already exists and no second dialog is added.
         */
        suspend fun tryToShow(fragmentManager: FragmentManager, edmCards: ArrayList<EdmCard>): Boolean {
            val user: KdanCloudUser = KoinJavaComponent.get(KdanCloudUser::class.java)
            val preferencesRepository: KdanCloudPreferencesRepository = KoinJavaComponent.get(KdanCloudPreferencesRepository::class.java)

            if (user.email == null) {
                return false
            }

            val edmRecord = preferencesRepository.getEdmRecord()

            return if (edmRecord.contains(user.email)) {
                false
            } else {
                val dialog = fragmentManager.findFragmentByTag(EDM_DIALOG_TAG)
                if (dialog == null) {
                    create(edmCards).show(fragmentManager, EDM_DIALOG_TAG)
                }
                true
            }
        }

        /**
         * Blocks the calling thread until tryToShow completes, for callers that are not in a
         * coroutine; it returns the same Boolean.
         */
        fun tryToShowRunBlocking(fragmentManager: FragmentManager, edmCards: ArrayList<EdmCard>) = runBlocking { tryToShow(fragmentManager, edmCards) }

        fun create(edmCards: ArrayList<EdmCard>): EdmDialogFragment {
            return EdmDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(DATA_EDM_CARD, edmCards)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the ACTION_UP of Back dismisses the dialog and consumes the key. Everything else
        // returns false, including Back's ACTION_DOWN. This listener is the only way Back closes
        // the dialog, because onCreateView sets isCancelable to false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_edm, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeBtn = view.findViewById(R.id.iv_edm_close)
        appIconImageView = view.findViewById(R.id.iv_edm_app_icon)
        optionsCheckBox = view.findViewById(R.id.cb_edm_options)
        okBtn = view.findViewById(R.id.btn_edm_ok)
        cardRecyclerView = view.findViewById(R.id.rv_edm_cards)

        closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        okBtn.setOnClickListener { onOKClick() }
        initAppIcon()
        initCheckBox()
        setupRecyclerView()
        viewModel.isCheckedFlow().asLiveData().observe(viewLifecycleOwner, this::onCheckedChanged)
        viewModel.eventLiveData.observe(viewLifecycleOwner, this::onEvent)
    }

    override fun onStart() {
        super.onStart()
        // isTablet is also true when the context is null, because null is not equal to true.
        // Phones get a full-screen window; other devices wrap the content in both dimensions.
        val isTablet = context?.resources?.getBoolean(R.bool.device_phone) != true
        val size = if (isTablet) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(size, size)
    }

    private fun initAppIcon() {
        // getCurrentApp returns null for an unrecognised package name, and null falls through to
        // else.
        val res = when (getCurrentApp()) {
            KdanApp.PDF_READER -> R.drawable.img_kc_service_pdf_icon
            KdanApp.NOTE_LEDGE -> R.drawable.img_kc_service_nl_icon
            KdanApp.DOTTED_SIGN -> R.drawable.img_kc_service_ds_icon
            KdanApp.ANIMATION_DESK -> R.drawable.img_kc_service_ad_icon
            KdanApp.WRITE_ON_VIDEO -> R.drawable.img_kc_service_wo_icon
            // Unknown apps fall back to the Kdan logo
            else -> R.drawable.ic_kdan
        }
        appIconImageView.setImageResource(res)
    }

    private fun initCheckBox() {
        val context = context ?: return
        // This is a when expression with no else branch, so every EdmABTestingGroup value needs
        // its own branch here.
        val text = when (viewModel.edmGroup) {
            EdmABTestingGroup.GROUP_A -> context.getString(R.string.edm_agree_receive_options)
            EdmABTestingGroup.GROUP_B -> context.getString(R.string.edm_disagree_receive_options)
        }
        optionsCheckBox.text = text
        // Toggling sends the state to the view model, and the view model's flow sets it back
        // through onCheckedChanged. Setting a CheckBox to the value it already has does not fire
        // this listener again, so the round trip stops there.
        optionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsChecked(isChecked)
        }
    }

    private fun onOKClick() {
        viewModel.sendReceiveEdmConsent()
    }

    private fun setupRecyclerView() {
        val adapter = EdmCardAdapter()
        cardRecyclerView.adapter = adapter
        val resources = cardRecyclerView.context.resources
        // A phone in landscape gets a two-column grid; every other case gets a single-column list.
        cardRecyclerView.layoutManager = if (resources.getBoolean(R.bool.device_phone) && !resources.getBoolean(R.bool.is_portrait)) {
            GridLayoutManager(cardRecyclerView.context, 2)
        } else {
            LinearLayoutManager(cardRecyclerView.context)
        }
        // All items get a 6dp bottom offset. In the grid, positions 0 and 1 get a 16dp top offset.
        // Even positions 0, 2, 4 are in the left column, where (position + 1) is odd, and get an
        // 8dp right offset; odd positions get 33dp. In the list, only position 0 gets a 16dp top
        // offset, and every item gets a 35dp right offset.
        cardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (cardRecyclerView.context.resources.getBoolean(R.bool.device_phone) && !cardRecyclerView.context.resources.getBoolean(R.bool.is_portrait)) {
                    outRect.top = if (itemPosition < 2) SizeUtils.dp2px(16f) else SizeUtils.dp2px(0f)
                    outRect.bottom = SizeUtils.dp2px(6f)
                    outRect.right = if ((itemPosition + 1) % 2 != 0) SizeUtils.dp2px(8f) else SizeUtils.dp2px(33f)
                } else {
                    outRect.top = if (itemPosition == 0) SizeUtils.dp2px(16f) else SizeUtils.dp2px(0f)
                    outRect.bottom = SizeUtils.dp2px(6f)
                    outRect.right = SizeUtils.dp2px(35f)
                }
            }
        })
        adapter.submitList(edmCards)
    }

    /**
     * On error, a toast is shown and the progress dialog is hidden, but this dialog stays open so
     * OK can be pressed again. On success, both dialogs close. Every non-null event is passed back
     * to onEventConsumed, including event types not handled here.
     */
    private fun onEvent(event: Event?) {
        if (event == null) return
        if (event == Event.OnSendRequestStart) {
            tryToShowProgressDialog()
        } else if (event == Event.OnSendRequestError) {
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
            tryToDismissProgressDialog()
        } else if (event == Event.OnSendRequestSuccess) {
            tryToDismissProgressDialog()
            dismissAllowingStateLoss()
        }
        viewModel.onEventConsumed(event)
    }

    /**
     * The view model holds the checked state, and this copies it into the checkbox whenever the
     * flow emits.
     */
    private fun onCheckedChanged(checked: Boolean) {
        optionsCheckBox.isChecked = checked
    }

    /**
     * Maps the running package name to a KdanApp by comparing it with each known package name. It
     * returns null for an unknown package or a detached fragment.
     */
    private fun getCurrentApp(): KdanApp? {
        return when (context?.packageName) {
            KdanApp.PDF_READER.packageName -> KdanApp.PDF_READER
            KdanApp.NOTE_LEDGE.packageName -> KdanApp.NOTE_LEDGE
            KdanApp.DOTTED_SIGN.packageName -> KdanApp.DOTTED_SIGN
            KdanApp.ANIMATION_DESK.packageName -> KdanApp.ANIMATION_DESK
            KdanApp.WRITE_ON_VIDEO.packageName -> KdanApp.WRITE_ON_VIDEO
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        triggerOnDismiss = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        triggerOnDismiss = false
    }

    /**
     * Hosts that do not implement EdmDismissListener are skipped by the safe cast.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (triggerOnDismiss) {
            (context as? EdmDismissListener)?.onDismissEdm()
        }
    }

    /**
     * Any Throwable from the superclass dismiss is swallowed, so the call returns without throwing
     * even if the fragment can no longer be dismissed.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignored: Throwable) {
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of the default commit, so the
     * companion's create(...).show does not throw after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * showNow commits synchronously, so the tag lookup finds the loading dialog at once. A
     * repeated start event therefore does not add a second one.
     */
    private fun tryToShowProgressDialog() {
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
            LoadingDialogFragment().showNow(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    /**
     * Does nothing when no loading dialog with this tag exists in the child fragment manager.
     */
    private fun tryToDismissProgressDialog() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? LoadingDialogFragment)?.dismissAllowingStateLoss()
    }
}
