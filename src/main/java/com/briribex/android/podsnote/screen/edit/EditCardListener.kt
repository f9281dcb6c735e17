package com.briribex.android.podsnote.screen.edit

/**
 * Define a series of interfaces triggered during the editing process
 */
interface EditCardListener {
    /**
     * Every callback takes the adapter position of the card being edited.
     */
    fun editStart(position: Int)
    fun editCardName(position: Int, name: String)
    fun editBody(position: Int, body: String)
    fun editDescription(position: Int, note: String)
    fun editFinish(position: Int)
}
