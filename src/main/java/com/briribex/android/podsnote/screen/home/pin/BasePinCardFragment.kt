/*
 * Base for the pinned-card list fragments: each subclass supplies its adapter, while this class
 * offers a shared rename dialog and last-modified refresh. The view model is taken from the parent
 * fragment, so sibling pages hold the same instance.
 */
package com.briribex.android.podsnote.screen.home.pin

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.home.pin.adapter.PinCardAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BasePinCardFragment : Fragment() {

    /**
     * Lazy so the parent lookup happens only on first use; using it before the fragment is
     * attached to a parent would throw.
     */
    protected val viewModel: HomePinCardViewModel by lazy { requireParentFragment().getViewModel<HomePinCardViewModel>() }

    abstract var pinCardAdapter: PinCardAdapter?

    fun onClickRename(card: Card) {
        // Returns without showing anything when the fragment is detached.
        val context = context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
        val editText = view.findViewById(R.id.editText_renameDialog_newName) as EditText
        editText.setText(card.name)

        val dialog = AlertDialog.Builder(context)
                .setView(view)
                .setTitle(R.string.rename_dialog_title)
                .setNegativeButton(R.string.rename_dialog_negative, null)
                .setPositiveButton(R.string.rename_dialog_positive, null)
                .show()

        // The listener is set after show() because the button is only available once the dialog is
        // shown; replacing it skips the default auto-dismiss, so each branch dismisses explicitly.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            val newName = editText.text.toString()

            // 如果和原本的名稱一致就直接關閉
            if (card.name == newName) {
                dialog.dismiss()
                return@setOnClickListener
            }

            // Any other text, including an empty string, is passed to renameCard unchanged.
            viewModel.renameCard(card, newName)
            dialog.dismiss()
        }
    }

    fun updateLastModified() {
        // Does nothing while the subclass has no adapter set.
        pinCardAdapter?.updateLastModified()
    }
}
