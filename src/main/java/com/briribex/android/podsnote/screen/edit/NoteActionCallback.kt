/*
 * Adjusts the text-selection action mode so that, of the existing items, only copy, cut and paste
 * stay. It then adds the app's highlight item and hands clicks on it to the subclass through
 * onHighlightClick.
 */
package com.briribex.android.podsnote.screen.edit

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.briribex.android.podsnote.R

abstract class NoteActionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (menu == null) return false
        if (mode == null) return false

        (0 until menu.size()).map { menu.getItem(it) }.map { it.itemId }.filter {
            it != android.R.id.copy &&
                it != android.R.id.cut &&
                it != android.R.id.paste
        }.forEach { menu.removeItem(it) }

        // Inflating after the pruning means a repeated prepare call first removes the previously
        // added highlight item, so it is never duplicated.
        mode.menuInflater.inflate(R.menu.menu_note_action, menu)

        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item == null) return false

        when (item.itemId) {
            R.id.menu_noteAction_highlight -> {
                onHighlightClick()
                return true
            }
        }

        // Returning false leaves copy, cut and paste to the system's default handling.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}

    /**
     * Called when the "Highlight" menu item is clicked.
     */
    abstract fun onHighlightClick()
}
