/*
 * Returns the receiver's tags that also appear in the given set, as a new set.
 */
package com.briribex.android.podsnote.screen.home.project

private fun Set<String>.selectedTags(tempSelectedTagItem: Set<String>) = filter {
    it in tempSelectedTagItem
}.toSet()
