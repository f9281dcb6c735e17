/*
 * Lets the user pick a FirebaseAuthLogin option from a vertical list in an AlertDialog and reports
 * the choice to the host activity. The companion show stores the options to leave out as their
 * enum names in the arguments Bundle. The view model is created lazily from those names, which are
 * mapped back with valueOf, and it supplies availableOpts to the list adapter. Picking a row calls
 * the host's listener and then dismisses the dialog.
 */
package com.briribex.cloud.screen.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briribex.cloud.R
import com.briribex.cloud.model.FirebaseAuthLogin

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MoreOptionsDialogFragment: DialogFragment() {

    interface LoginMoreOptListener {
        fun loginMoreOptListener(optSelected: FirebaseAuthLogin)
    }

    private var loginMoreOptListener: LoginMoreOptListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context must implement LoginMoreOptListener; otherwise this cast throws when
        // the fragment attaches.
        loginMoreOptListener = context as LoginMoreOptListener
    }

    /**
     * The arguments are read only when the view model is first used; with no arguments or no
     * stored array, no option is left out.
     */
    private val viewModel: MoreOptionsViewModel by viewModel { parametersOf(arguments?.getStringArray(EXCLUDE_OPT_KEY)?.map { FirebaseAuthLogin.valueOf(it) } ?: emptyList<FirebaseAuthLogin>()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = this.context ?: return super.onCreateDialog(savedInstanceState)
        val parentActivity = activity ?: return super.onCreateDialog(savedInstanceState)

        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_dialogfragment_moreoptions, null)

        val listView = dialogView.findViewById<RecyclerView>(R.id.rv_MoreOpt_list)

        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MoreOptionsRecyclerViewAdapter(viewModel.availableOpts, object: MoreOptionsRecyclerViewAdapter.MoreOptionsRvListener {
            override fun onMoreOptionSelected(opt: FirebaseAuthLogin) {
                loginMoreOptListener?.loginMoreOptListener(opt)
                // The listener is told of the choice before the dialog closes.
                this@MoreOptionsDialogFragment.dismiss()
            }

        })
        listView.adapter = adapter

        val builder = AlertDialog.Builder(parentActivity)

        builder.setView(dialogView)

        return builder.create()
    }

    companion object {
        private const val MORE_OPTIONS_DIALOG_TAG = "loginMoreOptionsDialogTAG"
        private const val EXCLUDE_OPT_KEY = "excludeOptKey"

        fun show(fragmentManager: FragmentManager, excludeOpts: List<FirebaseAuthLogin> = listOf<FirebaseAuthLogin>()) {

            val dialog = MoreOptionsDialogFragment()

            val args = Bundle()
            // Enums are stored by name: excluding two options gives a two-element string array,
            // which valueOf turns back into enums in viewModel.
            args.putStringArray(EXCLUDE_OPT_KEY, excludeOpts.map { it.name }.toTypedArray())
            dialog.arguments = args

            dialog.show(fragmentManager, MORE_OPTIONS_DIALOG_TAG)
        }
    }
}
