/*
 * Holds one tag's text and whether it is selected for editing.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

data class OutlineTag(var tag: String, var isSelect: Boolean)
